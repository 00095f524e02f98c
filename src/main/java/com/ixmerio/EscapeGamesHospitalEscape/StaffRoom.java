/*
 * Runs the staff-room scene of the escape game as a libGDX Screen. show() rebuilds a Stage from
 * the room images and attaches touch listeners. Taps open zoomed overlays as Tables laid over the
 * room, and the puzzle state lives in boolean fields that outlast each visit, so show() and the
 * overlay builders replay earlier progress from those flags. Picked-up items go into the inventory
 * held by the shared game object through addToInventory, and selectInventory marks one as chosen.
 * Locked objects open only when game.inventorySelectObj1 is the exact Image of the matching key.
 * Two code pads guard the floor brief and the medical cupboard.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The same instance is kept by the game and reached from other screens as game.staffRoom, so its
 * flags and fields persist while the player moves between rooms.
 */
public class StaffRoom implements Screen {
	/**
	 * Shared game object: it supplies sounds, the inventory strip and its arrays, the other rooms'
	 * stages, and setScreen for leaving the room.
	 */
	HospitalEscape game;
	private Skin skin;
	/**
	 * Public because the inventory popups built below may add their tables to game.staffRoom.ui
	 * when this is the current room.
	 */
	public Stage ui;
	
	/**
	 * These fields only copy references from AssetsHelper static fields in show(); this class
	 * never loads or releases a texture.
	 */
	private Texture storeroombgTexture,arrow1Texture,arrow2Texture;
	private Texture arrow3Texture,arrow4Texture,extrapanelTexture,closeBtnTexture;
	private Texture staffRoombgTexture,medicalCupboardTexture,bookRackTexture,staffroomboxTexture;
	private Texture staffroomcupboardTexture,staffroomTableTexture,fruitBasketTexture;
	private Texture medicalTrayTexture,medicalTray1Texture,medicalBriefOnFloorTexture;
	private Texture staffRoomDoorTexture,blueAppleTexture,blueAppleInventoryTexture;
	private Texture blueAppleOpenTexture,keyInBlueAppleTexture;
	private Texture fruitBasketWithoutBlueAppleTexture,brBookhintTexture,brBookClosedTexture;
	private Texture brBookOpenTexture,srCupboardZoomTexture,srCupboardZoomOpenTexture;
	private Texture srBlazerBigTexture,srBlazerSmallTexture,keyInBlueAppleInventoryTexture;
	private Texture brBookhintInventoryTexture,srCupboardZoomKeyTexture;
	private Texture MedicalBriefOnFloorCloseTexture,MedicalBriefOnFloorKeyTexture,MedicalBriefOnFloorOpenTexture;
	private Texture MedicalCupboardZoomTexture,MedicalCupboardlockBehindTexture;
	private Texture MCbuttonTexture,MedicalCupboardInsideTexture,MedicalCupboardInsideBoxTexture,MedicalCupboardInsideBoxOpenTexture;
	private Texture MedicalCupboardInsideBoxKeyTexture,LiquidBottleBigTexture,LiquidBottleTexture,IDcardInsideBoxTexture,IDcardTexture;
	private Texture BriefNumberEnterTexture,CoatKeyTexture,MedicalKitbgTexture;
	private Texture MCbuttonTransTexture,StarTexture,BriefNumberTransTexture;
	
	/**
	 * Images are recreated each time their view is built; a field keeps the latest instance so
	 * later handlers can remove that exact actor.
	 */
	private Image staffRoombgImage,staffRoomDoorImage,medicalCupboardImage,bookRackImage;
	private Image staffroomboxImage,staffroomcupboardImage,staffroomTableImage,fruitBasketImage;
	private Image fruitBasketWithoutBlueAppleImage,medicalTrayImage,medicalTray1Image,medicalBriefOnFloorImage;
	private Image blueAppleImage,blueAppleOpenImage,keyInBlueAppleImage,brBookhintImage,brBookClosedImage;
	private Image brBookOpenImage,srCupboardZoomImage,arrow1Image,srCupboardZoomKeyImage;
	private Image srCupboardZoomOpenImage,srBlazerBigImage;
	private Image MedicalBriefOnFloorCloseImage;
	private Image MedicalBriefOnFloorOpenImage,arrow3Image,MCbuttonImage,MCbuttonTransImage,MedicalCupboardZoomImage;
	private Image MedicalCupboardlockBehindImage,arrow4Image,MedicalCupboardInsideImage,MedicalCupboardInsideBoxImage;
	private Image MedicalCupboardInsideBoxOpenImage,MedicalCupboardInsideBoxKeyImage,LiquidBottleBigImage;
	private Image IDcardInsideBoxImage,IDcardZoomImage,BriefNumberEnterImage;
	private Image MedicalKitbgImage;
	private Image closeBtnImage,StarImage,BriefNumberTransImage,extrapanelImage,arrow2Image,bgImage;
	
	/**
	 * Values of the cupboard buttons pressed in order, each 1 to 6, written at index MCcodeindx;
	 * the array is replaced on every open and after every wrong code.
	 */
	private int[] MCcodeenterArray;
	/**
	 * Arrays of length 10, of which only the first six cupboard buttons or the first five brief
	 * slots are filled. MCNumberArray and BriefNumberArray hold the tap targets, MCBgArray the
	 * gray or red backdrops, and BriefStarArray the placeholder stars.
	 */
	private Image[] MCNumberArray,MCBgArray,BriefNumberArray,BriefStarArray;
	private int[] briefcodeenterArray;
	private Label[] briefcodeLabelArray;
	/**
	 * Only column 0 of each row is used: it holds the digit now shown in that brief slot, or -1
	 * while the slot still shows its star.
	 */
	private int[][] briefcodelblArray;
	
	/**
	 * One Table per overlay: table1 apple popup, table2 book popup, table3 cupboard zoom, table4
	 * open cupboard, table5 floor brief, table6 medical cupboard.
	 */
	private Table table1,table2,table3,table4,table5,table6,brieftable1,brieftable2,brieftable3,brieftable4,brieftable5;
	private Table brieftableTxt;
	private Table MCtableTxt;
	private Label codeEnterText,noSignText,BriefCodeText,MCCodeText;
	private Label briefcodeText;
	
	/**
	 * Progress flags. They start false and are never reset by show(), which is how a revisit keeps
	 * earlier pickups and openings. key2Set means the key inside the blue apple has been taken.
	 */
	private boolean key2Set = false;
	private boolean srCupboardKeySet = false;
	/**
	 * Set once the key lying in the opened brief is picked up; from then on the brief opens
	 * straight to its open state and no code pad is built.
	 */
	private boolean medicalBriefKeySet = false;
	private boolean MCKeySet = false;
	/**
	 * True once the apple has been taken from the basket; show() then draws the empty basket,
	 * which has no listener, so the apple cannot be taken twice.
	 */
	private boolean fruitBasketSet = false;
	private boolean brBookhintSet  = false;
	/**
	 * Guard that stops a second book popup from being stacked while one is already open; the
	 * popup's close button clears it.
	 */
	private boolean brBookhintOpen  = false;
	/**
	 * Same guard for the apple popup.
	 */
	private boolean blueAppleOpen = false;
	private boolean LiquidBottleSet = false;
	private boolean MedicalCupboardInsideBoxSet = false;
	/**
	 * Cupboard progress. srCupboardZoomKeySet means the key sits in the lock but the door has not
	 * been opened; srCupboardOpen means the door has been opened. Opening the zoom replays the
	 * handlers these flags call for.
	 */
	private boolean srCupboardZoomKeySet = false;
	private boolean srCupboardOpen = false;
	/**
	 * Medical-cupboard box progress, replayed the same way: MedicalCupboardIBox means the coat key
	 * is in the box lock, MedicalCupboardOpen means the box is open and the ID card has not yet
	 * been taken.
	 */
	private boolean MedicalCupboardIBox = false;
	private boolean MedicalCupboardOpen = false;
	/**
	 * CoatKeySet records that the key in the coat was taken, CoatSet that the coat itself was
	 * taken; together they choose how srCupboardZoomOpenClickHndlr reacts.
	 */
	private boolean CoatSet = false;
	private boolean CoatKeySet = false;
	

	/**
	 * Index of the brief slot tapped last, 0 to 4, not a count of taps.
	 */
	private int briefcodeindx = 0;
	/**
	 * Number of cupboard buttons pressed since the last reset, 0 to 4; the code is checked when it
	 * reaches 4.
	 */
	private int MCcodeindx = 0;
	
	/**
	 * Only stores the game; every actor is built later in show(), so the screen has no stage until
	 * it is first shown.
	 */
	public StaffRoom(HospitalEscape game) {
		this.game = game;
	}

	@Override
	public void show() {
		// Read by the apple and book popups to choose which room's stage receives their table,
		// since those items can be opened from the inventory in any room.
		game.curRoom = "StaffRoom";
		System.out.println("createScene");
		
		storeroombgTexture = AssetsHelper.storeroombgTexture;
		arrow1Texture = AssetsHelper.arrow1Texture;
		arrow2Texture = AssetsHelper.arrow2Texture;
		arrow3Texture = AssetsHelper.arrow3Texture;
		arrow4Texture = AssetsHelper.arrow4Texture;
		extrapanelTexture = AssetsHelper.extrapanelTexture;
		closeBtnTexture = AssetsHelper.closeBtnTexture;
		staffRoombgTexture = AssetsHelper.staffRoombgTexture;
		medicalCupboardTexture = AssetsHelper.medicalCupboardTexture;
		bookRackTexture = AssetsHelper.bookRackTexture;
		staffroomboxTexture = AssetsHelper.staffroomboxTexture;
		staffroomcupboardTexture = AssetsHelper.staffroomcupboardTexture;
		staffroomTableTexture = AssetsHelper.staffroomTableTexture;
		fruitBasketTexture = AssetsHelper.fruitBasketTexture;
		medicalTrayTexture = AssetsHelper.medicalTrayTexture;
		medicalTray1Texture = AssetsHelper.medicalTray1Texture;
		medicalBriefOnFloorTexture = AssetsHelper.medicalBriefOnFloorTexture;
		staffRoomDoorTexture = AssetsHelper.staffRoomDoorTexture;
		blueAppleTexture = AssetsHelper.blueAppleTexture;
		blueAppleInventoryTexture = AssetsHelper.blueAppleInventoryTexture;
		blueAppleOpenTexture = AssetsHelper.blueAppleOpenTexture;
		keyInBlueAppleTexture = AssetsHelper.keyInBlueAppleTexture;
		fruitBasketWithoutBlueAppleTexture = AssetsHelper.fruitBasketWithoutBlueAppleTexture;
		brBookhintTexture = AssetsHelper.brBookhintTexture;
		brBookClosedTexture = AssetsHelper.brBookClosedTexture;
		brBookOpenTexture = AssetsHelper.brBookOpenTexture;
		srCupboardZoomTexture = AssetsHelper.srCupboardZoomTexture;
		srCupboardZoomOpenTexture = AssetsHelper.srCupboardZoomOpenTexture;
		srBlazerBigTexture = AssetsHelper.srBlazerBigTexture;
		srBlazerSmallTexture = AssetsHelper.srBlazerSmallTexture;
		keyInBlueAppleInventoryTexture = AssetsHelper.keyInBlueAppleInventoryTexture;
		brBookhintInventoryTexture = AssetsHelper.brBookhintInventoryTexture;
		srCupboardZoomKeyTexture = AssetsHelper.srCupboardZoomKeyTexture;
		MedicalBriefOnFloorCloseTexture = AssetsHelper.MedicalBriefOnFloorCloseTexture;
		MedicalBriefOnFloorKeyTexture = AssetsHelper.MedicalBriefOnFloorKeyTexture;
		MedicalBriefOnFloorOpenTexture = AssetsHelper.MedicalBriefOnFloorOpenTexture;
		MedicalCupboardZoomTexture = AssetsHelper.MedicalCupboardZoomTexture;
		MedicalCupboardlockBehindTexture = AssetsHelper.MedicalCupboardlockBehindTexture;
		MCbuttonTexture = AssetsHelper.MCbuttonTexture;
		MedicalCupboardInsideTexture = AssetsHelper.MedicalCupboardInsideTexture;
		MedicalCupboardInsideBoxTexture = AssetsHelper.MedicalCupboardInsideBoxTexture;
		MedicalCupboardInsideBoxOpenTexture = AssetsHelper.MedicalCupboardInsideBoxOpenTexture;
		MedicalCupboardInsideBoxKeyTexture = AssetsHelper.MedicalCupboardInsideBoxKeyTexture;
		LiquidBottleBigTexture = AssetsHelper.LiquidBottleBigTexture;
		LiquidBottleTexture = AssetsHelper.LiquidBottleTexture;
		IDcardInsideBoxTexture = AssetsHelper.IDcardInsideBoxTexture;
		IDcardTexture = AssetsHelper.IDcardTexture;
		BriefNumberEnterTexture = AssetsHelper.BriefNumberEnterTexture;
		CoatKeyTexture = AssetsHelper.CoatKeyTexture;
		MedicalKitbgTexture = AssetsHelper.MedicalKitbgTexture;
		MCbuttonTransTexture = AssetsHelper.MCbuttonTransTexture;
		StarTexture = AssetsHelper.StarTexture;
		BriefNumberTransTexture = AssetsHelper.BriefNumberTransTexture;
		
		
		// A revisit throws away the previous stage and every actor on it; the whole room is
		// rebuilt below from the flags, so state that must survive has to live in fields rather
		// than in actors.
		if(ui != null) ui.dispose();
		// The stage draws in the fixed AssetsHelper size, stretched to the window. The Back key
		// opens the menu and is then passed on to normal stage handling.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)){
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Input.Keys.BACK)
					game.showMenuOptions();
				return super.keyDown(keycode);
			}
		};
		System.out.println("assumedWidth: "+ AssetsHelper.assumedWidth+ " assumedHeight "+AssetsHelper.assumedHeight);
		// Touches reach the room's listeners only while this stage is the input processor, so this
		// runs on every show.
		Gdx.input.setInputProcessor(ui);
		// The skin is loaded once and kept across visits; the code-pad Labels need it.
		if(skin == null) skin = new Skin(Gdx.files.internal("data/uiskin.json"));
				
		// Actors are drawn in the order they are added: background first, then door and furniture,
		// then the items that sit on them.
		staffRoombgImage = new Image(staffRoombgTexture);
		staffRoombgImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		ui.addActor(staffRoombgImage);
		
		staffRoomDoorImage = new Image(staffRoomDoorTexture);
		staffRoomDoorImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(42));
		ui.addActor(staffRoomDoorImage);
		
		medicalCupboardImage = new Image(medicalCupboardTexture);
		medicalCupboardImage.setPosition(AssetsHelper.convertWidth(344),AssetsHelper.convertHeight(58));
		ui.addActor(medicalCupboardImage);
		
		bookRackImage = new Image(bookRackTexture);
		bookRackImage.setPosition(AssetsHelper.convertWidth(202),AssetsHelper.convertHeight(86));
		ui.addActor(bookRackImage);
		
		staffroomboxImage = new Image(staffroomboxTexture);
		staffroomboxImage.setPosition(AssetsHelper.convertWidth(226),AssetsHelper.convertHeight(69));
		ui.addActor(staffroomboxImage);
		
		if(!srCupboardKeySet)
			staffroomcupboardImage = new Image(staffroomcupboardTexture);
		staffroomcupboardImage = new Image(staffroomcupboardTexture);
		staffroomcupboardImage.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(72));
		ui.addActor(staffroomcupboardImage);
		
		staffroomTableImage = new Image(staffroomTableTexture);
		staffroomTableImage.setPosition(AssetsHelper.convertWidth(16),AssetsHelper.convertHeight(-50));
		ui.addActor(staffroomTableImage);
		
		System.out.println("fruitBasketSet: "+ fruitBasketSet);
		
		// The basket is picked by fruitBasketSet; only the full basket gets a listener, so the
		// apple pickup can run once.
		if(!fruitBasketSet){
			fruitBasketImage = new Image(fruitBasketTexture);
			fruitBasketImage.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
							fruitBasketClickHndlr();
						return false;
					}
			});
		}
		else
			fruitBasketImage = new Image(fruitBasketWithoutBlueAppleTexture);
		fruitBasketImage.setPosition(AssetsHelper.convertWidth(130),AssetsHelper.convertHeight(78));
		ui.addActor(fruitBasketImage);
		
		medicalTrayImage = new Image(medicalTrayTexture);
		medicalTrayImage.setPosition(AssetsHelper.convertWidth(302),AssetsHelper.convertHeight(56));
		ui.addActor(medicalTrayImage);
		
		medicalTray1Image = new Image(medicalTray1Texture);
		medicalTray1Image.setPosition(AssetsHelper.convertWidth(390),AssetsHelper.convertHeight(-16));
		ui.addActor(medicalTray1Image);
		
		medicalBriefOnFloorImage = new Image(medicalBriefOnFloorTexture);
		medicalBriefOnFloorImage.setPosition(AssetsHelper.convertWidth(260),AssetsHelper.convertHeight(56));
		ui.addActor(medicalBriefOnFloorImage);
		
		// The book is put back on the rack only while it has not been picked up.
		if(!brBookhintSet){
			brBookhintImage = new Image(brBookhintTexture);
			brBookhintImage.setPosition(AssetsHelper.convertWidth(242),AssetsHelper.convertHeight(166));
			ui.addActor(brBookhintImage);
			brBookhintImage.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
					brBookhintClickHndlr();
					return false;
				}
			});
		}
		
		// The inventory strip is one actor shared by all rooms; libGDX addActor detaches it from
		// its previous stage, and adding it after the room images draws it above them.
		ui.addActor(game.iStrip);
		
		// The flag is read at tap time, not when the listener is attached, so a later change still
		// takes effect.
		staffroomcupboardImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				if(!srCupboardKeySet)
					staffroomcupboardClickHndlr();
				return false;
			}	
		});
		
		// Once the brief's key is taken, a tap opens the overlay and at once switches it to the
		// open brief; before that only the closed brief with its code pad is shown.
		medicalBriefOnFloorImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				if(medicalBriefKeySet){
				medicalBriefOnFloorClickHndlr();	
				MedicalBriefOnFloorCloseClickHndlr();	
				}
				else 
				medicalBriefOnFloorClickHndlr();
				return false;
			}	
		});
		
		medicalCupboardImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				medicalCupboardClickHndlr();
				return false;
			}	
		});
		
		// Leaving the room through setScreen hides this screen and shows the reception room, which
		// will build its own stage.
		staffRoomDoorImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				game.playSound(game.doorClickSound);	
				game.setScreen(game.receptionRoom);
				return false;
			}	
		});

		// The z-index calls move the strip and then this image to the end of the stage's children,
		// so both draw above the room; the help button added last ends up above everything.
		game.adsFreeLImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(252));
        ui.addActor(game.adsFreeLImage);
        
        game.iStrip.setZIndex(10);
        game.adsFreeLImage.setZIndex(20);
        ui.addActor(game.VideoHelpBtnImage);
	}
	
	/**
	 * Takes the apple out of the basket: the empty basket image goes in the full one's place and
	 * the apple is placed in the next free inventory box.
	 */
	private void fruitBasketClickHndlr() {
		game.playSound(game.buttonClickSound);
		fruitBasketSet = true;
		fruitBasketWithoutBlueAppleImage = new Image(fruitBasketWithoutBlueAppleTexture);
		// The new basket copies the old one's position so the swap is not visible as a jump.
		fruitBasketWithoutBlueAppleImage.setPosition(fruitBasketImage.getX(),fruitBasketImage.getY());
		ui.getRoot().removeActor(fruitBasketImage);
		ui.addActor(fruitBasketWithoutBlueAppleImage);
		game.blueAppleInventoryImage = new Image(blueAppleInventoryTexture);
		// The position is taken from the box at the current inventoryboxIndex, offset by a few
		// units, before addToInventory advances that index; computing it afterwards would aim at
		// the next, empty box.
		addToInventory(game.blueAppleInventoryImage,game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(10),game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(8));
		game.blueAppleInventoryImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				// The popup opens only while the apple still holds its key and no apple popup is
				// already on screen.
				if(!key2Set)
					if(!blueAppleOpen)
						blueAppleInventoryClickHndlr();	
				return false;
			}	
		});
		
	}
	
	/**
	 * Builds the apple popup on whichever room's stage matches game.curRoom; if curRoom matches
	 * none of the four names, the table is never added to a stage and nothing appears.
	 */
	private void blueAppleInventoryClickHndlr() {
		game.playSound(game.buttonClickSound);
		blueAppleOpen = true;
		table1 = new Table();
		if(game.curRoom=="HomePage")
    		game.homePage.ui.addActor(table1);
    	else if(game.curRoom=="ReceptionRoom")
    		game.receptionRoom.ui.addActor(table1);
    	else if(game.curRoom=="StoreRoom")
    		game.storeRoom.ui.addActor(table1);
    	else if(game.curRoom=="StaffRoom")
    		game.staffRoom.ui.addActor(table1);
		// The panel and close button fields are shared with the book popup and are overwritten
		// each time either popup opens.
		extrapanelImage = new Image(extrapanelTexture);
		extrapanelImage.setPosition(AssetsHelper.convertWidth(-15),AssetsHelper.convertHeight(0));
		table1.addActor(extrapanelImage);
		
		closeBtnImage = new Image(closeBtnTexture);
		closeBtnImage.setPosition(AssetsHelper.convertWidth(349),AssetsHelper.convertHeight(226));
		table1.addActor(closeBtnImage);
		
		blueAppleImage = new Image(blueAppleTexture);
		blueAppleImage.setPosition(AssetsHelper.convertWidth(130),AssetsHelper.convertHeight(84));
		table1.addActor(blueAppleImage);
		
		// The first tap on the apple swaps it for the opened apple and puts the key on top of it,
		// with the key's own listener.
		blueAppleImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				game.playSound(game.buttonClickSound);
				table1.removeActor(blueAppleImage);
				blueAppleOpenImage = new Image(blueAppleOpenTexture);
				blueAppleOpenImage.setPosition(AssetsHelper.convertWidth(86),AssetsHelper.convertHeight(100));
				table1.addActor(blueAppleOpenImage);
				keyInBlueAppleImage = new Image(keyInBlueAppleTexture);
				keyInBlueAppleImage.setPosition(AssetsHelper.convertWidth(180),AssetsHelper.convertHeight(132));
				table1.addActor(keyInBlueAppleImage);
				// Taking the key consumes the apple: it leaves the inventory, any selection is
				// cleared, the popup is detached, and a new key image goes into the next inventory
				// box.
				keyInBlueAppleImage.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
						key2Set = true;
						game.removeFromInventory(game.blueAppleInventoryImage);
						game.inventorySelectObj1 = null;
						table1.remove();
						table1.removeActor(keyInBlueAppleImage);
						game.keyInBlueAppleInventoryImage = new Image(keyInBlueAppleInventoryTexture);
						game.keyInBlueAppleInventoryImage.addListener(new InputListener(){
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
								// The key is selected in slot 1, the slot the room locks compare
								// against.
								selectInventory(game.keyInBlueAppleInventoryImage,1);
								return false;
							}	
						});
						addToInventory(game.keyInBlueAppleInventoryImage,game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(6),game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(10));
						return false;
					}	
				});
				return false;
			}	
		});
		
		// Closing clears the guard so the apple can be opened again, and detaches the table from
		// the same room stage it was added to.
		closeBtnImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				game.playSound(game.buttonClickSound);
				blueAppleOpen = false;
				if(game.curRoom=="HomePage")
		    		game.homePage.ui.getRoot().removeActor(table1);
		    	else if(game.curRoom=="ReceptionRoom")
		    		game.receptionRoom.ui.getRoot().removeActor(table1);
		    	else if(game.curRoom=="StoreRoom")
		    		game.storeRoom.ui.getRoot().removeActor(table1);
		    	else if(game.curRoom=="StaffRoom")
		    		game.staffRoom.ui.getRoot().removeActor(table1);
				return false;
			}	
		});
		
		// The popup table was added after the strip, so the strip and the image are moved back to
		// the end of the children to stay visible and tappable over the popup; every overlay below
		// repeats this.
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
	}

	/**
	 * Picks the book off the rack into the next inventory box; the rack image is removed from the
	 * stage, and brBookhintSet keeps show() from adding it again.
	 */
	private void brBookhintClickHndlr() {
		game.playSound(game.buttonClickSound);
		brBookhintSet = true;
		ui.getRoot().removeActor(brBookhintImage);
		game.brBookhintInventoryImage = new Image(brBookhintInventoryTexture);
		addToInventory(game.brBookhintInventoryImage,game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(6),game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(8));
		game.brBookhintInventoryImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				if(!brBookhintOpen)
					brBookhintInventoryClickHndlr();
				return false;
			}	
		});
		
		
	}
	
	/**
	 * Book popup, built like the apple popup. A tap on the closed book replaces it with the open
	 * book; the book stays in the inventory until the floor brief is opened.
	 */
	private void brBookhintInventoryClickHndlr() {
		game.playSound(game.buttonClickSound);
		brBookhintOpen = true;
		table2 = new Table();
		if(game.curRoom=="HomePage")
    		game.homePage.ui.addActor(table2);
    	else if(game.curRoom=="ReceptionRoom")
    		game.receptionRoom.ui.addActor(table2);
    	else if(game.curRoom=="StoreRoom")
    		game.storeRoom.ui.addActor(table2);
    	else if(game.curRoom=="StaffRoom")
    		game.staffRoom.ui.addActor(table2);
		extrapanelImage = new Image(extrapanelTexture);
		extrapanelImage.setPosition(AssetsHelper.convertWidth(-15),AssetsHelper.convertHeight(0));
		table2.addActor(extrapanelImage);
		
		closeBtnImage = new Image(closeBtnTexture);
		closeBtnImage.setPosition(AssetsHelper.convertWidth(349),AssetsHelper.convertHeight(226));
		table2.addActor(closeBtnImage);
		
		brBookClosedImage = new Image(brBookClosedTexture);
		brBookClosedImage.setPosition(AssetsHelper.convertWidth(130),AssetsHelper.convertHeight(84));
		table2.addActor(brBookClosedImage);
		
		brBookClosedImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				game.playSound(game.buttonClickSound);
				table2.removeActor(brBookClosedImage);
				brBookOpenImage = new Image(brBookOpenTexture);
				brBookOpenImage.setPosition(AssetsHelper.convertWidth(96),AssetsHelper.convertHeight(58));
				table2.addActor(brBookOpenImage);
				return false;
			}	
		});
		
		// Closing clears brBookhintOpen so the book can be reopened and detaches the table from
		// the current room's stage.
		closeBtnImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				game.playSound(game.buttonClickSound);
				brBookhintOpen = false;
				if(game.curRoom=="HomePage")
		    		game.homePage.ui.getRoot().removeActor(table2);
		    	else if(game.curRoom=="ReceptionRoom")
		    		game.receptionRoom.ui.getRoot().removeActor(table2);
		    	else if(game.curRoom=="StoreRoom")
		    		game.storeRoom.ui.getRoot().removeActor(table2);
		    	else if(game.curRoom=="StaffRoom")
		    		game.staffRoom.ui.getRoot().removeActor(table2);
				return false;
			}	
		});
		
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
	}
	/**
	 * Opens the zoom on the staff cupboard in table3 with a back arrow, then replays earlier
	 * progress from the flags before attaching the lock listener.
	 */
	private void staffroomcupboardClickHndlr() {
		game.playSound(game.buttonClickSound);
		table3 = new Table();
		ui.addActor(table3);
		srCupboardZoomImage = new Image(srCupboardZoomTexture);
		srCupboardZoomImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		table3.addActor(srCupboardZoomImage);
		// arrow1Image is reused as the back arrow of every overlay and always shows the arrow4
		// texture, so it points at the arrow of the overlay built last.
		arrow1Image = new Image(arrow4Texture);
        arrow1Image.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(130));
        table3.addActor(arrow1Image);
        
        // Key already in the lock but door still shut: draw the key again.
        if(srCupboardZoomKeySet){
         srCupboardZoomClickHndlr();
        }
        
        // Door already opened: redraw the key, then open the door view. That handler clears
        // srCupboardZoomKeySet, so the flags end in the same state as before.
        if(srCupboardOpen){
        	srCupboardZoomClickHndlr();
        	srCupboardZoomKeyClickHndlr();
        }
		
		srCupboardZoomImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				// The cupboard opens with the key found in the medical brief
				if (game.inventorySelectObj1 != null){
					// The check is by identity, so it passes only for the inventory copy of the
					// brief key created when that key is picked up.
					if(game.inventorySelectObj1 == game.MedicalBriefOnFloorKeyImage) {
						game.removeFromInventory(game.MedicalBriefOnFloorKeyImage);
						game.inventorySelectObj1 = null;
						srCupboardZoomClickHndlr();
					}
				}
				return false;
			}	
		});
		
		// Backing out only detaches the zoom table; flags are untouched, so the next tap rebuilds
		// the same state.
		arrow1Image.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				game.playSound(game.buttonClickSound);
				ui.getRoot().removeActor(table3);
				return false;
			}	
		});
		
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
	}
	
	/**
	 * Draws the key sitting in the cupboard lock and records that step; tapping the key opens the
	 * door.
	 */
	private void srCupboardZoomClickHndlr() {
		game.playSound(game.buttonClickSound);
		srCupboardZoomKeyImage = new Image(srCupboardZoomKeyTexture);
		srCupboardZoomKeyImage.setPosition(AssetsHelper.convertWidth(211),AssetsHelper.convertHeight(136));
		table3.addActor(srCupboardZoomKeyImage);
		srCupboardZoomKeySet = true;
		srCupboardZoomKeyImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
					srCupboardZoomKeyClickHndlr();
					return false;
				}	
			});
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
	}
	
	/**
	 * Shows the open cupboard in table4 over the zoom. Its back arrow removes table4, then the
	 * lock key and table3, returning straight to the room; srCupboardOpen stays true so the next
	 * visit restores the open view.
	 */
	private void srCupboardZoomKeyClickHndlr() {
		srCupboardZoomKeySet = false;
		srCupboardOpen = true;
		game.playSound(game.buttonClickSound);
		table4 = new Table();
		ui.addActor(table4);
		srCupboardZoomOpenImage = new Image(srCupboardZoomOpenTexture);
		srCupboardZoomOpenImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		table4.addActor(srCupboardZoomOpenImage);
		arrow1Image = new Image(arrow4Texture);
        arrow1Image.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(130));
        table4.addActor(arrow1Image);
        
        srCupboardZoomOpenImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				srCupboardZoomOpenClickHndlr();
					return false;
				}	
			});
		
        arrow1Image.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				game.playSound(game.buttonClickSound);
				ui.getRoot().removeActor(table4);
				table3.removeActor(srCupboardZoomKeyImage);
				ui.getRoot().removeActor(table3);
				return false;
			}	
		});
        
        game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
	}
	
	/**
	 * Tapping the open cupboard shows the coat. Before its key is taken, the first tap on the coat
	 * gives the key and the second gives the coat; if only the coat is left, one tap gives it;
	 * once both are taken, only the sound-free strip reorder below runs.
	 */
	private void srCupboardZoomOpenClickHndlr() {
		System.out.println("CoatKeySet: "+ CoatKeySet + " CoatSet: "+ CoatSet);
		if(!CoatKeySet){
			game.playSound(game.buttonClickSound);
			srBlazerBigImage = new Image(srBlazerBigTexture);
			srBlazerBigImage.setPosition(AssetsHelper.convertWidth(106),AssetsHelper.convertHeight(56));
	        table4.addActor(srBlazerBigImage);
	        
	        srBlazerBigImage.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
					// First tap on the coat yields its key, the second the coat itself
					game.CoatKeyImage = new Image(CoatKeyTexture);
					game.CoatKeyImage.addListener(new InputListener(){
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
							System.out.println("storeRoomkeyImage");
							selectInventory(game.CoatKeyImage,1);
							return false;
						}	
					});
					
					addToInventory(game.CoatKeyImage,game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(6),game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(8));
					CoatKeySet = true;
					// The coat image is replaced rather than given a second listener, so the
					// key-giving listener cannot fire again; the new image's listener gives the
					// coat.
					table4.removeActor(srBlazerBigImage);
					srBlazerBigImage = new Image(srBlazerBigTexture);
					srBlazerBigImage.setPosition(AssetsHelper.convertWidth(106),AssetsHelper.convertHeight(56));
			        table4.addActor(srBlazerBigImage);
			        srBlazerBigImage.addListener(new InputListener(){
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
							game.srBlazerSmallImage = new Image(srBlazerSmallTexture);
							game.srBlazerSmallImage.addListener(new InputListener(){
								@Override
								public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
									System.out.println("storeRoomkeyImage");
									// Choosing the coat from the inventory marks it worn, selects
									// it in slot 4 and asks the game to show the mask picture;
									// render() later counts frames to remove it.
									game.maskPicDispCnt = 2;
									game.BlazerSet = true;
									selectInventory(game.srBlazerSmallImage,4);
									game.showMaskPic();
									return false;
								}	
							});
							// Taking the coat closes both cupboard overlays at once, returning to
							// the room.
							CoatSet = true;
							addToInventory(game.srBlazerSmallImage,game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(8),game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(10));
							ui.getRoot().removeActor(table4);
							ui.getRoot().removeActor(table3);
							return false;
						}	
					});
					return false;
				}	
			});
		}
		else if(!CoatSet){
			game.playSound(game.buttonClickSound);
			srBlazerBigImage = new Image(srBlazerBigTexture);
			srBlazerBigImage.setPosition(AssetsHelper.convertWidth(106),AssetsHelper.convertHeight(56));
	        table4.addActor(srBlazerBigImage);
	        srBlazerBigImage.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
					game.srBlazerSmallImage = new Image(srBlazerSmallTexture);
					game.srBlazerSmallImage.addListener(new InputListener(){
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
							System.out.println("storeRoomkeyImage");
							game.maskPicDispCnt = 2;
							game.BlazerSet = true;
							selectInventory(game.srBlazerSmallImage,4);
							game.showMaskPic();
							return false;
						}	
					});
					addToInventory(game.srBlazerSmallImage,game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(8),game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(10));
					CoatSet = true;
					ui.getRoot().removeActor(table4);
					ui.getRoot().removeActor(table3);
					return false;
				}	
			});
		}
				
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
}
	
	/**
	 * Opens the floor brief in table5: background, the closed brief, the five-slot code pad while
	 * the key is not yet taken, and a back arrow added last so it draws above the pad.
	 */
	private void medicalBriefOnFloorClickHndlr() {
		game.playSound(game.buttonClickSound);
		table5 = new Table();
		ui.addActor(table5);
		MedicalKitbgImage = new Image(MedicalKitbgTexture);
		MedicalKitbgImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		table5.addActor(MedicalKitbgImage);
		MedicalBriefOnFloorCloseImage = new Image(MedicalBriefOnFloorCloseTexture);
		MedicalBriefOnFloorCloseImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		table5.addActor(MedicalBriefOnFloorCloseImage);
		
		// Digit state is rebuilt on every open, so partial entries are lost when the overlay is
		// closed.
		BriefNumberArray = new Image[10];
		briefcodeLabelArray = new Label[10];
		briefcodelblArray = new int[10][10];
		BriefStarArray = new Image[10];
		// This first text table is replaced when the pad is built; the digit labels go into the
		// later one.
		brieftableTxt =  new Table();
		table5.addActor(brieftableTxt);
		// -1 marks a digit that has not been touched yet (still shows a star)
		briefcodelblArray[0][0] = -1;
		briefcodelblArray[1][0] = -1;
		briefcodelblArray[2][0] = -1;
		briefcodelblArray[3][0] = -1;
		briefcodelblArray[4][0] = -1;
		// Each of the five slots stacks three images at one spot: a backing image, a star, and a
		// top image that takes the taps. Slot x is 190+(j%5-1)*34 before conversion: j=0 gives
		// 156, j=1 gives 190, j=4 gives 292.
		if(!medicalBriefKeySet){
			briefcodeenterArray = new int[10];
			briefcodeindx = 0 ;
			for(int j = 0;j<5;j++){
				BriefNumberTransImage = new Image(BriefNumberEnterTexture);
				StarImage = new Image(StarTexture);
				BriefNumberEnterImage =  new Image(BriefNumberTransTexture);
				BriefNumberArray[j] = BriefNumberEnterImage;
				BriefStarArray[j] = StarImage;
				BriefNumberEnterImage.setPosition(AssetsHelper.convertWidth(190+((j%5-1)*34)),AssetsHelper.convertHeight(112));
				BriefNumberTransImage.setPosition(BriefNumberEnterImage.getX(), BriefNumberEnterImage.getY());
				StarImage.setPosition(BriefNumberEnterImage.getX(), BriefNumberEnterImage.getY());
				table5.addActor(BriefNumberTransImage);
				table5.addActor(StarImage);
				table5.addActor(BriefNumberEnterImage);
				BriefNumberArray[j].addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
						// getListenerActor returns the image this listener is attached to, which
						// enterBriefCode uses to find the slot.
						enterBriefCode((Image)event.getListenerActor());
						System.out.println(briefcodeindx);
						System.out.println("validateBriefCode: "+ validateBriefCode());
						// The code is checked after every tap, so the brief opens the moment all
						// five slots match, with no confirm step.
						if(validateBriefCode()){
							MedicalBriefOnFloorCloseClickHndlr();
						}
						return false;
					}	
				});
			}
			brieftableTxt =  new Table();
			table5.addActor(brieftableTxt);
		}

		arrow1Image = new Image(arrow4Texture);
		arrow1Image.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(130));
		table5.addActor(arrow1Image);
		
		arrow1Image.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				game.playSound(game.buttonClickSound);
				ui.getRoot().removeActor(table5);
				return false;
			}	
		});
		
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);

}
	
	/**
	 * Finds the tapped slot by identity in BriefNumberArray and makes it current. The first tap
	 * removes its star and later taps remove the previous label; then the digit advances and a new
	 * black label is drawn just inside the slot. A slot tapped three times shows 0, then 1, then
	 * 2.
	 */
	private void enterBriefCode(Image codeimg) {
		game.playSound(game.enterCodeSound);
		for (int l = 0; l < BriefNumberArray.length; l++) {
			if (BriefNumberArray[l] == codeimg) {
					briefcodeenterArray[briefcodeindx] = l;
					briefcodeindx = l;
				}
			}
		System.out.println("briefcodeindx "+briefcodeindx+" briefcodelblArray "+briefcodelblArray[briefcodeindx][0]);
		if(briefcodelblArray[briefcodeindx][0]==-1){
			table5.removeActor(BriefStarArray[briefcodeindx]);
		}
		else{
			brieftableTxt.removeActor(briefcodeLabelArray[briefcodeindx]);
		}
		// Each tap advances the digit, wrapping from 9 back to 0
		briefcodelblArray[briefcodeindx][0]=briefcodelblArray[briefcodeindx][0]+1;
		if(briefcodelblArray[briefcodeindx][0] == 10){
			briefcodelblArray[briefcodeindx][0] = 0;
		}
		briefcodeText = new Label(Integer.toString(briefcodelblArray[briefcodeindx][0]), skin);
		
		briefcodeText.setColor(Color.BLACK);
		briefcodeText.setBounds(BriefNumberArray[briefcodeindx].getX()+AssetsHelper.convertWidth(10),BriefNumberArray[briefcodeindx].getY()+AssetsHelper.convertHeight(4),AssetsHelper.convertWidth(10),AssetsHelper.convertHeight(20));
		briefcodeText.setWrap(true);
		brieftableTxt.addActor(briefcodeText);
		briefcodeLabelArray[briefcodeindx]=briefcodeText;
		// Moving the tap image to the end of table5 keeps it above the label table, so the new
		// label does not catch the next tap.
		BriefNumberArray[briefcodeindx].setZIndex(20);
	}
	
	/**
	 * Compares the five slot digits with a fixed sequence. An untouched slot holds -1 and never
	 * matches, so each slot must be tapped at least once; a slot needing digit d takes d+1 taps,
	 * for example 2 takes three.
	 */
	private boolean validateBriefCode() {
		int[] stfcodegenertArray = new int[10];
		stfcodegenertArray[0] = 2;
		stfcodegenertArray[1] = 5;
		stfcodegenertArray[2] = 2;
		stfcodegenertArray[3] = 3;
		stfcodegenertArray[4] = 2;
		boolean validcode = true;
			for (int k = 0; k < 5; k++) {
				if(stfcodegenertArray[k]!= briefcodelblArray[k][0]){
					validcode = false;
				}
			}
		return validcode;
	}
	
	/**
	 * Opens the brief: the book hint is removed from the inventory if it is still there, the
	 * closed brief is swapped for the open one, which is added after the pad and covers it, and
	 * the key is placed on it if not yet taken.
	 */
	private void MedicalBriefOnFloorCloseClickHndlr() {
		game.playSound(game.buttonClickSound);
		for(int j=0;j<game.inventoryboxIndex;j++){
			if(game.inventoryObjArray[j]==game.brBookhintInventoryImage){
				game.removeFromInventory(game.brBookhintInventoryImage);
			}
		}
		table5.removeActor(MedicalBriefOnFloorCloseImage);
		MedicalBriefOnFloorOpenImage = new Image(MedicalBriefOnFloorOpenTexture);
		MedicalBriefOnFloorOpenImage.setPosition(AssetsHelper.convertWidth(146),AssetsHelper.convertHeight(20));
		table5.addActor(MedicalBriefOnFloorOpenImage);
		
		if(!medicalBriefKeySet){
			game.MedicalBriefOnFloorKeyImage = new Image(MedicalBriefOnFloorKeyTexture);
			game.MedicalBriefOnFloorKeyImage.setPosition(AssetsHelper.convertWidth(192),AssetsHelper.convertHeight(58));
			table5.addActor(game.MedicalBriefOnFloorKeyImage);
			game.MedicalBriefOnFloorKeyImage.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
					// The key on the brief is swapped for a fresh inventory image, and
					// game.MedicalBriefOnFloorKeyImage now names that copy, which is the object
					// the cupboard lock compares against.
					table5.removeActor(game.MedicalBriefOnFloorKeyImage);
					game.MedicalBriefOnFloorKeyImage = new Image(MedicalBriefOnFloorKeyTexture);
					game.MedicalBriefOnFloorKeyImage.addListener(new InputListener(){
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
							selectInventory(game.MedicalBriefOnFloorKeyImage,1);
							return false;
						}	
					});
					addToInventory(game.MedicalBriefOnFloorKeyImage,game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(8),game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(10));
					// From here on the brief opens straight to its open state on every later tap.
					medicalBriefKeySet = true;
					return false;
				}	
			});
		}
		
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
	}
	
	/**
	 * Opens the medical cupboard in table6 with its lock. Until the code is solved a six-button
	 * pad is built; afterwards the view goes straight to the inside.
	 */
	private void medicalCupboardClickHndlr() {
		game.playSound(game.buttonClickSound);
		table6 = new Table();
		ui.addActor(table6);
		MedicalCupboardZoomImage = new Image(MedicalCupboardZoomTexture);
		MedicalCupboardZoomImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		table6.addActor(MedicalCupboardZoomImage);
		
		MedicalCupboardlockBehindImage = new Image(MedicalCupboardlockBehindTexture);
		MedicalCupboardlockBehindImage.setPosition(AssetsHelper.convertWidth(165),AssetsHelper.convertHeight(40));
		table6.addActor(MedicalCupboardlockBehindImage);
		
		if(!MCKeySet){
			MCNumberArray = new Image[10];
			MCBgArray = new Image[10];
			MCcodeenterArray = new int[10];
			MCcodeindx = 0 ;
			// Buttons 0 to 2 form the top row and 3 to 5 the bottom row. x is 218+(i%3-1)*36: i=0
			// or 3 gives 182, i=1 or 4 gives 218, i=2 or 5 gives 254. Labels read 1 to 6, shifted
			// 10 right and 6 down.
			for(int i = 0;i<6;i++){
				MCbuttonTransImage = new Image(MCbuttonTexture);
				MCbuttonImage =  new Image(MCbuttonTransTexture);
				MCCodeText = new Label(Integer.toString(i+1), skin);
				MCCodeText.setWrap(true);
				if(i<3){
					
					MCbuttonImage.setPosition(AssetsHelper.convertWidth(218+((i%3-1)*36)),AssetsHelper.convertHeight(129));
					MCCodeText.setBounds(AssetsHelper.convertWidth(228+((i%3-1)*36)),AssetsHelper.convertHeight(123),AssetsHelper.convertWidth(260),AssetsHelper.convertHeight(40));
				}
				else{
					
					MCbuttonImage.setPosition(AssetsHelper.convertWidth(218+((i%3-1)*36)),AssetsHelper.convertHeight(60));
					MCCodeText.setBounds(AssetsHelper.convertWidth(228+((i%3-1)*36)),AssetsHelper.convertHeight(54),AssetsHelper.convertWidth(260),AssetsHelper.convertHeight(40));
				}
				
				MCbuttonTransImage.setPosition(MCbuttonImage.getX(), MCbuttonImage.getY());
				table6.addActor(MCbuttonTransImage);
				table6.addActor(MCCodeText);
				table6.addActor(MCbuttonImage);
				MCNumberArray[i] = MCbuttonImage;
				MCBgArray[i] = MCbuttonTransImage;
				// Gray marks a button not yet pressed; enterMCCode turns it red on press.
				MCbuttonTransImage.setColor(Color.GRAY);
				MCNumberArray[i].addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
						enterMCCode((Image)event.getListenerActor());
						System.out.println(MCcodeindx);
						// After four presses the code is checked; a wrong code resets the pad
						if(MCcodeindx==4){
						System.out.println("validateBriefCode: "+ validateMCCode());
						if(validateMCCode()){
								// On success the reception book is removed from the inventory if
								// held, the cupboard is marked solved, and its inside is shown.
								for(int j=0;j<game.inventoryboxIndex;j++){
									if(game.inventoryObjArray[j]==game.receptionBookImage){
										game.removeFromInventory(game.receptionBookImage);
									}
								}
								MCKeySet = true;
								MedicalCupboardlockClickHndlr();
								return false;
						}
							// Wrong code: the shown digits, stored presses, red backdrops and
							// count all go back to the start so four new presses can be entered.
							MCtableTxt.clear();
							MCcodeenterArray = new int[10];
							for(int i = 0;i<6;i++){
								System.out.println("MCBgArray: "+ i);
								MCBgArray[i].setColor(Color.GRAY);
							}
							MCcodeindx = 0 ;
							return false;
						}
						return false;
					}	
				});
			}
			// Created after the buttons so the pressed digits draw above them; it must exist
			// before the first press, since enterMCCode adds to it.
			MCtableTxt =  new Table();
			table6.addActor(MCtableTxt);
		}
		else
			MedicalCupboardlockClickHndlr();
		
		arrow1Image = new Image(arrow4Texture);
		arrow1Image.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(130));
		table6.addActor(arrow1Image);
		
		arrow1Image.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				game.playSound(game.buttonClickSound);
				ui.getRoot().removeActor(table6);
				return false;
			}	
		});
		
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
	}
	
	/**
	 * Finds the pressed button by identity, stores its value l+1, turns its backdrop red and
	 * advances the count, then shows that value in a row of labels. After presses 1 to 4 the label
	 * x is 218, 232, 246 and 260.
	 */
	private void enterMCCode(Image codeimg) {
		game.playSound(game.enterCodeSound);
		for (int l = 0; l < MCNumberArray.length; l++) {
			if (MCNumberArray[l] == codeimg) {
					MCcodeenterArray[MCcodeindx] = l+1;
					MCBgArray[l].setColor(Color.RED);
					System.out.println("MCcodeenterArray " +MCcodeenterArray[MCcodeindx]);
					MCcodeindx++;
				}
			}
		codeEnterText = new Label(Integer.toString((MCcodeenterArray[MCcodeindx-1])), skin);
		codeEnterText.setBounds(AssetsHelper.convertWidth(218+((MCcodeindx%5-1)*14)),AssetsHelper.convertHeight(62),AssetsHelper.convertWidth(10),AssetsHelper.convertHeight(20));
		codeEnterText.setWrap(true);
		MCtableTxt.addActor(codeEnterText);
	}
	
	/**
	 * Compares all ten entries with a fixed array whose first four are set. Entries from index 4
	 * on are zero in both arrays because the entered array is fresh and presses stop at four, so
	 * the result depends on the four presses only.
	 */
	private boolean validateMCCode() {
	int[] MCcodegenertArray = new int[10];
	MCcodegenertArray[0] = 5;
	MCcodegenertArray[1] = 4;
	MCcodegenertArray[2] = 1;
	MCcodegenertArray[3] = 3;
	boolean validcode = true;
		for (int k = 0; k < MCcodeenterArray.length; k++) {
			if(MCcodegenertArray[k]!= MCcodeenterArray[k]){
				validcode = false;
			}
		}
	return validcode;
	}
	
	/**
	 * Shows the cupboard inside over the pad. The box is drawn closed, with a lock that takes the
	 * coat key, or open if it was opened before; earlier box progress is replayed, and the bottle
	 * is drawn if not yet taken.
	 */
	private void MedicalCupboardlockClickHndlr() {
		game.playSound(game.buttonClickSound);
		MedicalCupboardInsideImage = new Image(MedicalCupboardInsideTexture);
		MedicalCupboardInsideImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		table6.addActor(MedicalCupboardInsideImage);
		if(!MedicalCupboardInsideBoxSet){
		MedicalCupboardInsideBoxImage = new Image(MedicalCupboardInsideBoxTexture);
		MedicalCupboardInsideBoxImage.setPosition(AssetsHelper.convertWidth(130),AssetsHelper.convertHeight(54));
		table6.addActor(MedicalCupboardInsideBoxImage);
		MedicalCupboardInsideBoxImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				// The box opens with the key taken from the coat
				if (game.inventorySelectObj1 != null){
					if(game.inventorySelectObj1 == game.CoatKeyImage) {
						game.removeFromInventory(game.CoatKeyImage);
						game.inventorySelectObj1 = null;
						MedicalCupboardInsideBoxClickHndlr();
					}
				}
				return false;
			}	
		});
		}
		else{
			MedicalCupboardInsideBoxOpenImage = new Image(MedicalCupboardInsideBoxOpenTexture);
			MedicalCupboardInsideBoxOpenImage.setPosition(AssetsHelper.convertWidth(130),AssetsHelper.convertHeight(54));
			table6.addActor(MedicalCupboardInsideBoxOpenImage);
		}
		
		// Coat key already in the box lock: draw it again.
		if(MedicalCupboardIBox){
			MedicalCupboardInsideBoxClickHndlr();
		}
		
		// Box opened and ID card not yet taken: redraw the key, then the open box with the card.
		if(MedicalCupboardOpen){
			MedicalCupboardInsideBoxClickHndlr();
			MedicalCupboardInsideBoxKeyClickHndlr();
		}
		
		// Taking the bottle removes it from the view and puts a selectable copy into the next
		// inventory box; LiquidBottleSet keeps it from returning.
		if(!LiquidBottleSet){
			LiquidBottleBigImage = new Image(LiquidBottleBigTexture);
			LiquidBottleBigImage.setPosition(AssetsHelper.convertWidth(180),AssetsHelper.convertHeight(214));
			table6.addActor(LiquidBottleBigImage);
			
			LiquidBottleBigImage.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
					LiquidBottleSet = true;
					table6.removeActor(LiquidBottleBigImage);
					game.LiquidBottleImage = new Image(LiquidBottleTexture);
					game.LiquidBottleImage.addListener(new InputListener(){
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
							selectInventory(game.LiquidBottleImage,1);
							return false;
						}	
					});
					
					addToInventory(game.LiquidBottleImage,game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(8),game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(8));
					return false;
				}	
			});
		}
		
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);	
		// When this runs from the pad, arrow1Image is this overlay's back arrow, which was added
		// before the inside image; raising it keeps the way out on top.
		arrow1Image.setZIndex(30);
	
	}
	
	/**
	 * Draws the coat key in the box lock and records that step; tapping that key opens the box.
	 */
	private void MedicalCupboardInsideBoxClickHndlr() {
		MedicalCupboardIBox = true;
		game.playSound(game.buttonClickSound);
		MedicalCupboardInsideBoxKeyImage = new Image(MedicalCupboardInsideBoxKeyTexture);
		MedicalCupboardInsideBoxKeyImage.setPosition(AssetsHelper.convertWidth(133),AssetsHelper.convertHeight(61));
		table6.addActor(MedicalCupboardInsideBoxKeyImage);
		
		MedicalCupboardInsideBoxKeyImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				MedicalCupboardInsideBoxKeyClickHndlr();
				return false;
			}	
		});
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
	}
	
	/**
	 * Opens the box: both box-lock images are removed and the open box is drawn with the ID card.
	 * MedicalCupboardInsideBoxSet makes later visits draw the open box directly.
	 */
	private void MedicalCupboardInsideBoxKeyClickHndlr() {
		MedicalCupboardIBox = false;
		MedicalCupboardOpen = true;
		game.playSound(game.buttonClickSound);
		MedicalCupboardInsideBoxSet = true;
		table6.removeActor(MedicalCupboardInsideBoxImage);
		table6.removeActor(MedicalCupboardInsideBoxKeyImage);
		MedicalCupboardInsideBoxOpenImage = new Image(MedicalCupboardInsideBoxOpenTexture);
		MedicalCupboardInsideBoxOpenImage.setPosition(AssetsHelper.convertWidth(130),AssetsHelper.convertHeight(54));
		table6.addActor(MedicalCupboardInsideBoxOpenImage);
		
		game.IDcardImage = new Image(IDcardTexture);
		game.IDcardImage.setPosition(AssetsHelper.convertWidth(150),AssetsHelper.convertHeight(64));
		table6.addActor(game.IDcardImage);
		
		game.IDcardImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
				// Clearing this flag stops later visits from redrawing the card once it has been
				// taken.
				MedicalCupboardOpen = false;
				table6.removeActor(game.IDcardImage);
				game.IDcardImage = new Image(IDcardTexture);
				game.IDcardImage.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
						selectInventory(game.IDcardImage,1);
						return false;
					}	
				});
				addToInventory(game.IDcardImage,game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(6),game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(10));
				return false;
			}	
		});
		
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
	}
	
	private void IDcardInsideBoxClickHndlr() {
		game.playSound(game.buttonClickSound);
		MedicalCupboardInsideBoxOpenImage = new Image(MedicalCupboardInsideBoxOpenTexture);
		MedicalCupboardInsideBoxOpenImage.setPosition(AssetsHelper.convertWidth(100),AssetsHelper.convertHeight(90));
		table6.addActor(MedicalCupboardInsideBoxOpenImage);
		
		IDcardInsideBoxImage = new Image(IDcardInsideBoxTexture);
		IDcardInsideBoxImage.setPosition(AssetsHelper.convertWidth(100),AssetsHelper.convertHeight(90));
		table6.addActor(IDcardInsideBoxImage);
		
		IDcardInsideBoxImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int iPointer, int iButton) {
						IDcardInsideBoxClickHndlr();
						return false;
												
				}	
			});
		game.iStrip.setZIndex(20);
		game.adsFreeLImage.setZIndex(20);
	}
	/**
	 * Appends an item to the shared inventory: it joins the strip at the given spot and is
	 * recorded at the current inventoryboxIndex, which then advances. Callers compute the spot
	 * from that index before calling.
	 */
	private void addToInventory(Image inventoryObj,float inventoryx,float inventoryy) {
		game.playSound(game.inventorySound);
		game.iStrip.addActor(inventoryObj);
		System.out.println("inventoryx: "+game.inventoryboxArray[game.inventoryboxIndex][0] + "inventoryy: "+game.inventoryboxArray[game.inventoryboxIndex][0] );
        inventoryObj.setPosition(inventoryx,inventoryy);
        game.inventoryObjArray[game.inventoryboxIndex] = inventoryObj;
        game.inventoryboxIndex++;
	}
	/**
	 * Handles a tap on an inventory item. Box row column 1 is the highlighted look and column 0
	 * the plain one. Slots 1 and 2 toggle when the same item is tapped again; in slot 1, choosing
	 * a new item first unhighlights the old one. Slots 3 and 4 are only assigned.
	 */
	private void selectInventory(Image inventoryObj,int inventoryindx) {
		game.playSound(game.inventorySelectSound);
		Image tempImg = null;
		if(inventoryindx==1){
			tempImg = game.inventorySelectObj1;
		}
		else if(inventoryindx==2){
			tempImg = game.inventorySelectObj2;
		}
		// Tapping the already selected item deselects it
		if(tempImg == inventoryObj){
			// The scan runs one past the last filled index, up to and including inventoryboxIndex.
			for (int y = 0; y< game.inventoryboxIndex+1; y++)
	        {
	            if (game.inventoryObjArray[y] == tempImg)
	            {
	                game.inventoryboxArray[y][1].setVisible(false);
	                game.inventoryboxArray[y][0].setVisible(true);
	            }
	        }
			
			if(inventoryindx==1){
				game.inventorySelectObj1 = null;
			}
			else if(inventoryindx==2){
				game.inventorySelectObj2 = null;
			}

			return;
		}
		// Only slot 1 clears the previous highlight, so at most one item in slot 1 looks selected.
		if(inventoryindx==1 ){
			if(game.inventorySelectObj1 != null){
			for (int y = 0; y < game.inventoryboxIndex+1; y++)
	        {
	            if (game.inventoryObjArray[y] == game.inventorySelectObj1)
	            {
	                game.inventoryboxArray[y][1].setVisible(false);
	                game.inventoryboxArray[y][0].setVisible(true);
	            }
	        }
			}
			game.inventorySelectObj1 = inventoryObj;
		}
		else if(inventoryindx==2){
			game.inventorySelectObj2 = inventoryObj;
		}
		else if(inventoryindx==3){
			game.inventorySelectObj3 = inventoryObj;
		}
		else if(inventoryindx==4){
			game.inventorySelectObj4 = inventoryObj;
		}
		// Highlights every box holding the chosen item.
		for (int y = 0; y< game.inventoryboxIndex+1; y++)
        {
            if (game.inventoryObjArray[y] == inventoryObj)
            {
                game.inventoryboxArray[y][1].setVisible(true);
            }
        }
	}

	/**
	 * Each frame clears the screen, advances the stage with the frame time capped at 1/30 s, so a
	 * 0.1 s stall advances actions by only about 0.033 s, and draws it. The counters below count
	 * frames, not seconds, so their timing depends on the frame rate.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(.2f, .2f, .2f, 1);
		  Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		  ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1f/30f));
		ui.draw();
		
		if(game.maskPicSet){
			game.maskPicindx++;
			// The mask picture is removed when its frame counter reaches 200.
			if(game.maskPicindx == 200){
				game.removeMaskPic();
			}
		}
		game.fulladdindx = game.fulladdindx +1;
		// game.ShowFullScreenAdHndlr is called on every ten-thousandth frame of the shared
		// counter.
		if(game.fulladdindx % 10000 == 0)
			game.ShowFullScreenAdHndlr();
	}

	/**
	 * No work on resize; the stage keeps the viewport it was built with.
	 */
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * The stage is left in place on hide; the next show() disposes it and builds a new one.
	 */
	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// Only the stage and the skin are disposed. Textures come from AssetsHelper fields and are
		// not released here.
		ui.dispose();
		skin.dispose();
		       
	}

}

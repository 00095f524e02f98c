/*
 * Runs the reception room screen of the escape game on a scene2d stage. show() builds the
 * background, doors, desk and pickable items each time the screen is shown. Each tap on them opens
 * a close-up, built as a Table overlay on the stage and removed again by its back arrow or close
 * button. Puzzle progress is kept in boolean flags and counters on this object and in shared
 * fields of the game object, such as the selected inventory slots, the inventory arrays and the
 * shared item images; the flags decide what a rebuilt room and its close-ups show again. Items
 * enter the shared inventory strip through addToInventory and are chosen through selectInventory,
 * and puzzles compare game.inventorySelectObj1..4 against those shared images. render() drives
 * frame-counted timers for the warning, the lost-key and escape endings, and the full-screen ad.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Implements the libGDX Screen callbacks. State held in fields lasts between show() calls on the
 * same instance, which is how progress survives leaving and re-entering the room.
 */
public class ReceptionRoom implements Screen {

	/**
	 * Other code reaches this stage as game.receptionRoom.ui, as the book and paper overlays below
	 * do when the reception room is current.
	 */
	public Stage ui;
	/**
	 * Shared game object: sounds, inventory arrays, selected slots, other screens and shared item
	 * images all live there.
	 */
	HospitalEscape game;	
	
	/**
	 * Texture references copied from AssetsHelper in show(); this class neither loads nor owns
	 * them.
	 */
	private Texture receptionbgTexture, cmTableTexture, exitDoorTexture, receptionRoomDoorTexture, matTexture,
	receptionDoor1Texture, receptionDoor2Texture, receptionTableTexture, coffeeMachineFrontTexture, coffeeMachineCodeTexture, 
	coffeeMachineCoderTexture, codeTexture1, codeTexture2, codeTransTexture, greenBarTexture, key1Texture, ExitDoor1Texture, 
	ExitDoorFrontBgTexture, ExitDoorSecurityTexture, ExitDoorTextTexture, remoteTexture, remoteBackTexture, remoteBackOpenTexture, 
	remoteFrontTexture, extrapanelTexture, closeBtnTexture, RemoteInventoryTexture, ReceptionTableBackViewTexture, 
	ReceptionTableBackTopTexture, RecptinsDrawerOpenTexture, PaperTexture, Paper1Texture, Paper2Texture, Paper3Texture, 
	Paper4Texture, Paper5Texture, Paper6Texture, PaperWithNumberTexture, RemoteCell1Texture, RemoteCell2Texture, 
	StaffExitDoorsBgTexture, StaffRoomDoorFrontTexture,  StaffRoomDoorFrontOpenTexture, StaffRoomLinkDoorTexture,
	StaffExitDoorTexture, StaffExitDoorOpenTexture, StaffExitDoorsLinkTexture, StaffExitDoorBgTexture, storeRoomFrontTexture, storeRoomFrontOpenTexture, 
	storeRoomFrontBgTexture,StaffRoomDoorGlassBigTexture, StaffRoomDoorGlassTexture, StaffRoomDoorGlassBrokenBigTexture, 
	StaffRoomDoorGlassBrokenTexture,DoorForGlassTexture, LostKeyTexture, ReplayGameTexture,MainDoorKeyOffTexture,
	HangingKeyTexture, HangingKey2Texture, HangingKey3Texture, SDKeyTexture, KeyFallinAreaNoMatTexture, 
	KeyFallinAreaWithMatTexture, PlayAgainTexture,RateUsTexture, WarningTexture, RemoteLargeTexture, KeySmallTexture,
	CodeBoxSmallTexture, CodeBoxTexture, GreenDotTexture, transperentTexture,receptionDoor1OpenTexture, 
	receptionDoor2OpenTexture, receptionBookTexture, receptionBookOpenTexture,compTexture,secretBoxTexture,
	secretBoxKeyTexture, arrow1Texture, arrow2Texture, arrow3Texture, arrow4Texture,escapeTexture,OffMatTexture;
	
	private Skin skin;
	/**
	 * codeimgindx and staffcodeimgindx count digits typed into codeenterArray and
	 * staffcodeenterArray. rodClickcnt and paperClickcnt step through image sequences.
	 * warningindx, escapeindx and lostKeyindx count rendered frames for timed events.
	 */
	private int codeimgindx = 0, codeenterArray[], rodClickcnt = 0, paperClickcnt = 0, warningindx = 0, 
			staffcodeenterArray[], staffcodeimgindx = 0,escapeindx = 0,lostKeyindx = 0;
	private Image receptionbgImage, cmTableImage, exitDoorImage, receptionRoomDoorImage, receptionDoor1Image, 
				  receptionDoor2Image, receptionTableImage, coffeeMachineFrontImage, coffeeMachineCodeImage, codeImage1,
				  coffeeMachineCoderImage, key1Image, compImage,  codeTransImage, greenBarImage, ExitDoor1Image, 
				  ExitDoorFrontBgImage, ExitDoorSecurityImage, ExitDoorTextImage, arrow1Image,arrow2Image,arrow3Image,
				  arrow4Image, remoteImage,remoteBackImage, remoteBackOpenImage, remoteFrontImage,extrapanelImage, 
				  closeBtnImage, ReceptionTableBackViewImage, ReceptionTableBackTopImage, 
				  RecptinsDrawerOpenImage, Paper1Image, PaperWithNumber7Image, Paper2Image, Paper3Image, Paper4Image, 
				  Paper5Image, Paper6Image, RemoteCell1Image, RemoteCell2Image, RemoteLargeImage, StaffExitDoorsBgImage,
				  StaffExitDoorBgImage, StaffRoomDoorFrontImage,StaffExitDoorImage,StaffRoomLinkDoorImage,escapeImage,
				  StaffExitDoorOpenImage, StaffExitDoorsLinkImage, storeRoomFrontImage, storeRoomFrontOpenImage, 
				  StaffRoomDoorGlassBigImage, StaffRoomDoorGlassImage, StaffRoomDoorGlassBrokenBigImage, LostKeyImage,
				  StaffRoomDoorGlassBrokenImage,DoorForGlassImage,HangingKeyImage,KeyFallinAreaNoMatImage,
				  HangingKey3Image, SDKeyImage,HangingKey2Image, storeRoomFrontBgImage,KeyFallinAreaWithMatImage,OffMatImage,
				  MainDoorKeyOffImage, matImage,WarningImage,ReplayGameImage,PlayAgainImage,GreenDotImage,secretBoxImage,
				  transperentImage,CodeBoxImage,CodeBoxSmallImage,secretBoxKeyImage,receptionBookOpenImage;
	
	/**
	 * Touch targets of the two keypads, indexed by digit: the position of the tapped actor in the
	 * array is the digit that gets recorded.
	 */
	private Image codeArray[],staffCodeArray[];
	/**
	 * One overlay panel per close-up. Each is reassigned whenever its view is opened again, so
	 * handlers always act on the panel built last.
	 */
	private Table table1, table2, tableTxt,table3, table4,table5, table6, table7, table8, table9,stafftableTxt,
	table10,table11,table12,table13;
	private Label coffeeCodeText, codeEnterText;
	/**
	 * Puzzle progress flags. They persist across show() calls and decide what the room and its
	 * close-ups rebuild; for example, remoteSet keeps the remote off the desk once it has been
	 * picked up.
	 */
	private boolean key1Set = false, key1InventorySet = false,key2Set = false,remoteSet = false, remoteCell1 = false, 
			remoteCell2 = false, storeRoomOpen = false,staffRoomOpen = false, SDKeykeyFalling = false,
			StaffRoomDoorGlassBroken = false, staffdoorkeySet = false, staffdoorkeyFell = false, 
			ReceptionTablekeySet = false, matSet = false, PaperVisible = false, receptionBookSet = false, 
			RemoteOpen = false, receptionBookOpen = false, warningSet = false, escapeImageSet = false,
			PaperImageSet = false, LostKey = false;
	
	/**
	 * Gates creation of the stage in show(); while it is false, each show() replaces the stage.
	 */
	private Boolean init = false;
	
	/**
	 * Keeps only the game reference; every actor is built later, in show().
	 */
	public ReceptionRoom(HospitalEscape gam) {
		game = gam;
	}

	@Override
	public void show() {	

		// Handlers below compare game.curRoom with these room names to pick the stage on which
		// overlays opened from the inventory are placed.
		game.curRoom = "ReceptionRoom";
		
		// Each texture is a shared reference from AssetsHelper; nothing here loads it.
		receptionbgTexture = AssetsHelper.receptionbgTexture;
		cmTableTexture = AssetsHelper.cmTableTexture;
		exitDoorTexture = AssetsHelper.exitDoorTexture;
		receptionRoomDoorTexture = AssetsHelper.receptionRoomDoorTexture;
		receptionDoor1Texture = AssetsHelper.receptionDoor1Texture;
		receptionDoor2Texture = AssetsHelper.receptionDoor1Texture;
		receptionTableTexture = AssetsHelper.receptionTableTexture;
		coffeeMachineFrontTexture = AssetsHelper.coffeeMachineFrontTexture;
		coffeeMachineCodeTexture = AssetsHelper.coffeeMachineCodeTexture;
		coffeeMachineCoderTexture = AssetsHelper.coffeeMachineCoderTexture;
		codeTexture1 = AssetsHelper.codeTexture1;
		codeTexture2 = AssetsHelper.codeTexture2;
		codeTransTexture = AssetsHelper.codeTransTexture;
		greenBarTexture = AssetsHelper.greenBarTexture;
		key1Texture = AssetsHelper.key1Texture;
		ExitDoor1Texture = AssetsHelper.ExitDoor1Texture;
		ExitDoorFrontBgTexture = AssetsHelper.ExitDoorFrontBgTexture;
		ExitDoorSecurityTexture = AssetsHelper.ExitDoorSecurityTexture;
		ExitDoorTextTexture = AssetsHelper.ExitDoorTextTexture;
		remoteTexture = AssetsHelper.remoteTexture;
		extrapanelTexture = AssetsHelper.extrapanelTexture;
		closeBtnTexture = AssetsHelper.closeBtnTexture;
		remoteFrontTexture = AssetsHelper.remoteFrontTexture;
		remoteBackTexture = AssetsHelper.remoteBackTexture;
		remoteBackOpenTexture = AssetsHelper.RemoteBackOpenTexture;
		RemoteInventoryTexture = AssetsHelper.RemoteInventoryTexture;
		ExitDoorTextTexture = AssetsHelper.ExitDoorTextTexture;
		ReceptionTableBackViewTexture = AssetsHelper.ReceptionTableBackViewTexture;
		ReceptionTableBackTopTexture = AssetsHelper.ReceptionTableBackTopTexture;
		RecptinsDrawerOpenTexture = AssetsHelper.RecptinsDrawerOpenTexture;
		PaperTexture = AssetsHelper.PaperTexture;
		Paper1Texture = AssetsHelper.Paper1Texture;
		Paper2Texture = AssetsHelper.Paper2Texture;
		Paper3Texture = AssetsHelper.Paper3Texture;
		Paper4Texture = AssetsHelper.Paper4Texture;
		Paper5Texture = AssetsHelper.Paper5Texture;
		Paper6Texture = AssetsHelper.Paper6Texture;
		PaperWithNumberTexture = AssetsHelper.PaperWithNumberTexture;
		RemoteCell1Texture = AssetsHelper.RemoteCell1Texture;
		RemoteCell2Texture = AssetsHelper.RemoteCell2Texture;
		storeRoomFrontTexture = AssetsHelper.storeRoomFrontTexture;
		storeRoomFrontOpenTexture = AssetsHelper.storeRoomFrontOpenTexture;
		storeRoomFrontBgTexture = AssetsHelper.storeRoomFrontBgTexture;
		LostKeyTexture = AssetsHelper.LostKeyTexture;
		ReplayGameTexture = AssetsHelper.ReplayGameTexture;
		MainDoorKeyOffTexture = AssetsHelper.MainDoorKeyOffTexture;
		PlayAgainTexture = AssetsHelper.PlayAgainTexture;
		RateUsTexture = AssetsHelper.RateUsTexture;
		WarningTexture = AssetsHelper.WarningTexture;
		RemoteLargeTexture = AssetsHelper.RemoteLargeTexture;
		StaffExitDoorsBgTexture  = AssetsHelper.StaffExitDoorsBgTexture;
		StaffRoomDoorFrontTexture  = AssetsHelper.StaffRoomDoorFrontTexture;
		StaffExitDoorsLinkTexture = AssetsHelper.StaffExitDoorsLinkTexture;
		StaffRoomDoorGlassBigTexture = AssetsHelper.StaffRoomDoorGlassBigTexture;	
		StaffRoomDoorGlassTexture = AssetsHelper.StaffRoomDoorGlassTexture;	
		StaffRoomDoorGlassBrokenBigTexture = AssetsHelper.StaffRoomDoorGlassBrokenBigTexture;
		StaffRoomDoorGlassBrokenTexture = AssetsHelper.StaffRoomDoorGlassBrokenTexture;
		DoorForGlassTexture = AssetsHelper.DoorForGlassTexture;		
		HangingKeyTexture = AssetsHelper.HangingKeyTexture;		
		HangingKey2Texture = AssetsHelper.HangingKey2Texture;		
		HangingKey3Texture = AssetsHelper.HangingKey3Texture;
		SDKeyTexture = AssetsHelper.SDKeyTexture;
		KeyFallinAreaNoMatTexture = AssetsHelper.KeyFallinAreaNoMatTexture;		
		KeyFallinAreaWithMatTexture = AssetsHelper.KeyFallinAreaWithMatTexture;	
		KeySmallTexture = AssetsHelper.KeySmallTexture;
		OffMatTexture = AssetsHelper.OffMatTexture;
		matTexture = AssetsHelper.matTexture;
		StaffRoomDoorFrontOpenTexture = AssetsHelper.StaffRoomDoorFrontOpenTexture;
		StaffExitDoorBgTexture = AssetsHelper.StaffExitDoorBgTexture;
		StaffRoomLinkDoorTexture = AssetsHelper.StaffRoomLinkDoorTexture;
		StaffExitDoorTexture = AssetsHelper.StaffExitDoorTexture;		
		CodeBoxSmallTexture = AssetsHelper.CodeBoxSmallTexture;
		CodeBoxTexture = AssetsHelper.CodeBoxTexture;
		StaffExitDoorOpenTexture = AssetsHelper.StaffExitDoorOpenTexture;
		GreenDotTexture = AssetsHelper.GreenDotTexture;
		transperentTexture = AssetsHelper.transperentTexture;
		receptionDoor1OpenTexture = AssetsHelper.receptionDoor1OpenTexture;
		receptionDoor2OpenTexture = AssetsHelper.receptionDoor2OpenTexture;
		receptionBookTexture = AssetsHelper.receptionBookTexture;
		receptionBookOpenTexture = AssetsHelper.receptionBookOpenTexture;
		compTexture = AssetsHelper.compTexture;
		secretBoxTexture = AssetsHelper.secretBoxTexture;
		secretBoxKeyTexture = AssetsHelper.secretBoxKeyTexture;
		arrow1Texture = AssetsHelper.arrow1Texture;
		arrow2Texture = AssetsHelper.arrow2Texture;
		arrow3Texture = AssetsHelper.arrow3Texture;
		arrow4Texture = AssetsHelper.arrow4Texture;
		escapeTexture = AssetsHelper.escapeTexture;
		
		// While init is false, any earlier stage is disposed and a new one is built. The room's
		// actors are therefore created afresh on each visit, and only the flags above carry
		// progress over.
		if(!init){
			if(ui != null) ui.dispose();
			ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)){

                @Override
                public boolean keyDown(int keyCode) {
                    // The Android back key opens the game menu; the key still passes on to the
                    // stage's normal handling afterwards.
                    if (keyCode == Input.Keys.BACK) {
                        			game.showMenuOptions();
                    }
                    return super.keyDown(keyCode);
                }
            };
		}	
		
		System.out.println("assumedWidth: "+AssetsHelper.assumedWidth+" assumedHeight "+AssetsHelper.assumedHeight);
		
		// Routes touches to this stage; without it none of the listeners added below would fire.
		Gdx.input.setInputProcessor(ui);
		
		// The skin supplies the Label style for keypad digits. It is created once and kept on
		// later visits.
		if(skin == null) skin = new Skin(Gdx.files.internal("data/uiskin.json"));	
		
		// Actors are added in drawing order, background first, so each later image is drawn on top
		// of the earlier ones.
		receptionbgImage = new Image(receptionbgTexture);
		receptionbgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		ui.addActor(receptionbgImage);

		cmTableImage = new Image(cmTableTexture);
		cmTableImage.setPosition(AssetsHelper.convertWidth(192), AssetsHelper.convertHeight(114));
		ui.addActor(cmTableImage);
		
		exitDoorImage = new Image(exitDoorTexture);
		exitDoorImage.setPosition(AssetsHelper.convertWidth(270), AssetsHelper.convertHeight(148));
		ui.addActor(exitDoorImage);
		
		receptionRoomDoorImage = new Image(receptionRoomDoorTexture);
		receptionRoomDoorImage.setPosition(AssetsHelper.convertWidth(348), AssetsHelper.convertHeight(116));
		ui.addActor(receptionRoomDoorImage);

		receptionDoor1Image = new Image(receptionDoor1Texture);
		// Every touchDown here returns false, so no touch focus is taken and each tap is handled
		// on touch-down alone.
		receptionDoor1Image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				receptionDoor1ClickHndlr();
				return false;
			}
		});
		receptionDoor1Image.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(108));
		ui.addActor(receptionDoor1Image);
		
		receptionDoor2Image = new Image(receptionDoor2Texture);
		receptionDoor2Image.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(108));
		ui.addActor(receptionDoor2Image);
		receptionDoor2Image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				receptionDoor2ClickHndlr();
				return false;
			}
		});
		
		receptionTableImage = new Image(receptionTableTexture);
		receptionTableImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(10));
		ui.addActor(receptionTableImage);

		// The remote sits on the desk only until it is picked up; remoteSet then stops it from
		// being rebuilt.
		if(!remoteSet){
			remoteImage = new Image(remoteTexture);
			remoteImage.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(114));
			ui.addActor(remoteImage);
			remoteImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					remoteClickHndlr();
					return false;
				}
			});
		}
		
		// The shared inventory strip is added after the room scene so it draws above it. Adding it
		// here moves it off whichever stage held it before, since an actor has only one parent.
		ui.addActor(game.iStrip);

		cmTableImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				cmTableClickHndlr();
				return false;
			}
		});
			
		exitDoorImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				exitDoorClickHndlr();
				return false;
			}
		});
		
		receptionRoomDoorImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The room door leads back to the home page screen.
				game.playSound(game.doorClickSound);
				game.setScreen(game.homePage);
				return false;
			}
		});
		
		receptionTableImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Once the paper has been taken from the drawer, a desk tap opens the back view
				// with the drawer already open, so the drawer key is not needed again.
				if(!ReceptionTablekeySet){
				 receptionTableClickHndlr();
				}else{
				 receptionTableClickHndlr();
		         ReceptionTableBackTopClickHndlr();
				}
				return false;
			}
		});
		
	
		// The book is placed only until it has been collected; receptionBookSet then keeps it out
		// of the rebuilt room.
		if(!receptionBookSet){
		game.receptionBookImage = new Image(receptionBookTexture);
		game.receptionBookImage.setPosition(AssetsHelper.convertWidth(188), AssetsHelper.convertHeight(42));
		ui.addActor(game.receptionBookImage);
		game.receptionBookImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				receptionBookClickHndlr();
				return false;
			}
		});
		}

		compImage = new Image(compTexture);
		compImage.setPosition(AssetsHelper.convertWidth(26), AssetsHelper.convertHeight(126));
		ui.addActor(compImage);
		
		// Positions are given in the AssetsHelper design space and scaled by convertWidth and
		// convertHeight; 28*9 puts the ad image 252 design units up.
		game.adsFreeLImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(28*9));	
		ui.addActor(game.adsFreeLImage);
			
		ui.addActor(game.VideoHelpBtnImage);
		
	}
	
		/**
		 * Opens the coffee machine close-up in table1. If the code has been solved (key1Set) but
		 * the key has not been taken, the secret box and key are added again, because table1 is
		 * rebuilt on every visit. The coder panel opens the keypad only until the code is solved.
		 */
		private void cmTableClickHndlr() {
			
			game.playSound(game.buttonClickSound);
			
			table1 = new Table();
			ui.addActor(table1);
			
			coffeeMachineFrontImage = new Image(coffeeMachineFrontTexture);
			coffeeMachineFrontImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			table1.addActor(coffeeMachineFrontImage);
			
			coffeeMachineCoderImage = new Image(coffeeMachineCoderTexture);
			coffeeMachineCoderImage.setPosition(AssetsHelper.convertWidth(177), AssetsHelper.convertHeight(244));
			table1.addActor(coffeeMachineCoderImage);
		
			if(!key1InventorySet&&key1Set){
				
				secretBoxImage = new Image(secretBoxTexture);
				secretBoxImage.setPosition(AssetsHelper.convertWidth(264), AssetsHelper.convertHeight(170));
				table1.addActor(secretBoxImage);
				
				key1Image = new Image(secretBoxKeyTexture);
				key1Image.setPosition(AssetsHelper.convertWidth(272), AssetsHelper.convertHeight(170));
				table1.addActor(key1Image);
				// Taking the key removes it from the close-up and creates the store room key icon,
				// which selects itself into slot 1 when tapped. The icon is stored at the next
				// inventory box, and key1InventorySet stops the key from being offered again.
				key1Image.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

						table1.removeActor(key1Image);
						
						game.storeRoomkeyImage = new Image(KeySmallTexture);
						game.storeRoomkeyImage.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								System.out.println("storeRoomkeyImage");
								selectInventory(game.storeRoomkeyImage,1);
								return false;
							}});
						
						key1InventorySet = true;
						// Position is the box at the current inventoryboxIndex plus a 6-unit
						// inset. addToInventory then advances the index, so the next item lands in
						// the next box.
						addToInventory(game.storeRoomkeyImage, game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(6), game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(6));

						
						return false;
					}
				});
			}
			
			arrow1Image = new Image(arrow4Texture);
			arrow1Image.setPosition(AssetsHelper.convertWidth(60), AssetsHelper.convertHeight(130));
			table1.addActor(arrow1Image);
			
			// The listener is attached only before the code is solved. The inner check stops taps
			// made after solving, while this same close-up is still open, from reopening the
			// keypad.
			if(!key1Set){
			  coffeeMachineCoderImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if(!key1Set)coffeeMachineFrontClickHndlr();
					return false;	
					}
				});
			}
			
			arrow1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					game.playSound(game.buttonClickSound);
					
					ui.getRoot().removeActor(table1);	
					return false;	
					}
				});

			// setZIndex with an index past the last child moves the actor to the end of the draw
			// order. Raising the strip and the ad image keeps them above the overlay just added.
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);
		}

		/**
		 * Opens the keypad in table2, with a separate tableTxt above it for typed digits. Each key
		 * is three actors: a button image, a digit Label, and a transparent image on top that
		 * holds the listener and is stored in codeArray at its digit. After the fourth digit the
		 * entry is checked against game.codegenertArray. A match closes the keypad and shows the
		 * key on table1; a miss clears the entry for a new try.
		 */
		private void coffeeMachineFrontClickHndlr() {
			
			game.playSound(game.buttonClickSound);

			table2 = new Table();

			ui.addActor(table2);
			
			tableTxt = new Table();

			ui.addActor(tableTxt);		
			tableTxt.setPosition(AssetsHelper.convertWidth(184), AssetsHelper.convertHeight(174));
			
			coffeeMachineCodeImage = new Image(coffeeMachineCodeTexture);
			coffeeMachineCodeImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			table2.addActor(coffeeMachineCodeImage);
			
			// Fresh arrays and a zero index each time the keypad opens, so a half-typed code from
			// an earlier opening is dropped.
			codeArray = new Image[10];
			codeenterArray = new int[10];
			codeimgindx = 0;
		
			for(int i=0;i<10;i++){
						
				// Even and odd digits alternate between the two button textures.
				if(i%2==0){
					codeImage1 = new Image(codeTexture1);
				}else{
					codeImage1 = new Image(codeTexture2);					
				}
				
				// x = (i%5+1)*40+80, and y = (10-i)/6*40+110 using integer division. Digits 0–4
				// give (10-i)/6 = 1 and sit on the upper row at y 150; digits 5–9 give 0 and sit
				// at y 110. For example, i=3 lands at x 240, y 150, and i=5 at x 120, y 110.
				codeImage1.setPosition(AssetsHelper.convertWidth((i%5+1)*40+80), AssetsHelper.convertHeight((float) (Math.floor((9-i+1)/6)*40+110)));
				table2.addActor(codeImage1);
				
				coffeeCodeText = new Label(Integer.toString(i), skin);
				// Each label is offset 8 right and 8 down from its button.
				coffeeCodeText.setBounds(AssetsHelper.convertWidth((i%5+1)*40+88), AssetsHelper.convertHeight((float) (Math.floor((9-i+1)/6)*40+102)), AssetsHelper.convertWidth(260), AssetsHelper.convertHeight(40));
				coffeeCodeText.setWrap(true);
				table2.addActor(coffeeCodeText);
				
				// The transparent image is added last so it is the topmost actor at that spot and
				// receives the tap, not the label or the button under it.
				codeTransImage = new Image(codeTransTexture);
				codeTransImage.setPosition(AssetsHelper.convertWidth((i%5+1)*40+80), AssetsHelper.convertHeight((float) (Math.floor((9-i+1)/6)*40+110)));
				table2.addActor(codeTransImage);
				
				codeArray[i] = codeTransImage;
				codeArray[i].addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
						enterCode((Image) (event.getListenerActor()));	
						// Only the fourth digit triggers a check; earlier taps just append a
						// digit.
						if(codeimgindx==4){
							System.out.println("validateCode "+validateCode());
							if(validateCode()){
								// On a correct code the remote is taken out of the inventory and
								// slot 1 is cleared, whatever is selected at the time.
								game.removeFromInventory(game.RemoteInventoryImage);	
								game.inventorySelectObj1 = null;
								key1Set = true;
								greenBarImage = new Image(greenBarTexture);
								greenBarImage.setPosition(AssetsHelper.convertWidth(191), AssetsHelper.convertHeight(226));
								
								table2.addActor(greenBarImage);			

								tableTxt.setZIndex(10);
								ui.getRoot().removeActor(tableTxt);
								
								// The keypad and its digits close, but table1 stays open, so the
								// secret box and key appear in the machine close-up that is still
								// on screen.
								ui.getRoot().removeActor(table2);	
								
								game.playSound(game.keyFallingSound);
								
								secretBoxImage = new Image(secretBoxTexture);
								secretBoxImage.setPosition(AssetsHelper.convertWidth(264), AssetsHelper.convertHeight(170));
								table1.addActor(secretBoxImage);
								
								key1Image = new Image(secretBoxKeyTexture);
								key1Image.setPosition(AssetsHelper.convertWidth(272), AssetsHelper.convertHeight(170));
								table1.addActor(key1Image);
								key1Image.addListener(new InputListener() {
									@Override
									public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
										table1.removeActor(key1Image);
										game.storeRoomkeyImage = new Image(KeySmallTexture);
										game.storeRoomkeyImage.addListener(new InputListener() {
											@Override
											public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
												System.out.println("storeRoomkeyImage");
												selectInventory(game.storeRoomkeyImage,1);
												
												return false;
											}});
										key1InventorySet = true;
										addToInventory(game.storeRoomkeyImage, game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(6), game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(6));
																			
										return false;
									}
								});
							}else{
								// Wrong code: the entry array, the counter and the shown digits
								// are reset, and tableTxt is placed back at its start position.
								codeenterArray = new int[10];
								codeimgindx=0;
								tableTxt.clear();
							 tableTxt.setPosition(AssetsHelper.convertWidth(184), AssetsHelper.convertHeight(174));
							}
						}
						
						return false;
					}
				});	
			}
			
			arrow1Image = new Image(arrow4Texture);
			arrow1Image.setPosition(AssetsHelper.convertWidth(60), AssetsHelper.convertHeight(130));
			table2.addActor(arrow1Image);
			
			arrow1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					game.playSound(game.buttonClickSound);

					ui.getRoot().removeActor(tableTxt);
					ui.getRoot().removeActor(table2);
					return false;	
					}
				});
			
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);

		}
		
		/**
		 * Finds the tapped image in codeArray; its index is the digit. The digit is stored at
		 * codeimgindx, which then advances. A Label for it goes into tableTxt at x =
		 * codeimgindx*10, so the first digit sits at 10 and the second at 20.
		 */
		private void enterCode(Image codeimg) {
		
			game.playSound(game.enterCodeSound);
			
			for(int i=0;i<codeArray.length;i++)	{
				if(codeArray[i]==codeimg){
					
					codeenterArray[codeimgindx] = i;
					codeimgindx++; 
				}
			}
		
			codeEnterText = new Label(Integer.toString(codeenterArray[codeimgindx-1]), skin);
			codeEnterText.setBounds(AssetsHelper.convertWidth(codeimgindx*10), AssetsHelper.convertHeight(0), AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(40));
			codeEnterText.setWrap(true);
			tableTxt.addActor(codeEnterText);
		}
		
		/**
		 * All ten slots are compared with game.codegenertArray. enterCode fills only the first
		 * four, and the rest stay 0 from the fresh array made when the keypad opened.
		 */
		private boolean validateCode() {	
			boolean validcode = true;
			for(int i=0;i<codeenterArray.length;i++)	{
				if(game.codegenertArray[i]!=codeenterArray[i])validcode = false ;
			}
			return validcode;
		}

		/**
		 * Close-up of the main exit door in table3. Tapping the door adds a second layer (table4)
		 * with the security panel and its text and plays a knock.
		 */
		private void exitDoorClickHndlr() {
			
			game.playSound(game.doorClickSound);

			table3 = new Table();
			ui.addActor(table3);
			
			ExitDoorFrontBgImage = new Image(ExitDoorFrontBgTexture);
			ExitDoorFrontBgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			table3.addActor(ExitDoorFrontBgImage);
			
			ExitDoor1Image = new Image(ExitDoor1Texture);
			ExitDoor1Image.setPosition(AssetsHelper.convertWidth(144), AssetsHelper.convertHeight(40));
			table3.addActor(ExitDoor1Image);

			arrow1Image = new Image(arrow4Texture);
			arrow1Image.setPosition(AssetsHelper.convertWidth(60), AssetsHelper.convertHeight(140));
			table3.addActor(arrow1Image);
			
			ExitDoor1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					ExitDoor1ClickHndlr();
					return false;	
					}
				});
			
			arrow1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.buttonClickSound);
					ui.getRoot().removeActor(table3);	
					return false;	
					}
				});
			
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);

		}
		
		/**
		 * table4 is added over table3; its back arrow removes only table4, which returns to the
		 * door view.
		 */
		private void ExitDoor1ClickHndlr() {
			
			game.playSound(game.doorClickSound);

			table4 = new Table();
			ui.addActor(table4);

			ExitDoorSecurityImage = new Image(ExitDoorSecurityTexture);
			ExitDoorSecurityImage.setPosition(AssetsHelper.convertWidth(144), AssetsHelper.convertHeight(40));
			table4.addActor(ExitDoorSecurityImage);

			ExitDoorTextImage = new Image(ExitDoorTextTexture);
			ExitDoorTextImage.setPosition(AssetsHelper.convertWidth(76), AssetsHelper.convertHeight(126));
			table4.addActor(ExitDoorTextImage);

			arrow1Image = new Image(arrow4Texture);
			arrow1Image.setPosition(AssetsHelper.convertWidth(60), AssetsHelper.convertHeight(140));
			table4.addActor(arrow1Image);
			
			arrow1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.buttonClickSound);

					ui.getRoot().removeActor(table4);	
					return false;	
					}
				});
			
			game.playSound(game.knockSound);
			
			game.iStrip.setZIndex(20);
			
		}
		
		/**
		 * Moves the remote from the desk into the inventory. It is reached from the desk image in
		 * show() or from the large remote in the desk back view. The inventory icon's listener
		 * decides by state: with both cells fitted it selects the remote into slot 1, otherwise it
		 * opens the remote view unless that view is already open.
		 */
		private void remoteClickHndlr() {

			// An empty table5 is added now; RemoteInventoryClickHndlr replaces or re-adds table5
			// when the remote is opened.
			table5 = new Table();
			ui.addActor(table5);
			
			ui.getRoot().removeActor(remoteImage);
			
			game.RemoteInventoryImage = new Image(RemoteInventoryTexture);
			game.RemoteInventoryImage.setPosition(AssetsHelper.convertWidth(-15), AssetsHelper.convertHeight(0));	
			addToInventory(game.RemoteInventoryImage, game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(6), game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(6));
			// remoteSet stops show() and the desk back view from offering the remote again.
			remoteSet = true;
			game.RemoteInventoryImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					System.out.println("remoteCell1: "+remoteCell1+" remoteCell2: "+remoteCell2+" RemoteOpen: "+RemoteOpen);
				if(remoteCell1&&remoteCell2){	
					selectInventory(game.RemoteInventoryImage,1);
					}else if(!RemoteOpen){
					RemoteInventoryClickHndlr();
					}
					return false;	
					}
				});
			
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);
		}

		/**
		 * Moves the book into the inventory. A new Image replaces game.receptionBookImage so the
		 * inventory copy gets its own listener, which opens the book view unless it is already
		 * open.
		 */
		private void receptionBookClickHndlr() {
			
			receptionBookSet = true;
			ui.getRoot().removeActor(game.receptionBookImage);
			
			game.receptionBookImage = new Image(receptionBookTexture);		
			game.receptionBookImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if(!receptionBookOpen){
						receptionBookInventoryClickHndlr();
					}
					return false;	
					}
				});
			// Inset is 6 across and 8 up inside the current inventory box.
			addToInventory(game.receptionBookImage, game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(6), game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(8));
			
		}

		/**
		 * Shows the open book on the stage of whichever room is current, because the inventory
		 * strip moves between rooms. receptionBookOpen blocks a second overlay until the close
		 * button clears it.
		 */
		private void receptionBookInventoryClickHndlr() {
			
			game.playSound(game.buttonClickSound);

			receptionBookOpen = true;
			
			ui.getRoot().removeActor(game.receptionBookImage);
			
			table11 = new Table();
			// The overlay goes on the stage of the room named in game.curRoom; a name that is not
			// in this list leaves table11 unattached.
			if(game.curRoom=="HomePage"){
				game.homePage.ui.addActor(table11);	
			}else if(game.curRoom=="ReceptionRoom"){
				game.receptionRoom.ui.addActor(table11);
			}else if(game.curRoom=="StoreRoom"){
				game.storeRoom.ui.addActor(table11);
			}else if(game.curRoom=="StaffRoom"){
				game.staffRoom.ui.addActor(table11);
			}

			extrapanelImage = new Image(extrapanelTexture);
			extrapanelImage.setPosition(AssetsHelper.convertWidth(-15), AssetsHelper.convertHeight(0));
			table11.addActor(extrapanelImage);

			closeBtnImage = new Image(closeBtnTexture);
			closeBtnImage.setPosition(AssetsHelper.convertWidth(349), AssetsHelper.convertHeight(226));
			table11.addActor(closeBtnImage);
			
			receptionBookOpenImage = new Image(receptionBookOpenTexture);
			receptionBookOpenImage.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(68));
			table11.addActor(receptionBookOpenImage);

			closeBtnImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.buttonClickSound);

					receptionBookOpen = false;
					// Removal uses the same room lookup, so the overlay is taken off the stage of
					// the room that is current when closing.
					if(game.curRoom=="HomePage"){
						game.homePage.ui.getRoot().removeActor(table11);	
					}else if(game.curRoom=="ReceptionRoom"){
						game.receptionRoom.ui.getRoot().removeActor(table11);	
					}else if(game.curRoom=="StoreRoom"){
						game.storeRoom.ui.getRoot().removeActor(table11);	
					}else if(game.curRoom=="StaffRoom"){
						game.staffRoom.ui.getRoot().removeActor(table11);	
					}

					return false;	
					}
				});
						
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);
		}
		
		/**
		 * Opens the remote view. With no cell fitted yet, it builds a new table5 with the panel,
		 * the close button and the remote front. Once a cell is in, it re-adds the existing table5
		 * so the fitted cell images stay. The view goes on this stage in the reception room and on
		 * the stage returned by game.getCurrentScreen() elsewhere, and RemoteOpen blocks reopening
		 * until the close button clears it.
		 */
		private void RemoteInventoryClickHndlr() {
			RemoteOpen = true;
			game.playSound(game.buttonClickSound);
			System.out.println("RemoteInventoryClickHndlr");
			
			if(!remoteCell1&&!remoteCell2){
				table5 = new Table();
				
				// The remote view goes on the stage of the room being shown.
				if(game.curRoom=="ReceptionRoom"){
					ui.addActor(table5);	
				}else{
				 game.getCurrentScreen().addActor(table5);
				}
				
				extrapanelImage = new Image(extrapanelTexture);
				extrapanelImage.setPosition(AssetsHelper.convertWidth(-15), AssetsHelper.convertHeight(0));
				table5.addActor(extrapanelImage);

				closeBtnImage = new Image(closeBtnTexture);
				closeBtnImage.setPosition(AssetsHelper.convertWidth(349), AssetsHelper.convertHeight(226));
				table5.addActor(closeBtnImage);

				remoteFrontImage = new Image(remoteFrontTexture);
				remoteFrontImage.setPosition(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(88));
				table5.addActor(remoteFrontImage);
				
				// Tapping the front turns the remote over by adding the back image on top. Tapping
				// the back then adds the opened back through remoteBackClickHndlr, so the images
				// stack rather than replace each other.
				remoteFrontImage.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						game.playSound(game.buttonClickSound);
						remoteBackImage = new Image(remoteBackTexture);
						remoteBackImage.setPosition(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(88));
						table5.addActor(remoteBackImage);

						remoteBackImage.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								remoteBackClickHndlr();
								return false;	
								}
							});
						return false;	
						}
					});
				
				closeBtnImage.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						game.playSound(game.buttonClickSound);

						// Clearing RemoteOpen lets the inventory icon open the view again; table5
						// is only removed, so its images stay for a later re-add.
						RemoteOpen = false;
						if(game.curRoom=="ReceptionRoom"){
							ui.getRoot().removeActor(table5);	
						}else{
							game.getCurrentScreen().getRoot().removeActor(table5);	
						}
						
						return false;	
						}
					});
			} else{
				if(game.curRoom=="ReceptionRoom"){
					ui.addActor(table5);	
				}else{
				 game.getCurrentScreen().addActor(table5);
				}
			}
				
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);
		}
		
		/**
		 * Stacks the opened back over the closed one in table5; its listener is where cells get
		 * fitted.
		 */
		private void remoteBackClickHndlr() {
			game.playSound(game.buttonClickSound);

			remoteBackOpenImage = new Image(remoteBackOpenTexture);
			remoteBackOpenImage.setPosition(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(88));
			table5.addActor(remoteBackOpenImage);

			remoteBackOpenImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					remoteBackOpenClickHndlr();
					return false;	
					}
				});
			
		}
		
		/**
		 * Fits cells into the opened remote. If the shared cell1 image is selected in slot 1, it
		 * is drawn in the remote at y 152 and removed from the inventory. The same happens for
		 * cell2 selected in slot 2, at y 142. Both can be fitted in one tap if both are selected,
		 * and once both flags are true the inventory icon selects the remote instead of opening
		 * it.
		 */
		private void remoteBackOpenClickHndlr() {
			game.playSound(game.buttonClickSound);

			System.out.println("inventorySelectObj1"+game.inventorySelectObj1+" : "+game.cell1Image);
			System.out.println("inventorySelectObj2"+game.inventorySelectObj2+" : "+game.cell2Image);
			
			if((game.inventorySelectObj1!=null)&&(game.inventorySelectObj1==game.cell1Image)){
				System.out.println("cell1Image");
				RemoteCell1Image = new Image(RemoteCell1Texture);	
				RemoteCell1Image.setPosition(AssetsHelper.convertWidth(203), AssetsHelper.convertHeight(152));
				table5.addActor(RemoteCell1Image);
				game.removeFromInventory(game.cell1Image);
				remoteCell1 = true;		
				game.inventorySelectObj1 = null;
			} 			
			if((game.inventorySelectObj2!=null)&&(game.inventorySelectObj2==game.cell2Image)){	
				System.out.println("cell2Image");
				RemoteCell2Image = new Image(RemoteCell2Texture);
				RemoteCell2Image.setPosition(AssetsHelper.convertWidth(203), AssetsHelper.convertHeight(142));
				table5.addActor(RemoteCell2Image);
				game.removeFromInventory(game.cell2Image);
				remoteCell2 = true;	
				game.inventorySelectObj2 = null;
				}
			if(remoteCell1&&remoteCell2){
			 game.playSound(game.inventorySound);	
			}
		}
		
		/**
		 * Back view of the desk in table6. The large remote is offered here as well while
		 * remoteSet is false. The top drawer opens only with game.keyInBlueAppleInventoryImage
		 * selected in slot 1, and opening it uses up that key.
		 */
		private void receptionTableClickHndlr() {
			
			game.playSound(game.buttonClickSound);

			table6 = new Table();
			ui.addActor(table6);
		
			ReceptionTableBackViewImage = new Image(ReceptionTableBackViewTexture);
			ReceptionTableBackViewImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			table6.addActor(ReceptionTableBackViewImage);
			
			ReceptionTableBackTopImage = new Image(ReceptionTableBackTopTexture);
			ReceptionTableBackTopImage.setPosition(AssetsHelper.convertWidth(46), AssetsHelper.convertHeight(66));
			table6.addActor(ReceptionTableBackTopImage);
			
			if(!remoteSet){
				RemoteLargeImage = new Image(RemoteLargeTexture);
				RemoteLargeImage.setPosition(AssetsHelper.convertWidth(110), AssetsHelper.convertHeight(180));
				table6.addActor(RemoteLargeImage);
				
				RemoteLargeImage.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// Removing the large remote and then calling remoteClickHndlr also takes
						// the small copy in show() off the root, so both views lose the remote.
						table6.removeActor(RemoteLargeImage);
						remoteClickHndlr();
						return false;
					}
				});
			}
			
			arrow1Image = new Image(arrow4Texture);
			arrow1Image.setPosition(AssetsHelper.convertWidth(60), AssetsHelper.convertHeight(140));
			table6.addActor(arrow1Image);
			
			ReceptionTableBackTopImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if((game.inventorySelectObj1!=null)&&(game.inventorySelectObj1==game.keyInBlueAppleInventoryImage)){
					 game.removeFromInventory(game.keyInBlueAppleInventoryImage);	
					 game.inventorySelectObj1=null;	
						ReceptionTableBackTopClickHndlr();
					} 
					return false;
				}
			});
		
			arrow1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.buttonClickSound);

					ui.getRoot().removeActor(table6);	
					return false;	
				}
			});
		
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);

		}
		
		/**
		 * Adds the open drawer over the desk top in table6 and, until it has been taken, the
		 * paper. It needs table6 to exist, which is why the desk listener in show() calls
		 * receptionTableClickHndlr first.
		 */
		private void ReceptionTableBackTopClickHndlr() {
			
			game.playSound(game.buttonClickSound);
			
			RecptinsDrawerOpenImage = new Image(RecptinsDrawerOpenTexture);
			RecptinsDrawerOpenImage.setPosition(AssetsHelper.convertWidth(46), AssetsHelper.convertHeight(50));
			table6.addActor(RecptinsDrawerOpenImage);
			
			if(!ReceptionTablekeySet){
			
			game.PaperImage = new Image(PaperTexture);
			game.PaperImage.setPosition(AssetsHelper.convertWidth(84), AssetsHelper.convertHeight(89));
			table6.addActor(game.PaperImage);
			
			// Taking the paper swaps game.PaperImage for a new inventory copy whose tap opens the
			// paper view. ReceptionTablekeySet is then set, after which the desk opens straight to
			// the open drawer.
			game.PaperImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					table6.removeActor(game.PaperImage);
					
					game.PaperImage = new Image(PaperTexture);
					game.PaperImage.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							if(!PaperImageSet)PaperImageClickHndlr();
							return false;
						}
					});
					// Inset is 12 in both directions within the current box.
					addToInventory(game.PaperImage, game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(12), game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(12));
					
					ReceptionTablekeySet = true;
					 return false;
				}
			});
			}
		}

		/**
		 * Opens the paper on the current room's stage in table13. PaperImageSet blocks a second
		 * overlay until the close button clears it.
		 */
		private void PaperImageClickHndlr() {
			System.out.println("RemoteInventoryClickHndlr");
			
			PaperImageSet = true;

			game.playSound(game.paperSound);

			table13 = new Table();
			if(game.curRoom=="HomePage"){
				game.homePage.ui.addActor(table13);	
			}else if(game.curRoom=="ReceptionRoom"){
				game.receptionRoom.ui.addActor(table13);	
			}else if(game.curRoom=="StoreRoom"){
				game.storeRoom.ui.addActor(table13);	
			}else if(game.curRoom=="StaffRoom"){
				game.staffRoom.ui.addActor(table13);	
			}

			extrapanelImage = new Image(extrapanelTexture);
			extrapanelImage.setPosition(AssetsHelper.convertWidth(-15), AssetsHelper.convertHeight(0));
			table13.addActor(extrapanelImage);

			// Once PaperVisible is set, the finished page is shown with no listener. Before that,
			// the first page is shown, paperClickcnt restarts at 0, and each tap goes through
			// Paper1ClickHndlr.
			if(PaperVisible){
				Paper1Image = new Image(PaperWithNumberTexture);
				Paper1Image.setPosition(AssetsHelper.convertWidth(160), AssetsHelper.convertHeight(110));
				table13.addActor(Paper1Image);
			}else{
				Paper1Image = new Image(Paper1Texture);
				Paper1Image.setPosition(AssetsHelper.convertWidth(160), AssetsHelper.convertHeight(110));
				table13.addActor(Paper1Image);
				paperClickcnt = 0;
				Paper1Image.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						Paper1ClickHndlr();
						return false;
					}
				});
			}
			
			closeBtnImage = new Image(closeBtnTexture);
			closeBtnImage.setPosition(AssetsHelper.convertWidth(349), AssetsHelper.convertHeight(226));
			table13.addActor(closeBtnImage);

			closeBtnImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.buttonClickSound);

					if(game.curRoom=="HomePage"){
						game.homePage.ui.getRoot().removeActor(table13);	
					}else if(game.curRoom=="ReceptionRoom"){
						game.receptionRoom.ui.getRoot().removeActor(table13);	
					}else if(game.curRoom=="StoreRoom"){
						game.storeRoom.ui.getRoot().removeActor(table13);	
					}else if(game.curRoom=="StaffRoom"){
						game.staffRoom.ui.getRoot().removeActor(table13);	
					}
					PaperImageSet = false;			
					return false;	
					}
				});
			
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);
		}

		/**
		 * Steps through the pages. paperClickcnt values 0 to 4 swap in Paper2 to Paper6, and the
		 * count then rises by one, so five taps reach page 6 with the count at 5. At 5 the bottle
		 * check decides what happens next, and the count never goes past 5.
		 */
		private void Paper1ClickHndlr() {
			
			table13.removeActor(Paper1Image);
			
			if(paperClickcnt==0){
				Paper1Image = new Image(Paper2Texture);
				game.playSound(game.paperSound);
			}else if(paperClickcnt==1){
				Paper1Image = new Image(Paper3Texture);
				game.playSound(game.paperSound);
			}else if(paperClickcnt==2){
				Paper1Image = new Image(Paper4Texture);
				game.playSound(game.paperSound);
			}else if(paperClickcnt==3){
				Paper1Image = new Image(Paper5Texture);
				game.playSound(game.paperSound);
			}else if(paperClickcnt==4){
				Paper1Image = new Image(Paper6Texture);
				game.playSound(game.paperSound);
			}else if(paperClickcnt==5){

				// The last page changes only while the liquid bottle is selected in slot 1.
				// Otherwise the current page is put back unchanged, with the one listener it has.
				if((game.inventorySelectObj1!=null)&&(game.inventorySelectObj1==game.LiquidBottleImage)){
					PaperVisible = true;
					game.removeFromInventory(game.LiquidBottleImage);	
					game.inventorySelectObj1 = null;
					Paper1Image = new Image(PaperWithNumberTexture);
					game.playSound(game.paperSound);
				}else{
					table13.addActor(Paper1Image);
					return;
				}
				
			}
			
			// Each new page needs its own listener, since the old one left with the replaced
			// Image.
			Paper1Image.setPosition(AssetsHelper.convertWidth(160), AssetsHelper.convertHeight(110));
			table13.addActor(Paper1Image);
			Paper1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					Paper1ClickHndlr();
					return false;
					}
				});
			if(paperClickcnt<5)paperClickcnt++;
		}

		/**
		 * Hallway view in table7, with the staff room door and a link to the exit-door view. The
		 * door and glass images reflect staffRoomOpen and StaffRoomDoorGlassBroken. A placed mat
		 * is drawn, and once the key has fallen onto it the mat can be tapped to reveal the key.
		 */
		private void receptionDoor1ClickHndlr() {
			
			game.playSound(game.doorClickSound);

			table7 = new Table();
			ui.addActor(table7);
		
			StaffExitDoorsBgImage = new Image(StaffExitDoorsBgTexture);
			StaffExitDoorsBgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			table7.addActor(StaffExitDoorsBgImage);
			
			if(staffRoomOpen){
				StaffRoomDoorFrontImage = new Image(StaffRoomDoorFrontOpenTexture);
			}else{
				StaffRoomDoorFrontImage = new Image(StaffRoomDoorFrontTexture);
			}
			StaffRoomDoorFrontImage.setPosition(AssetsHelper.convertWidth(210), AssetsHelper.convertHeight(83));
			table7.addActor(StaffRoomDoorFrontImage);
			
			StaffExitDoorsLinkImage = new Image(StaffExitDoorsLinkTexture);
			StaffExitDoorsLinkImage.setPosition(AssetsHelper.convertWidth(-1), AssetsHelper.convertHeight(68));
			table7.addActor(StaffExitDoorsLinkImage);
			
			arrow1Image = new Image(arrow3Texture);
			arrow1Image.setPosition(AssetsHelper.convertWidth(380), AssetsHelper.convertHeight(140));
			table7.addActor(arrow1Image);
			
			if(matSet){
				OffMatImage = new Image(OffMatTexture);
				OffMatImage.setPosition(AssetsHelper.convertWidth(224), AssetsHelper.convertHeight(60));
				table7.addActor(OffMatImage);
				// The mat listener is attached only after the key has fallen, so the mat does
				// nothing before that.
				if(staffdoorkeyFell){
				 OffMatImage.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						showOffMatKey();	
						return false;
						}
					});
				}
			}
			
			StaffExitDoorsLinkImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					StaffExitDoorsLinkClickHndlr();
					return false;
					}
				});
			
			
			StaffRoomDoorFrontImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// An open door leads into the staff room screen; otherwise the tap goes
					// through the key, mat and glass checks.
					if(staffRoomOpen){
						game.playSound(game.doorClickSound);

					 game.setScreen(game.staffRoom);
					}else{
					 StaffRmDrFrontClickHndlr();
					}
					
					return false;
					}
				});
			
            // The glass pane is shown only while the door is locked, and tapping it runs the same
            // checks as tapping the door.
            if(!staffRoomOpen){
            	if(StaffRoomDoorGlassBroken){
            		StaffRoomDoorGlassImage = new Image(StaffRoomDoorGlassBrokenTexture);
            	}else{
            	StaffRoomDoorGlassImage = new Image(StaffRoomDoorGlassTexture);
            	}
    			StaffRoomDoorGlassImage.setPosition(AssetsHelper.convertWidth(246), AssetsHelper.convertHeight(230));
    			table7.addActor(StaffRoomDoorGlassImage);
    			StaffRoomDoorGlassImage.addListener(new InputListener() {
        			@Override
        			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        				StaffRmDrFrontClickHndlr();
        				return false;
        				}
        			});		
            }
           
			arrow1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.buttonClickSound);
					ui.getRoot().removeActor(table7);	
					return false;	
					}
				});

			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);

		}

		/**
		 * Once the staff key is in the inventory (staffdoorkeySet), the door opens only with that
		 * key selected in slot 1. Before the key is held, a selected mat is laid below the door,
		 * and any other tap opens the glass close-up. The key branch ignores the mat, so the mat
		 * must be laid before the key is collected.
		 */
		private void StaffRmDrFrontClickHndlr() {
			if(staffdoorkeySet){
				
				game.playSound(game.doorClickSound);

				if((game.inventorySelectObj1!=null)&&(game.inventorySelectObj1==game.staffRoomKeyImage)){
					
					// staffRoomOpen makes later hallway views draw the open door that leads
					// straight into the staff room.
					staffRoomOpen = true;
					game.removeFromInventory(game.staffRoomKeyImage);	
					game.inventorySelectObj1 = null;
					
					// The old door and pane are removed before their replacements are added, so
					// the table holds one of each.
					table7.removeActor(StaffRoomDoorFrontImage);
					table7.removeActor(StaffRoomDoorGlassImage);
					
					StaffRoomDoorFrontImage = new Image(StaffRoomDoorFrontTexture);
					StaffRoomDoorFrontImage.setPosition(AssetsHelper.convertWidth(210), AssetsHelper.convertHeight(83));
					table7.addActor(StaffRoomDoorFrontImage);
					
					StaffRoomDoorGlassImage = new Image(StaffRoomDoorGlassBrokenTexture);
	    			StaffRoomDoorGlassImage.setPosition(AssetsHelper.convertWidth(246), AssetsHelper.convertHeight(230));
	    			table7.addActor(StaffRoomDoorGlassImage);
	    			
	    			MainDoorKeyOffImage = new Image(MainDoorKeyOffTexture);
		    		MainDoorKeyOffImage.setPosition(AssetsHelper.convertWidth(232), AssetsHelper.convertHeight(181));
		    		table7.addActor(MainDoorKeyOffImage); 
					StaffRoomDoorFrontImage.addListener(new InputListener() {
	        			@Override
	        			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	        				
	        				// A further tap adds the open-door image over the closed one instead
	        				// of replacing it, and that image is the one that enters the staff
	        				// room.
	        				StaffRoomDoorFrontImage = new Image(StaffRoomDoorFrontOpenTexture);
	    					StaffRoomDoorFrontImage.setPosition(AssetsHelper.convertWidth(210), AssetsHelper.convertHeight(83));
	    					table7.addActor(StaffRoomDoorFrontImage);
	    					StaffRoomDoorFrontImage.addListener(new InputListener() {
	    	        			@Override
	    	        			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	    	        				game.playSound(game.doorClickSound);
	    	        				game.setScreen(game.staffRoom);
	    	        				return false;
	    	        				}
	    	        			});
	        				return false;
	        				}
	        			});
				}
				
			}else{
				
				if((game.inventorySelectObj1!=null)&&(game.inventorySelectObj1==game.matInventoryImage)){
					game.removeFromInventory(game.matInventoryImage);
					game.inventorySelectObj1 = null;

					// matSet decides where the key lands and whether it is kept or lost when it
					// falls.
					matSet = true;
					OffMatImage = new Image(OffMatTexture);
					OffMatImage.setPosition(AssetsHelper.convertWidth(224), AssetsHelper.convertHeight(60));
					table7.addActor(OffMatImage);
				} else{
					StaffRoomDoorFrontClickHndlr();
				}
			}
			
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);
		}
		
		/**
		 * Glass close-up in table10. With game.hammerInventoryImage selected in slot 1 the glass
		 * breaks and the hammer is used up.
		 */
		private void StaffRoomDoorFrontClickHndlr() {
			game.playSound(game.doorClickSound);

			table10 = new Table();	
			ui.addActor(table10);
			
			DoorForGlassImage = new Image(DoorForGlassTexture);
			DoorForGlassImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			table10.addActor(DoorForGlassImage);
			
			StaffRoomDoorGlassBigImage = new Image(StaffRoomDoorGlassBigTexture);
			StaffRoomDoorGlassBigImage.setPosition(AssetsHelper.convertWidth(84), AssetsHelper.convertHeight(89));
			table10.addActor(StaffRoomDoorGlassBigImage);
			
			arrow1Image = new Image(arrow3Texture);
			arrow1Image.setPosition(AssetsHelper.convertWidth(380), AssetsHelper.convertHeight(140));
			table10.addActor(arrow1Image);
		
			
			StaffRoomDoorGlassBigImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if((game.inventorySelectObj1!=null)&&(game.inventorySelectObj1==game.hammerInventoryImage)){
						game.playSound(game.glassBreakSound);
						game.removeFromInventory(game.hammerInventoryImage);	
						game.inventorySelectObj1 = null;
						StaffRoomDoorGlassClickHndlr();
					} 
					return false;
					}
				});
			
			arrow1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.buttonClickSound);
					ui.getRoot().removeActor(table10);	
					return false;	
					}
				});
			
			// The hammer listener is already attached here, so a revisit after breaking goes
			// straight to the broken state and, until the key falls, to the hanging key.
			if(StaffRoomDoorGlassBroken)StaffRoomDoorGlassClickHndlr();

			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);
		}
		
		/**
		 * Swaps the small pane in table7 and the large one in table10 for broken images and sets
		 * StaffRoomDoorGlassBroken. It needs table7, which the hallway view builds before this
		 * close-up can open.
		 */
		private void StaffRoomDoorGlassClickHndlr() {
			game.playSound(game.doorClickSound);
			table7.removeActor(StaffRoomDoorGlassImage);
			StaffRoomDoorGlassImage = new Image(StaffRoomDoorGlassBrokenTexture);
			StaffRoomDoorGlassImage.setPosition(AssetsHelper.convertWidth(246), AssetsHelper.convertHeight(230));
			table7.addActor(StaffRoomDoorGlassImage);
		
			StaffRoomDoorGlassBroken = true;
			
			table10.removeActor(StaffRoomDoorGlassBigImage);
			StaffRoomDoorGlassBrokenBigImage = new Image(StaffRoomDoorGlassBrokenBigTexture);
			StaffRoomDoorGlassBrokenBigImage.setPosition(AssetsHelper.convertWidth(84), AssetsHelper.convertHeight(89));
			table10.addActor(StaffRoomDoorGlassBrokenBigImage);
			
		// Once staffdoorkeyFell is set, the hanging key is not offered again. Before that,
		// rodClickcnt restarts at 0, so the three rod taps start over on each visit.
		if(!staffdoorkeyFell){
			HangingKeyImage = new Image(HangingKeyTexture);
			HangingKeyImage.setPosition(AssetsHelper.convertWidth(192), AssetsHelper.convertHeight(150));
			table10.addActor(HangingKeyImage);
			
			rodClickcnt = 0;
			setHangingKeyClickHndlr();
			// Keeps the back arrow above the hanging key just added.
			arrow1Image.setZIndex(10);
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);
		}
			
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);
			
		}
		
		private void setHangingKeyClickHndlr() {
			HangingKeyImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					HangingKeyClickHndlr();
						return false;
					}
				});
		}

		/**
		 * Works only with game.rodInventoryImage selected in slot 1. rodClickcnt values 0 and 1
		 * swap in HangingKey2 and HangingKey3 and attach this listener again. At 2 the SD key
		 * image appears, the rod is used up, and the landing area is drawn before the key is
		 * raised above it, moved to y 280 and dropped by showsdkeyfalling.
		 */
		private void HangingKeyClickHndlr() {
				if((game.inventorySelectObj1!=null)&&(game.inventorySelectObj1==game.rodInventoryImage)){
					game.playSound(game.enterCodeSound);
					table10.removeActor(HangingKeyImage);	
					
			     	if(rodClickcnt==0){
			     		HangingKeyImage = new Image(HangingKey2Texture);		
			     	}else if(rodClickcnt==1){
			     		HangingKeyImage = new Image(HangingKey3Texture);		
			     	}else if(rodClickcnt==2){
			     		HangingKeyImage = new Image(SDKeyTexture);		
			     	}
					HangingKeyImage.setPosition(AssetsHelper.convertWidth(192), AssetsHelper.convertHeight(150));	
					table10.addActor(HangingKeyImage);
						
					// Each step creates a new Image, so the listener has to be attached again. At
					// the last step none is attached, which ends the sequence with the counter at
					// 3.
					if(rodClickcnt<2)setHangingKeyClickHndlr();
					
					if(rodClickcnt==2){	
						game.removeFromInventory(game.rodInventoryImage);
						
						game.inventorySelectObj1 = null;
						
						// The landing image depends on the mat, and the falling sound plays only
						// when there is no mat.
						if(matSet){
							KeyFallinAreaNoMatImage = new Image(KeyFallinAreaWithMatTexture);		
						}else{
							KeyFallinAreaNoMatImage = new Image(KeyFallinAreaNoMatTexture);	
							game.playSound(game.keyFallingSound);
						}
						KeyFallinAreaNoMatImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));	
						table10.addActor(KeyFallinAreaNoMatImage);
						
						// Z index 10 puts the key above the landing area just added.
						HangingKeyImage.setZIndex(10);
						
						HangingKeyImage.setPosition(AssetsHelper.convertWidth(190), AssetsHelper.convertHeight(280));	
						staffdoorkeyFell = true;
						showsdkeyfalling();
					}
					rodClickcnt++;
				}				
		}

		/**
		 * Replaces the folded mat in table7 with the flat mat and the key lying on it; tapping the
		 * key collects it. The HangingKeyImage field is reused for this key.
		 */
		private void showOffMatKey() {

				table7.removeActor(OffMatImage);
				
				
				matImage = new Image(matTexture);
				matImage.setPosition(AssetsHelper.convertWidth(220), AssetsHelper.convertHeight(60));
				table7.addActor(matImage);

				HangingKeyImage = new Image(secretBoxKeyTexture);
		    	HangingKeyImage.setPosition(AssetsHelper.convertWidth(230), AssetsHelper.convertHeight(74));	
				table7.addActor(HangingKeyImage);
			
				HangingKeyImage.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						getstaffdoorkeyHndlr();
						return false;
						}
					});
				
		}

		/**
		 * Removes the key and the mat from the hallway and stores the new game.staffRoomKeyImage
		 * in the inventory. staffdoorkeySet switches StaffRmDrFrontClickHndlr to its unlock
		 * branch.
		 */
		private void getstaffdoorkeyHndlr() {
			table7.removeActor(HangingKeyImage);	
			table7.removeActor(matImage);	
			// With matSet cleared, a rebuilt hallway draws no mat and the key cannot be revealed a
			// second time.
			matSet = false;
			
			game.staffRoomKeyImage = new Image(KeySmallTexture);
			game.staffRoomKeyImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					selectInventory(game.staffRoomKeyImage,1);
					return false;
				}});
			addToInventory(game.staffRoomKeyImage, game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(10), game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(6));

			staffdoorkeySet = true;
		}	
		
		/**
		 * Replaces the hallway with the exit-door view in table8. The small code box opens the
		 * keypad only when slot 3 holds the mask, slot 4 the blazer and slot 1 the ID card; any
		 * other state shows the warning image.
		 */
		private void StaffExitDoorsLinkClickHndlr() {
			game.playSound(game.doorClickSound);

			ui.getRoot().removeActor(table7);	
			
			table8 = new Table();
			ui.addActor(table8);
			
			StaffExitDoorBgImage = new Image(StaffExitDoorBgTexture);
			StaffExitDoorBgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			table8.addActor(StaffExitDoorBgImage);
			
			StaffRoomLinkDoorImage = new Image(StaffRoomLinkDoorTexture);
			StaffRoomLinkDoorImage.setPosition(AssetsHelper.convertWidth(322), AssetsHelper.convertHeight(66));
			table8.addActor(StaffRoomLinkDoorImage);

			CodeBoxSmallImage = new Image(CodeBoxSmallTexture);
			CodeBoxSmallImage.setPosition(AssetsHelper.convertWidth(114), AssetsHelper.convertHeight(176));
			table8.addActor(CodeBoxSmallImage);
		
			// arrow2Image keeps this back arrow, because the keypad reassigns arrow1Image;
			// CodeBoxClickHndlr removes this arrow through arrow2Image.
			arrow2Image = arrow1Image = new Image(arrow3Texture);
			arrow1Image.setPosition(AssetsHelper.convertWidth(380), AssetsHelper.convertHeight(140));
			table8.addActor(arrow1Image);
			
			CodeBoxSmallImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if((game.inventorySelectObj3!=null&&game.inventorySelectObj3==game.maskInventoryImage)&&(game.inventorySelectObj4!=null&&game.inventorySelectObj4==game.srBlazerSmallImage)&&(game.inventorySelectObj1!=null&&game.inventorySelectObj1==game.IDcardImage)){
						CodeBoxSmallClickHndlr();
					}else{
						// The count restarts and any earlier warning is removed before a new one
						// is added. Only one warning is ever on screen, and its 200-frame timer in
						// render() starts over.
						warningindx = 0;
						warningSet = true;
						table8.removeActor(WarningImage);
						WarningImage = new Image(WarningTexture);
						WarningImage.setPosition(AssetsHelper.convertWidth(44), AssetsHelper.convertHeight(120));
						table8.addActor(WarningImage);
						game.playSound(game.warningSound);
					}
					return false;
					}
				});
			
			arrow1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.buttonClickSound);
					ui.getRoot().removeActor(table8);	
					return false;	
					}
				});
			
			game.iStrip.setZIndex(20);			
			game.adsFreeLImage.setZIndex(20);

		}
		
		/**
		 * Opens the staff keypad in table9 with fresh entry state; typed digits appear in
		 * stafftableTxt. Ten transparent hit areas sit over the keypad image and are stored in
		 * staffCodeArray at their digit.
		 */
		private void CodeBoxSmallClickHndlr() {
		
			table9 = new Table();	
			ui.addActor(table9);
			CodeBoxImage = new Image(CodeBoxTexture);
			CodeBoxImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			table9.addActor(CodeBoxImage);
			
			staffCodeArray = new Image[10];
			staffcodeenterArray = new int[10];
			staffcodeimgindx = 0;
			
			stafftableTxt = new Table();	
			table9.addActor(stafftableTxt);
			stafftableTxt.setPosition(AssetsHelper.convertWidth(210), AssetsHelper.convertHeight(202));
		

			for(int i=0;i<10;i++){					
				transperentImage= new Image(transperentTexture);
				table9.addActor(transperentImage);
				staffCodeArray[i] = transperentImage;
					System.out.println("i: "+i+" %: "+i%3+" : "+Math.floor((9-i+1)/4)+" "
								+transperentImage.getX()+" "+transperentImage.getY()+" "+
								AssetsHelper.convertHeight((float) (Math.floor((9-i+1)/5)*40+AssetsHelper.convertHeight(150))));
				// Digit 0 is at (166, 94). Digits 1–3 are at x 134, 166, 198 and y 172, since
				// (10-i)/5 is 1 for i=1..3. Digits 4–6 are at x 135, 167, 199, y 146, and digit 7
				// at (134, 120). Digits 8 and 9 are at x 167 and 198, y 120; for i=8, i%4-1 is -1,
				// giving -31+198 = 167.
				if(i==0){
					transperentImage.setPosition(AssetsHelper.convertWidth(166), AssetsHelper.convertHeight(94));	
				}else if(i<4){
					transperentImage.setPosition(AssetsHelper.convertWidth((i%4-1)*32+134), AssetsHelper.convertHeight((float) (Math.floor((9-i+1)/5)*40+132)));	
				}else if(i<7){
					transperentImage.setPosition(AssetsHelper.convertWidth((i%4-1)*32+167), AssetsHelper.convertHeight(146));	
				}else if(i==7){
					transperentImage.setPosition(AssetsHelper.convertWidth(134), AssetsHelper.convertHeight(120));	
				}else if(i<10){
					transperentImage.setPosition(AssetsHelper.convertWidth((i%4-1)*31+198), AssetsHelper.convertHeight(120));	
				}
				staffCodeArray[i].addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
						enterstaffCode((Image) (event.getListenerActor()));	
						System.out.println(staffcodeimgindx);
						// The fifth digit triggers the check. Success shows the green dot and
						// finishes the game through CodeBoxClickHndlr; failure clears the typed
						// digits and the entry state.
						if(staffcodeimgindx==5){
							System.out.println("validateCode "+validatestaffCode());
							if(validatestaffCode()){
								
								key2Set = true;
								GreenDotImage = new Image(GreenDotTexture);
								GreenDotImage.setPosition(AssetsHelper.convertWidth(191), AssetsHelper.convertHeight(226));
								
								table9.addActor(GreenDotImage);	
								
								stafftableTxt.setZIndex(10);
								ui.getRoot().removeActor(stafftableTxt);
								
								CodeBoxClickHndlr();
								
							}else{

								stafftableTxt.clear();
								stafftableTxt.setPosition(AssetsHelper.convertWidth(210), AssetsHelper.convertHeight(202));
								staffcodeenterArray = new int[10];
								
								staffcodeimgindx=0;

							}
						}
						return false;
					}
				});
			
				game.iStrip.setZIndex(20);			
				game.adsFreeLImage.setZIndex(20);

			}

			arrow1Image = new Image(arrow3Texture);
			arrow1Image.setPosition(AssetsHelper.convertWidth(380), AssetsHelper.convertHeight(140));
			table9.addActor(arrow1Image);
			
			arrow1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.buttonClickSound);

					// The typed digits are cleared before closing, and the entry arrays are reset
					// the next time the keypad opens.
					stafftableTxt.clear();
					ui.getRoot().removeActor(table9);	
					return false;	
					}
				});

		}
		
		/**
		 * Escape ending. It closes the keypad and removes the back arrow and the inventory strip,
		 * so nothing else can be used. It then adds the open door, with the escape and play-again
		 * images hidden. escapeImageSet starts showescape in render(), which reveals them later.
		 */
		private void CodeBoxClickHndlr() {
			
			game.playSound(game.SuccessSound);

			ui.getRoot().removeActor(table9);	
			table8.removeActor(arrow2Image);	
			
			ui.getRoot().removeActor(game.iStrip);
			
			StaffExitDoorOpenImage = new Image(StaffExitDoorOpenTexture);
			StaffExitDoorOpenImage.setPosition(AssetsHelper.convertWidth(82), AssetsHelper.convertHeight(77));
			table8.addActor(StaffExitDoorOpenImage);
			
			escapeImage = new Image(escapeTexture);
			escapeImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(56));
			table8.addActor(escapeImage);
			
			PlayAgainImage = new Image(PlayAgainTexture);
			PlayAgainImage.setPosition(AssetsHelper.convertWidth(164), AssetsHelper.convertHeight(72));
			table8.addActor(PlayAgainImage);
			
			escapeImage.setVisible(false);
			PlayAgainImage.setVisible(false);
			
			escapeindx = 0;
		
			escapeImageSet = true;
			// The banner is added last, so it draws over the ending scene.
			ui.addActor(game.MysteryBannerImage);
			
			// Ads are turned off here through game.myRequestHandler; play again turns them back on
			// before resetting the game.
			game.myRequestHandler.showAds(false);
			
			PlayAgainImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.myRequestHandler.showAds(true);

					game.resetGame();
					return false;
					}
				});
			
		}
		
		/**
		 * Works like enterCode for the staff keypad, but each digit also moves stafftableTxt 16
		 * units left, so the typed row grows to the left from x 210. After five digits it starts
		 * at 130, and each label sits at staffcodeimgindx*10 inside it.
		 */
		private void enterstaffCode(Image codeimg1) {	
			
			game.playSound(game.enterCodeSound);
			
			for(int i=0;i<staffCodeArray.length;i++)	{
				if(staffCodeArray[i]==codeimg1){
					staffcodeenterArray[staffcodeimgindx] = i;
					System.out.println("codeArray "+staffcodeenterArray[staffcodeimgindx]+" : "+i+" "+staffcodeimgindx);
					staffcodeimgindx++; 
				}
			}
			
			codeEnterText = new Label(Integer.toString(staffcodeenterArray[staffcodeimgindx-1]), skin);
			codeEnterText.setBounds(AssetsHelper.convertWidth(staffcodeimgindx*10), AssetsHelper.convertHeight(0), AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(40));
			codeEnterText.setWrap(true);
			stafftableTxt.addActor(codeEnterText);
			stafftableTxt.setX(stafftableTxt.getX()-16);
		}
		
		/**
		 * The expected sequence is the five digits set in this local array. All ten slots are
		 * compared, and slots 5–9 are 0 in both arrays, so only the five typed digits in order
		 * decide. Tapping the digits in the order they are assigned below returns true.
		 */
		private boolean validatestaffCode() {		
			int stfcodegenertArray[] = new int[10];	

			stfcodegenertArray[0] = 0;
			stfcodegenertArray[1] = 6;
			stfcodegenertArray[2] = 9;	
			stfcodegenertArray[3] = 8;	
			stfcodegenertArray[4] = 3;
		
			boolean validcode = true;
			for(int i=0;i<staffcodeenterArray.length;i++)	{
				if(stfcodegenertArray[i]!=staffcodeenterArray[i])validcode = false ;
			}
			return validcode;
		}
		
		/**
		 * Store room door close-up in table12. An open door leads into the store room; a locked
		 * one sends the tap to receptionDoor2FrontClickHndlr.
		 */
		private void receptionDoor2ClickHndlr() {
			game.playSound(game.doorClickSound);

			table12 = new Table();	
			ui.addActor(table12);
			
			storeRoomFrontBgImage = new Image(storeRoomFrontBgTexture);
			storeRoomFrontBgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			table12.addActor(storeRoomFrontBgImage);

			if(storeRoomOpen){
				storeRoomFrontImage = new Image(storeRoomFrontOpenTexture);
			}else{
				storeRoomFrontImage = new Image(storeRoomFrontTexture);
			}
			storeRoomFrontImage.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(92));
			table12.addActor(storeRoomFrontImage);
			
			arrow1Image = new Image(arrow3Texture);
			arrow1Image.setPosition(AssetsHelper.convertWidth(380), AssetsHelper.convertHeight(140));
			table12.addActor(arrow1Image);
		
			
			storeRoomFrontImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if(storeRoomOpen){
						game.playSound(game.doorClickSound);	
						
					 game.setScreen(game.storeRoom);
					}else{
					 receptionDoor2FrontClickHndlr();
					}
					return false;
					}
				});
			
			arrow1Image.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					game.playSound(game.buttonClickSound);
					ui.getRoot().removeActor(table12);	
					return false;	
					}
				});
						
			game.iStrip.setZIndex(20);
			game.adsFreeLImage.setZIndex(20);
		}

		/**
		 * Unlocks only with game.storeRoomkeyImage selected in slot 1: storeRoomOpen is set, the
		 * key is used up, and the door is redrawn closed with the key-off image. Without that key
		 * the tap does nothing.
		 */
		private void receptionDoor2FrontClickHndlr() {
			
			if((game.inventorySelectObj1!=null)&&(game.inventorySelectObj1==game.storeRoomkeyImage)){
				game.playSound(game.doorClickSound);	
				storeRoomOpen = true;
				game.removeFromInventory(game.storeRoomkeyImage);	
				game.inventorySelectObj1 = null;
				
				table12.removeActor(storeRoomFrontImage);
				storeRoomFrontImage = new Image(storeRoomFrontTexture);
				storeRoomFrontImage.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(92));
				table12.addActor(storeRoomFrontImage);
				
				MainDoorKeyOffImage = new Image(MainDoorKeyOffTexture);
	    		MainDoorKeyOffImage.setPosition(AssetsHelper.convertWidth(221), AssetsHelper.convertHeight(190));
	    		table12.addActor(MainDoorKeyOffImage);
	    		
	    		// The next tap adds the open door, reusing the receptionDoor2Image field, and that
	    		// image leads into the store room.
	    		storeRoomFrontImage.addListener(new InputListener() {
    				@Override
    				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    					
    					receptionDoor2Image  = new Image(storeRoomFrontOpenTexture);
    					
    					receptionDoor2Image.addListener(new InputListener() {
	        				@Override
	        				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	        					game.playSound(game.doorClickSound);
	        					game.setScreen(game.storeRoom);
	        					return false;
	        				}
	        			});
	        			receptionDoor2Image.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(92));
	    				table12.addActor(receptionDoor2Image);
	        				
	    				game.iStrip.setZIndex(20);
						game.adsFreeLImage.setZIndex(20);
	        				return false;
    				
    				}
    			});
				
			}
			
		}
		
		/**
		 * Animates the fallen key over 0.7 s down to y 80 with the mat or y 60 without it, keeping
		 * its x, then runs showsdkeyfallingComplete. The completion Action returns true, so it
		 * runs once and the sequence ends.
		 */
		private void showsdkeyfalling() {
			
			int landingY = 60;
			if(matSet)landingY = 80;
			
			Action completeAction = new Action() {
		        @Override
		        public boolean act( float delta ) {
		        	
		        	showsdkeyfallingComplete();
		            return true;
		        }
		    };
			HangingKeyImage.addAction(Actions.sequence(Actions.moveTo(HangingKeyImage.getX(), AssetsHelper.convertHeight(landingY), 0.7f), completeAction));
		
		}
		
		/**
		 * Called on each frame from render() while warningSet is true. On the 200th call the
		 * warning is removed and the flag cleared, so the warning's time on screen depends on the
		 * frame rate.
		 */
		private void showwarning() {	     
			warningindx++;
			if(warningindx==200){
				warningSet = false;
				table8.removeActor(WarningImage);
			}
		}

		/**
		 * With the mat in place, the close-up closes and the folded mat in the hallway becomes
		 * tappable to reveal the key. Without the mat the key is lost: the lost-key message is
		 * added and a hidden replay button is queued, and tapping it resets the game.
		 */
		private void showsdkeyfallingComplete() {
			SDKeykeyFalling =false;
			
			if(matSet){
				

				ui.getRoot().removeActor(table10);	
				
		    	// OffMatImage is the folded mat currently in table7, either laid in this visit or
		    	// drawn when the hallway was opened.
		    	OffMatImage.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						showOffMatKey();
						return false;
						}
					});
				
			}else{
				LostKeyImage = new Image(LostKeyTexture);
				LostKeyImage.setPosition(AssetsHelper.convertWidth(96), AssetsHelper.convertHeight(190));
				ui.addActor(LostKeyImage);
				
				ReplayGameImage = new Image(ReplayGameTexture);
				ReplayGameImage.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(140));
				ui.addActor(ReplayGameImage);
				ReplayGameImage.setVisible(false);
				// fadeOut(0) sets the alpha to 0 at once, so the later fadeIn(0.7f) starts from
				// fully transparent.
				ReplayGameImage.addAction(Actions.fadeOut(0));
				// LostKey starts the count in render() that shows the replay button after 80
				// frames.
				LostKey = true;

						ReplayGameImage.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								game.resetGame();
								return false;
								}
							});
			}
			
		}
		
		/**
		 * Called once per frame while escapeImageSet is true. escapeindx keeps rising past 200, so
		 * each step below fires only once.
		 */
		private void showescape() {
			escapeindx++;
			// After 60 frames, about one second at 60 fps, the escape image appears.
			if(escapeindx==60)escapeImage.setVisible(true);
			
			// At 200 frames the play-again button appears and the rating screen is requested.
			if(escapeindx==200){
				PlayAgainImage.setVisible(true);

				game.showRatingScreen(2);
				
			}
		}

		
		/**
		 * Puts an item in the shared strip at the given position and records it in
		 * game.inventoryObjArray at game.inventoryboxIndex before advancing that index. Callers
		 * therefore read the box position for the current index before calling.
		 */
		private void addToInventory(Image inventoryObj, float inventoryx, float inventoryy){
			game.playSound(game.inventorySound);
			game.iStrip.addActor(inventoryObj);
			inventoryObj.setPosition(inventoryx, inventoryy);
			game.inventoryObjArray[game.inventoryboxIndex] = inventoryObj;
			game. inventoryboxIndex++;
		}
		
		/**
		 * Selects or deselects an item into slot 1 or 2; any other index writes slot 3. Tapping
		 * the item already in the slot clears the slot and swaps its box back to the plain [0]
		 * image. A new pick for slot 1 first unhighlights the old item, while slots 2 and 3 are
		 * overwritten without that step; the new item's box then shows its [1] highlight.
		 */
		private void selectInventory(Image inventoryObj, int inventoryindx) {
			game.playSound(game.inventorySelectSound);
			
			Image tempImg = null;
			if(inventoryindx==1){
			 tempImg = game.inventorySelectObj1;
			}else if(inventoryindx==2){
			 tempImg = game.inventorySelectObj2;
			}
			
			if(tempImg==inventoryObj){
				// Searches run from 0 to inventoryboxIndex inclusive, one past the last stored
				// item.
				for(int i=0;i<game.inventoryboxIndex+1;i++){
					if(game.inventoryObjArray[i]==tempImg){
						game.inventoryboxArray[i][1].setVisible(false);
						game.inventoryboxArray[i][0].setVisible(true);
					}
				}
				if(inventoryindx==1){
				game.inventorySelectObj1 = null;
				}else if(inventoryindx==2){
				game.inventorySelectObj2 = null;
				}
				return;
			}
			if(inventoryindx==1){
				if(game.inventorySelectObj1!=null){
					for(int i=0;i<game.inventoryboxIndex+1;i++){
						if(game.inventoryObjArray[i]==game.inventorySelectObj1){
							game.inventoryboxArray[i][1].setVisible(false);
							game.inventoryboxArray[i][0].setVisible(true);
						}
					}
				}
				game.inventorySelectObj1 = inventoryObj;
			}else if(inventoryindx==2){
				game.inventorySelectObj2 = inventoryObj;
			}else{
				game.inventorySelectObj3 = inventoryObj;
			}
			
			for(int i=0;i<game.inventoryboxIndex+1;i++){
				if(game.inventoryObjArray[i]==inventoryObj){
					game.inventoryboxArray[i][1].setVisible(true);
				}
			}


		}
		
		@Override
		public void render(float delta) {
			// Clears the screen, then acts with the frame delta capped at 1/30 s, so one long
			// frame cannot push animations such as the key fall forward by more than that.
			Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	        
	        // instruct the ui to act and draw
	        ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
	        ui.draw();
	        
	        // Frame-counted timers: each block runs once per render call, so 200 frames is about
	        // 3.3 s at 60 fps.
	        if(game.maskPicSet){
	        	game.maskPicindx++;
	        	if(game.maskPicindx==200)game.removeMaskPic();
	        }
	        
	        if(warningSet){
	        	showwarning();
	        }
	        
	        if(escapeImageSet){
	        	showescape();
	        }

	        if(LostKey){
	        	lostKeyindx++;
	        	// After 80 frames the replay button fades in over 0.7 s, and clearing LostKey
	        	// stops the count.
	        	if(lostKeyindx==80){
	        		ReplayGameImage.setVisible(true);
	        		ReplayGameImage.addAction(Actions.fadeIn(0.7f));
	        		LostKey = false;
	        	}
	        }
	        
	        // game.fulladdindx is shared, and the full-screen ad handler is called on every
	        // 10000th rendered frame.
	        game.fulladdindx++;
	        System.out.println("fulladdindx " + game.fulladdindx);

			if(game.fulladdindx%10000==0){
				game.ShowFullScreenAdHndlr();
			}

		}
		
		@Override
		public void resize(int width, int height) {
		}

		@Override
		public void pause() {
		}

		@Override
		public void resume() {
		}

		@Override
		public void hide() {
		}

		@Override
		public void dispose() {
			// Only the stage and the skin are disposed here. The textures come from AssetsHelper
			// and are not disposed here.
			ui.dispose();
			skin.dispose();
		}
	}

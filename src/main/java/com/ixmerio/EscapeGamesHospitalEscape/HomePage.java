/*
 * Builds and runs one room of a point-and-click scene with libGDX scene2d. show() copies shared
 * textures from AssetsHelper, builds a fresh Stage, places the room's clickable objects and wires
 * each one to a handler. Each handler lays a new Table of close-up images over the stage, with a
 * back arrow that removes that Table. Some close-ups hold battery pickups that move into the
 * game's shared inventory strip through addToInventory, and selectInventory toggles the selection
 * boxes. When the remote is selected, the TV close-up makes render() show four random digits, one
 * every 100 frames, and store them in the game's code array.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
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

public class HomePage implements Screen  {

	/**
	 * Rebuilt on every show(); any earlier Stage is disposed first so only one exists per
	 * instance.
	 */
	public Stage ui;
	
	/**
	 * References to textures held as statics by AssetsHelper; dispose() does not free them, so
	 * their lifetime belongs to AssetsHelper.
	 */
	private Texture clockTexture, bgTexture, tvTexture, CupbordTexture;
	private Texture clockFrontTexture,clockWallTexture, clockBackTexture, 
	cell1Texture, cupbordBgTexture, cupbordFrontTexture, CupbordOpenTexture, scissorTexture, cell2Texture, tvWallTexture, arrow1Texture, arrow2Texture, arrow3Texture, arrow4Texture,
	tv1Texture,  receptionDoorTexture, receptionDoorOpenTexture;
	private Texture tv2Texture;
    private Image clockImage, bgImage, tvImage, CupbordImage;
    private Image clockFrontImage, cell1Image, cupbordBgImage, clockWallImage, 
    CupbordOpenImage, scissorImage, cell2Image, tvWallImage, arrow1Image, arrow2Image, arrow3Image, arrow4Image, 
    tv1Image, clockBackImage, receptionDoorImage, receptionDoorOpenImage;
    private Image tv2Image;
    private Label noSignText;
    /**
     * Puzzle flags live in fields and show() never resets them, so they survive leaving and
     * re-entering the room. battery1Set and battery2Set stop a taken cell from reappearing, cbOpen
     * blocks the cupboard front while it is open, receptionDoorSet restores the open door, and
     * showChannel drives the digit display in render().
     */
    private Boolean battery1Set= false, battery2Set = false, showChannel = false, cbOpen = false, receptionDoorSet= false;
    private Image cupbordFrontImage;
    /**
     * Each close-up handler stores a new Table here; the back-arrow listener reads the field when
     * clicked, so it removes whichever Table was stored there most recently.
     */
    private Table table1, table2, table3, table4, table5, table6, channelTable;
    /**
     * Frame counter for the TV digit display; a new digit is drawn whenever it is a multiple of
     * 100.
     */
    private int channelTime;
    private String channelStg;
	HospitalEscape game;
	/**
	 * Created lazily once in show() and reused by every Label here; freed in dispose().
	 */
	private Skin skin;
	
	/**
	 * Only stores the game; the scene is built later in show(), each time the screen becomes
	 * current.
	 */
	public HomePage(final HospitalEscape game)
	{
		this.game = game;
	}

	public void show () {
		// Records this room's name on the shared game object.
		game.curRoom = "HomePage";
		System.out.println("createScene");

		bgTexture = AssetsHelper.bgTexture;
		clockTexture = AssetsHelper.clockTexture;
		tvTexture = AssetsHelper.tvTexture;
		CupbordTexture = AssetsHelper.CupbordTexture;
		clockWallTexture = AssetsHelper.clockWallTexture;
		clockFrontTexture = AssetsHelper.clockFrontTexture;
		clockBackTexture = AssetsHelper.clockBackTexture;
		cell2Texture = AssetsHelper.cell2Texture;
		cupbordBgTexture = AssetsHelper.CupbordBgTexture;
		cupbordFrontTexture = AssetsHelper.CupbordFrontTexture;
		CupbordOpenTexture = AssetsHelper.CupbordOpenTexture;
		scissorTexture = AssetsHelper.scissorTexture;
		cell1Texture = AssetsHelper.cell1Texture;
		tvWallTexture = AssetsHelper.tvWallTexture;
		tv1Texture = AssetsHelper.tv1Texture;
		tv2Texture=AssetsHelper.tv2Texture;
		arrow1Texture = AssetsHelper.arrow1Texture;
		arrow2Texture = AssetsHelper.arrow2Texture;
		arrow3Texture = AssetsHelper.arrow3Texture;
		arrow4Texture = AssetsHelper.arrow4Texture;
		receptionDoorTexture= AssetsHelper.receptionDoorTexture;
		receptionDoorOpenTexture= AssetsHelper.receptionDoorOpenTexture;
	
		// show() can run many times on one instance, so the old Stage is released before its
		// reference is replaced.
		if(ui != null) ui.dispose();
		// StretchViewport scales the fixed assumed width and height to any window size. The
		// keyDown override sends the back key to the game menu and still calls super, so actors on
		// the stage also receive the key.
		ui=new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)){
			public boolean keyDown(int keyCode) {
				if (keyCode == Keys.BACK)
			     {
			         game.showMenuOptions();
			     }
			     return super.keyDown(keyCode);
			}
		};
		
		System.out.println("assumedWidth: "+ AssetsHelper.assumedWidth + " assumedHeight "+ AssetsHelper.assumedHeight);

		// Without this the stage gets no touches and none of the listeners below would fire.
		Gdx.input.setInputProcessor(ui);
		// Loaded only on the first show(); later calls reuse the same Skin.
		if(skin == null) skin = new Skin(Gdx.files.internal("data/uiskin.json"));

		// The order of addActor calls sets the drawing order: background first, then door, clock,
		// TV and cupboard, then the shared game actors on top.
		bgImage= new Image(bgTexture);
		bgImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		ui.addActor(bgImage);
		
		// The open door is placed 10 units lower than the closed one and starts hidden;
		// receptionDoorSet decides which of the two is visible.
		receptionDoorOpenImage = new Image(receptionDoorOpenTexture);
		receptionDoorOpenImage.setPosition(AssetsHelper.convertWidth(55),AssetsHelper.convertHeight(99));
		ui.addActor(receptionDoorOpenImage);
		receptionDoorOpenImage.setVisible(false);
		
		receptionDoorImage = new Image(receptionDoorTexture);
		receptionDoorImage.setPosition(AssetsHelper.convertWidth(55),AssetsHelper.convertHeight(109));
		ui.addActor(receptionDoorImage);
		

		clockImage = new Image(clockTexture);
		clockImage.setPosition(AssetsHelper.convertWidth(352),AssetsHelper.convertHeight(266));
		ui.addActor(clockImage);

		tvImage= new Image(tvTexture);
		tvImage.setPosition(AssetsHelper.convertWidth(1),AssetsHelper.convertHeight(200));
		ui.addActor(tvImage);
		
		CupbordImage= new Image(CupbordTexture);
		CupbordImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(26));
		ui.addActor(CupbordImage);
		
		// The inventory strip and the image after it are shared actors owned by the game; in
		// scene2d, adding them here detaches them from whatever stage held them before.
		ui.addActor(game.iStrip);
		game.adsFreeLImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(252));
		ui.addActor(game.adsFreeLImage);

		// Returning false from touchDown means the listener does not claim the touch, so no
		// touchUp or drag events follow; the handler still runs on the press.
		clockImage.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	clockClickHndlr();  
                return false;
            }
        });
		
		CupbordImage.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	CupbordClickHndlr();  
                return false;
            }
        });
		
		tvImage.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	tvClickHndlr();  
                return false;
            }
        });
		
		// The first click swaps the closed door for the open one and sets the flag; clicking the
		// open door then switches to the reception screen.
		receptionDoorImage.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	game.playSound(game.doorClickSound);
            	receptionDoorImage.setVisible(false);
            	receptionDoorOpenImage.setVisible(true);
            	receptionDoorSet = true;
                return false;
            }
        });
		
		receptionDoorOpenImage.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	game.playSound(game.doorClickSound);
            	game.setScreen(game.receptionRoom);
                return false;
            }
        });
		
		// Restores the open door when the player comes back after having opened it.
		if(receptionDoorSet)
		{
			receptionDoorImage.setVisible(false);
        	receptionDoorOpenImage.setVisible(true);
		}
		// Added last so it draws above the room objects.
		ui.addActor(game.VideoHelpBtnImage);
		
	}
	
	/**
	 * Opens the TV close-up; clicking the set inside it only has an effect while the remote is the
	 * slot-1 selection.
	 */
	private void tvClickHndlr() {
		table1 = new Table();
		ui.addActor(table1);

		tvWallImage = new Image(tvWallTexture);
		tvWallImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		table1.addActor(tvWallImage);
		
		tv1Image = new Image(tv1Texture);
		tv1Image.setPosition(AssetsHelper.convertWidth(110),AssetsHelper.convertHeight(130));
		table1.addActor(tv1Image);
		
		arrow1Image = new Image(arrow4Texture);
		arrow1Image.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(130));
		table1.addActor(arrow1Image);
		
		tv1Image.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	if(game.inventorySelectObj1!=null && game.inventorySelectObj1 == game.RemoteInventoryImage)
            	{
            		tv1ClickHndlr();	
            	}
                return false;
            }
        });
		

		arrow1Image.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	ui.getRoot().removeActor(table1);
            	game.playSound(game.buttonClickSound);
                return false;
            }
        });

		// Re-raises the shared actors above the new table. For example, with 10 root children
		// (indices 0 to 9), setZIndex(10) is clamped to the last position, so the strip goes to
		// the top, and setZIndex(20) then puts the other image above it.
		game.iStrip.setZIndex(10);
		game.adsFreeLImage.setZIndex(20);
		game.playSound(game.buttonClickSound);
	}
	

	/**
	 * Shows the switched-on set. With the remote selected, it resets the digit counter, creates
	 * channelTable for the digits and starts the display; otherwise it shows a "No Signal" label.
	 */
	private void tv1ClickHndlr() {
		table2 = new Table();
		ui.addActor(table2);
		
		tv2Image = new Image(tv2Texture);
		tv2Image.setPosition(AssetsHelper.convertWidth(110),AssetsHelper.convertHeight(130));
		table2.addActor(tv2Image);
		if(game.inventorySelectObj1!=null && game.inventorySelectObj1 == game.RemoteInventoryImage)
    	{
			channelTime = 0;
			channelTable = new Table();
			table2.addActor(channelTable);
			// render() places digit labels at (0,0) inside this table, so this position decides
			// where the digits appear on screen.
			channelTable.setPosition(AssetsHelper.convertWidth(286),AssetsHelper.convertHeight(220));
			// The remote is already the slot-1 selection here, so selectInventory takes its
			// deselect branch: it un-marks the remote's box and clears inventorySelectObj1.
			selectInventory(game.RemoteInventoryImage, 1);
    		showChannel = true ;		
    	}else
    	{
    		noSignText = new Label("No Signal", skin);
    		noSignText.setBounds(AssetsHelper.convertWidth(180),AssetsHelper.convertHeight(190),AssetsHelper.convertWidth(260),AssetsHelper.convertHeight(40));
    		noSignText.setWrap(true);
    		table2.addActor(noSignText);
    	}
		
		
		arrow1Image = new Image(arrow4Texture);
		arrow1Image.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(130));
		table2.addActor(arrow1Image);
		
		arrow1Image.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	ui.getRoot().removeActor(table2);
            	game.playSound(game.buttonClickSound);
                return false;
            }
        });
		game.iStrip.setZIndex(10);
		game.adsFreeLImage.setZIndex(20);
		game.playSound(game.buttonClickSound);
	}
	/**
	 * Opens the cupboard close-up; its front only responds while cbOpen is false, so the open view
	 * cannot be stacked twice.
	 */
	private void CupbordClickHndlr() {
		table3 = new Table();
		ui.addActor(table3);

		cupbordBgImage = new Image(cupbordBgTexture);
		cupbordBgImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		table3.addActor(cupbordBgImage);
		
		cupbordFrontImage= new Image(cupbordFrontTexture);
		cupbordFrontImage.setPosition(AssetsHelper.convertWidth(70),AssetsHelper.convertHeight(20));
		table3.addActor(cupbordFrontImage);
		
		arrow1Image = new Image(arrow2Texture);
		arrow1Image.setPosition(AssetsHelper.convertWidth(220),AssetsHelper.convertHeight(290));
		table3.addActor(arrow1Image);

		
		cupbordFrontImage.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	if(!cbOpen)
            	{
                	cupbordFrontClickHndlr();
            	}
                return false;
            }
        });
		
		arrow1Image.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	ui.getRoot().removeActor(table3);
            	game.playSound(game.buttonClickSound);
                return false;
            }
        });
		game.iStrip.setZIndex(10);
		game.adsFreeLImage.setZIndex(20);
		game.playSound(game.buttonClickSound);
	}
	
	/**
	 * Shows the opened cupboard and sets cbOpen until its back arrow clears it; the cell pickup
	 * appears only while battery1Set is false.
	 */
	private void cupbordFrontClickHndlr()
	{
		table4 = new Table();
		ui.addActor(table4);

		CupbordOpenImage = new Image(CupbordOpenTexture);
		CupbordOpenImage.setPosition(AssetsHelper.convertWidth(140),AssetsHelper.convertHeight(17));
		table4.addActor(CupbordOpenImage);
		
		scissorImage = new Image(scissorTexture);
		scissorImage.setPosition(AssetsHelper.convertWidth(247),AssetsHelper.convertHeight(108));
		table4.addActor(scissorImage);
		
		arrow1Image = new Image(arrow2Texture);
		arrow1Image.setPosition(AssetsHelper.convertWidth(220),AssetsHelper.convertHeight(290));
		table4.addActor(arrow1Image);
		
		cbOpen = true;
		
		
		arrow1Image.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	ui.getRoot().removeActor(table4);
            	game.playSound(game.buttonClickSound);
        		cbOpen = false;
                return false;
            }
        });
		if(!battery1Set)
		{
			cell1Image = new Image(cell1Texture);
			cell1Image.setPosition(AssetsHelper.convertWidth(256),AssetsHelper.convertHeight(124));
			table4.addActor(cell1Image);
			cell1Image.addListener(new InputListener() {
	            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
	            	// The picked-up cell is removed from the close-up and replaced by a new Image
	            	// in the inventory. Clicking that image selects it into slot 1.
	            	table4.removeActor(cell1Image);
	            	battery1Set = true;
	            	game.cell1Image = new Image(cell1Texture);
	            	game.cell1Image.addListener(new InputListener() {
	    	            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
							selectInventory(game.cell1Image, 1);
	    	                return false;
	    	            }
	    	        });
					// The position comes from the box at inventoryboxIndex, offset by (6,8)
					// converted units, and is read before addToInventory increments the index, so
					// the cell lands in the next free box.
					addToInventory(game.cell1Image, game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(6)
							,game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(8));
	            	System.out.println("img: "+game.inventoryboxArray[game.inventoryboxIndex][0]+"inventoryx: "+
	        				game.inventoryboxArray[game.inventoryboxIndex][0].getImageX() +"inventoryy: "+
	        				game.inventoryboxArray[game.inventoryboxIndex][0].getImageX()+" "+
	        				game.inventoryboxIndex);
	                return false;
	            }
	        });
		}
		game.iStrip.setZIndex(10);
		game.adsFreeLImage.setZIndex(20);
		game.playSound(game.buttonClickSound);
	}
	/**
	 * Opens the clock close-up; clicking the clock face opens its back view.
	 */
	private void clockClickHndlr() {
		table5 = new Table();
		ui.addActor(table5);
		
		clockWallImage = new Image(clockWallTexture);
		clockWallImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		table5.addActor(clockWallImage);
		
		clockFrontImage = new Image(clockFrontTexture);
		clockFrontImage.setPosition(AssetsHelper.convertWidth(133),AssetsHelper.convertHeight(65));
		table5.addActor(clockFrontImage);
		
		arrow1Image = new Image(arrow4Texture);
		arrow1Image.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(130));
		table5.addActor(arrow1Image);
		
		clockFrontImage.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	clockFrontClickHndlr();
                return false;
            }
        });
		

		arrow1Image.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	ui.getRoot().removeActor(table5);
            	game.playSound(game.buttonClickSound);
                return false;
            }
        });
		game.iStrip.setZIndex(10);
		game.adsFreeLImage.setZIndex(20);
		game.playSound(game.buttonClickSound);
	}
	
	/**
	 * Shows the back of the clock; while battery2Set is false it holds a second cell, which goes
	 * to the inventory like the first but selects into slot 2.
	 */
	private void clockFrontClickHndlr() {
		table6 = new Table();
		ui.addActor(table6);

		clockBackImage =new Image(clockBackTexture);
		clockBackImage.setPosition(AssetsHelper.convertWidth(133),AssetsHelper.convertHeight(65));
		table6.addActor(clockBackImage);
		
		arrow1Image = new Image(arrow4Texture);
		arrow1Image.setPosition(AssetsHelper.convertWidth(60),AssetsHelper.convertHeight(130));
		table6.addActor(arrow1Image);
		
		arrow1Image.addListener(new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            	ui.getRoot().removeActor(table6);
            	game.playSound(game.buttonClickSound);
                return false;
            }
        });
		if(!battery2Set)
		{
			cell2Image = new Image(cell2Texture);
			cell2Image.setPosition(AssetsHelper.convertWidth(214),AssetsHelper.convertHeight(133));
			table6.addActor(cell2Image);
			
			cell2Image.addListener(new InputListener() {
	            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
	            	table6.removeActor(cell2Image);
	            	battery2Set = true;
	            	game.cell2Image = new Image(cell2Texture);
	            	game.cell2Image.addListener(new InputListener() {
	    	            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
	    	            	System.out.println("cell2Image");
							selectInventory(game.cell2Image, 2);
	    	                return false;
	    	            }
	    	        });
					addToInventory(game.cell2Image, game.inventoryboxArray[game.inventoryboxIndex][0].getX()+AssetsHelper.convertWidth(6)
							,game.inventoryboxArray[game.inventoryboxIndex][0].getY()+AssetsHelper.convertHeight(8));
	                return false;
	            }
	        });
		}
		game.iStrip.setZIndex(10);
		game.adsFreeLImage.setZIndex(20);
		game.playSound(game.buttonClickSound);
	}
	
	/**
	 * Plays the sound, parents the object to the shared strip, places it and records it at the
	 * current index, then advances the index to the next free box. For example, with index 0 the
	 * object is stored at 0 and the index becomes 1.
	 */
	private void addToInventory(Image inventoryObj, float inventoryx, float inventoryy) {
		game.playSound(game.inventorySound);
		game.iStrip.addActor(inventoryObj);
		System.out.println("inventoryx: "+ inventoryx +"inventoryy: "+inventoryy);
		inventoryObj.setPosition(inventoryx, inventoryy);
		game.inventoryObjArray[game.inventoryboxIndex] = inventoryObj;
        game.inventoryboxIndex++;
	}
	
	/**
	 * Each inventory box is a pair: image [0] is the plain box and image [1] is shown as the
	 * selection mark. Slot 1 reads and writes inventorySelectObj1, slot 2 inventorySelectObj2, and
	 * any other number stores into inventorySelectObj3.
	 */
	private void selectInventory(Image inventoryObj, int inventoryindx)
	{
		game.playSound(game.inventorySelectSound);
		System.out.println("inventoryObj" + inventoryObj + " : "+inventoryindx);
		Image tempImg = null;
		if(inventoryindx==1)
			tempImg = game.inventorySelectObj1;
		else if (inventoryindx==2)
			tempImg = game.inventorySelectObj2;
			
		// Clicking the object that is already the selection for this slot un-marks its box and
		// clears the slot, so a second click toggles the selection off.
		if(tempImg == inventoryObj)
    	{
			// The scan runs from 0 through inventoryboxIndex inclusive and restores the plain box
			// for every match.
			for(int i = 0; i < game.inventoryboxIndex+1; i++)
			{
				if(game.inventoryObjArray[i] == tempImg)
				{
					game.inventoryboxArray[i][1].setVisible(false);
					game.inventoryboxArray[i][0].setVisible(true);
				}
			}
			if(inventoryindx==1)
				game.inventorySelectObj1 = null;
			else if (inventoryindx==2)
				game.inventorySelectObj2 = null;
			
    	}else
    	{
    		// Only slot 1 un-marks its earlier selection before the new one is stored; slots 2 and
    		// 3 simply overwrite theirs.
    		if(inventoryindx==1)
    	    {
    	    	if(game.inventorySelectObj1!=null)
    	    	{
    				for(int i = 0; i < game.inventoryboxIndex+1; i++)
    				{
    					if(game.inventoryObjArray[i] == game.inventorySelectObj1)
    					{
    						game.inventoryboxArray[i][1].setVisible(false);
    						game.inventoryboxArray[i][0].setVisible(true);
    					}
    				}
    	    	}
    			game.inventorySelectObj1 = inventoryObj;
    	    }else if(inventoryindx==2)
    	    {
    	    	game.inventorySelectObj2 = inventoryObj;
    	    }else
    	    	game.inventorySelectObj3 = inventoryObj;
    	    	
    		
        	// Marks the box that holds the newly selected object.
        	for(int i = 0; i < game.inventoryboxIndex+1; i++)
            {
                if(game.inventoryObjArray[i] == inventoryObj)
                {
        	    	game.inventoryboxArray[i][1].setVisible(true);
                }
            }
    	}
	}
	
	public void RemoteInventoryClickHndlr(Stage ui)
	{

	}
	
	/**
	 * Returns one decimal digit as a String. For ind above 0 it compares the digit with the stored
	 * digit at ind-1 and, if they match, moves it by one: a previous 4 and a new 4 give "3", and a
	 * previous 0 and a new 0 give "1".
	 */
	public String getRandomNumber(int ind)
	{
		// Math.random() is in [0,1), so this yields 0 to 9.
		int temp= (int) Math.floor(Math.random()*10);
		if(ind!=0)
		{
			  System.out.println("temp: " +temp+" codegenertArray: "+game.codegenertArray[ind-1]+" ind: "+ind);
			  // Avoid repeating the previous digit of the code.
			  return  (ind==0)?Integer.toString(temp):(game.codegenertArray[ind-1] != temp)?Integer.toString(temp): ((temp==0)? Integer.toString(temp+1):Integer.toString(temp-1));	
		}else
			return Integer.toString(temp);	

	}
	
	/**
	 * Clears to dark grey, then advances the stage with the frame time capped at 1/30 s, so a long
	 * frame cannot make actions jump ahead.
	 */
	@Override
	public void render (float delta) {
		// Clear the screen.
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Update and draw the stage.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();
 		// Trace: channelTime goes 0, 1, ... 300, and the digit step fires at 0, 100, 200 and 300,
 		// giving codegenertArray entries 0 through 3. Each digit replaces the previous label
 		// because channelTable is cleared first.
 		if(showChannel)
 		{
 			if(channelTime%100 == 0)
 			{
 				channelTable.clear();
 				// channelTime/100 is both the index of the digit being made and the argument that
 				// lets getRandomNumber compare against the previous stored digit.
 				channelStg = getRandomNumber(channelTime/100);
 				System.out.println("channelStg: "+channelStg);
 				if(channelStg!= "")
 				{
 					game.codegenertArray[channelTime/100] = Integer.parseInt(channelStg);
 					noSignText = new Label(channelStg, skin);
 		    		noSignText.setBounds(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0),AssetsHelper.convertWidth(260),AssetsHelper.convertHeight(40));
 		    		noSignText.setWrap(true);
 					channelTable.addActor(noSignText);
 				}
 			}
 			// The check comes after the digit step, so the fourth digit at frame 300 is still
 			// drawn before the display stops; the counter ends at 301.
 			if(channelTime == 300)
 				showChannel = false;
 			channelTime++;
 		}
 		// Counts frames while the game's mask picture is set and calls removeMaskPic on the 200th.
 		if(game.maskPicSet)
		{
			game.maskPicindx++;
			if(game.maskPicindx == 200)
			{
				game.removeMaskPic();
			}
		}
 		// Counts every rendered frame in this room and calls the game's full-screen handler on
 		// each 10000th.
 		game.fulladdindx++;
 		if(game.fulladdindx % 10000 == 0){ game.ShowFullScreenAdHndlr();};
	}
	
	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void hide () {
	}

	/**
	 * Frees only the Stage and Skin created here; textures come from AssetsHelper and are left
	 * alone.
	 */
	@Override
	public void dispose () {
		ui.dispose();
		skin.dispose();
	}
	
}

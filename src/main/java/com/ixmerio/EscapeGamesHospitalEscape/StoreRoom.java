/*
 * A libGDX screen for the store room. Each show() builds a new Stage holding the background, any
 * items not yet picked up, the cupboard, the door and overlay actors shared through game. Tapping
 * an item removes it from the room and, through addToInventory, puts an inventory image into the
 * next slot of game's shared strip. Tapping that inventory image calls selectInventory, which
 * toggles highlight boxes in game.inventoryboxArray. render draws the stage and advances frame
 * counters on game that time the mask picture and the full-screen ad.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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

public class StoreRoom implements Screen{

    HospitalEscape game;
    private Skin skin;
    private Image bgImage, arrow1Image, arrow2Image, arrow3Image, arrow4Image, storeroomDoorImage, hammerImage, maskImage, matImage, rodImage, storeroomCupboardImage, maskedImage;
    private Texture storeroombgTexture, arrow1Texture, arrow2Texture, arrow3Texture, arrow4Texture, storeroomDoorTexture, hammerTexture, maskTexture, matTexture, rodTexture, storeroomCupboardTexture, maskedTexture;
    private Texture hammerInventoryTexture, maskInventoryTexture, matInventoryTexture, rodInventoryTexture;

    private Table table1, table2, table3, table4, table5, table6;

    public Stage ui;
    /**
     * Pickup flags are set by each item's touch handler and checked in show(), so an item
     * collected once is not placed again when the player returns. They live on this screen
     * instance, not on game.
     */
    private Boolean hammerSet = false, rodSet = false, matSet = false, maskSet = false;

    private Label noSignText;

    public StoreRoom (HospitalEscape g){
        this.game = g;
        
        
    }
    
    @Override
    public void show() {
        
        
        // Records the current room on the shared game object.
        game.curRoom = "StoreRoom";
        System.out.println("createScene");

        storeroombgTexture = AssetsHelper.storeroombgTexture;
        
        arrow1Texture = AssetsHelper.arrow1Texture; arrow2Texture = AssetsHelper.arrow2Texture; arrow3Texture = AssetsHelper.arrow3Texture; arrow4Texture = AssetsHelper.arrow4Texture;
        storeroomDoorTexture = AssetsHelper.storeroomDoorTexture;
        hammerTexture = AssetsHelper.HammerTexture; hammerInventoryTexture=AssetsHelper.HammerInventoryTexture;
        maskTexture = AssetsHelper.maskTexture;
        matTexture = AssetsHelper.matTexture; matInventoryTexture=AssetsHelper.matInventoryTexture;
        rodTexture=AssetsHelper.rodTexture; rodInventoryTexture=AssetsHelper.rodInventoryTexture;
        storeroomCupboardTexture=AssetsHelper.storeroomCupboardTexture;
        maskedTexture=AssetsHelper.maskedTexture; maskInventoryTexture=AssetsHelper.maskInventoryTexture;
        // The stage is rebuilt on every show. The StretchViewport does not keep the aspect ratio
        // of this virtual size.
        if(ui != null) ui.dispose();
        // BACK opens the menu options, and the key is still passed to super.keyDown, so the stage
        // handles it as usual.
        ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)){

            @Override
            public boolean keyDown(int keyCode) {
                if(keyCode == Input.Keys.BACK)
                    game.showMenuOptions();
                return super.keyDown(keyCode);
            }

        };
        System.out.println("assumedWidth: " + AssetsHelper.assumedWidth + " assumedHeight "+ AssetsHelper.assumedHeight );

        // The input processor must point at the stage just built, or the listeners on the new
        // actors would receive no touches.
        Gdx.input.setInputProcessor(ui);
        // The skin is loaded only once and kept across later shows; dispose() releases it.
        if(skin == null) skin = new Skin(Gdx.files.internal("data/uiskin.json"));

        // Actors draw in the order they are added, so the background goes first and sits beneath
        // everything else.
        bgImage = new Image(storeroombgTexture);
        bgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
        ui.addActor(bgImage);
        
        
        if(!hammerSet){
            hammerImage = new Image(hammerTexture);
            hammerImage.setPosition(AssetsHelper.convertWidth(308), AssetsHelper.convertHeight(126));
            ui.addActor(hammerImage);
            hammerImage.addListener(new InputListener(){

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    
                            // Removing the room image means the same item cannot be tapped again
                            // during this show.
                            ui.getRoot().removeActor(hammerImage);
                            // The inventory image is stored on game, so other screens can reach
                            // it.
                            game.hammerInventoryImage = new Image(hammerInventoryTexture);
                            game.hammerInventoryImage.addListener(new InputListener(){
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    // The hammer, mat and rod all use selection slot 1, so
                                    // selecting one of them clears the slot-1 highlight of
                                    // another.
                                    selectInventory(game.hammerInventoryImage,1);
                                    return false;
                                }
                            });
                            // The slot is read from inventoryboxIndex before addToInventory
                            // increments it. For example, with index 2 the hammer sits 6 units
                            // inside box 2 and the index becomes 3. The offsets differ slightly
                            // per item.
                            addToInventory(game.hammerInventoryImage, game.inventoryboxArray[game.inventoryboxIndex][0].getX() + AssetsHelper.convertWidth(6), game.inventoryboxArray[game.inventoryboxIndex][0].getY() + AssetsHelper.convertHeight(6));
                            hammerSet=true;
                        
                    // Returning false leaves the touch unhandled, so this listener receives no
                    // later events for the same touch.
                    return false;
                }
            });

        }
        if(!maskSet){
            maskImage = new Image(maskTexture);
            maskImage.setPosition(AssetsHelper.convertWidth(168), AssetsHelper.convertHeight(220));
            ui.addActor(maskImage);
            maskImage.addListener(new InputListener(){

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        ui.getRoot().removeActor(maskImage);
                        game.maskInventoryImage = new Image(maskInventoryTexture);
                        game.maskInventoryImage.addListener(new InputListener(){
                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                // The mask uses selection index 3. In selectInventory, tempImg
                                // then stays null and never equals the new image, so the else
                                // branch always runs and stores the mask in inventorySelectObj3
                                // before the mask picture is shown.
                                game.maskPicDispCnt = 1; game.maskSet = true;
                                selectInventory(game.maskInventoryImage,3);
                                game.showMaskPic();
                                return false;
                            }
                        });
                        addToInventory(game.maskInventoryImage, game.inventoryboxArray[game.inventoryboxIndex][0].getX() + AssetsHelper.convertWidth(8), game.inventoryboxArray[game.inventoryboxIndex][0].getY() + AssetsHelper.convertHeight(8));
                        maskSet=true;
                    
                    return false;
                }
            });            
        }

        if(!matSet){
            matImage = new Image(matTexture);
            matImage.setPosition(AssetsHelper.convertWidth(200), AssetsHelper.convertHeight(80));
            ui.addActor(matImage);
            matImage.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    
                            ui.getRoot().removeActor(matImage);
                        game.matInventoryImage = new Image(matInventoryTexture);
                        game.matInventoryImage.addListener(new InputListener(){
                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                selectInventory(game.matInventoryImage,1);
                                return false;
                            }
                        });
                        addToInventory(game.matInventoryImage, game.inventoryboxArray[game.inventoryboxIndex][0].getX() + AssetsHelper.convertWidth(6), game.inventoryboxArray[game.inventoryboxIndex][0].getY() + AssetsHelper.convertHeight(8));
                        matSet=true;
                        
                    return false;
                }
            });
        }

        if(!rodSet){
            rodImage = new Image(rodTexture);
            rodImage.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(98));
            ui.addActor(rodImage);
            rodImage.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    
                            ui.getRoot().removeActor(rodImage);
                                game.rodInventoryImage = new Image(rodInventoryTexture);
                                game.rodInventoryImage.addListener(new InputListener(){
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        selectInventory(game.rodInventoryImage,1);
                                        return false;
                                    }
                                });
                                addToInventory(game.rodInventoryImage, game.inventoryboxArray[game.inventoryboxIndex][0].getX() + AssetsHelper.convertWidth(8), game.inventoryboxArray[game.inventoryboxIndex][0].getY() + AssetsHelper.convertHeight(6));
                                rodSet=true;
                        return false;

                }
            });

        }

        // The cupboard is added after the items, so it draws above any item it overlaps.
        storeroomCupboardImage = new Image(storeroomCupboardTexture);
        storeroomCupboardImage.setPosition(AssetsHelper.convertWidth(238), AssetsHelper.convertHeight(116));
        ui.addActor(storeroomCupboardImage);

        storeroomDoorImage = new Image(storeroomDoorTexture);
        storeroomDoorImage.setPosition(AssetsHelper.convertWidth(314), AssetsHelper.convertHeight(142));
        
        ui.addActor(storeroomDoorImage);
        
        // The strip is one actor shared by all screens. scene2d's addActor removes it from its
        // previous parent, so each screen's show moves it onto that screen's stage, and adding it
        // late draws it over the room.
        ui.addActor(game.iStrip);
                

        storeroomDoorImage.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.playSound(game.doorClickSound);
                // setScreen calls hide() on this screen and then show() on the reception room.
                game.setScreen(game.receptionRoom);
                return false;
            }
        });

        // Places the ads-free image at the left edge, 252 units up in the assumed layout.
        game.adsFreeLImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(252));
        ui.addActor(game.adsFreeLImage);
        ui.addActor(game.VideoHelpBtnImage);
        
    } 

    

    @Override
    public void render(float delta) {
        // Clears the frame to dark grey before the stage draws.
        Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // importantly, to see your UI you have to call both functions
        ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        ui.draw();
        // While the mask picture is up, one frame is counted per render, and removeMaskPic runs
        // when the count reaches exactly 200. At 60 frames per second that is about 3.3 seconds.
        // The counter is not reset here.
        if(game.maskPicSet){
            game.maskPicindx++;
            if(game.maskPicindx == 200)
                game.removeMaskPic();
        }
        // The counter grows on every frame, and every 10000th value triggers the full-screen ad.
        // At 60 frames per second that is about every 167 seconds.
        game.fulladdindx = game.fulladdindx + 1;
        if(game.fulladdindx % 10000 == 0){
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

    /**
     * Both the stage and the skin are created in show(), so this expects show() to have run at
     * least once.
     */
    @Override
    public void dispose() {
        ui.dispose();
        skin.dispose();
    }
    
    /**
     * Plays the pickup sound, attaches the image to the strip at the given position and records it
     * in the current slot. Slots fill in order, and each call uses exactly one slot.
     */
    private void addToInventory(Image inventoryObj, float inventoryx, float inventoryy){
        game.playSound(game.inventorySound);
        game.iStrip.addActor(inventoryObj); inventoryObj.setPosition(inventoryx, inventoryy); game.inventoryObjArray[game.inventoryboxIndex] = inventoryObj;
        game.inventoryboxIndex++;
        System.out.println("addToInventory: " + game.inventoryboxIndex );
    }
    
    /**
     * Toggles selection of an inventory image. inventoryindx 1 or 2 chooses that selection slot,
     * and any other value means slot 3. Box [i][0] is the plain slot frame and [i][1] its
     * highlight.
     */
    private void selectInventory(Image inventoryObj, int inventoryindx){
        
        game.playSound(game.inventorySelectSound);
        Image tempImg = null;        
        if(inventoryindx==1)
            tempImg = game.inventorySelectObj1;
        else if(inventoryindx == 2)
            tempImg = game.inventorySelectObj2;
                
        // Tapping the image already held in slot 1 or 2 deselects it: the highlight is hidden, the
        // plain frame is shown and the slot is cleared. For example, tapping the hammer twice
        // first selects it and then clears inventorySelectObj1.
        if(tempImg == inventoryObj){
         
            
            for(int i =0; i < game.inventoryboxIndex + 1; i++){
                if(game.inventoryObjArray[i] == tempImg){
                    game.inventoryboxArray[i][1].setVisible(false); game.inventoryboxArray[i][0].setVisible(true);
                }
            }
            if(inventoryindx == 1)
               game.inventorySelectObj1 = null;
            else if(inventoryindx==2)
                game.inventorySelectObj2 = null;
            
            return;
        }else{
            
            // Slot 1 first removes the highlight of its previous item, so at most one slot-1 item
            // is highlighted. Slots 2 and 3 are simply overwritten.
            if(inventoryindx == 1){
                if(game.inventorySelectObj1 != null){
                    for(int i =0; i < game.inventoryboxIndex + 1; i++){
                        if(game.inventoryObjArray[i] == game.inventorySelectObj1){
                            game.inventoryboxArray[i][1].setVisible(false); game.inventoryboxArray[i][0].setVisible(true);
                        }
                    }
                }
                game.inventorySelectObj1 =  inventoryObj;
            }else if(inventoryindx == 2){
                game.inventorySelectObj2 = inventoryObj;
            }else{
                game.inventorySelectObj3 = inventoryObj;
            }
            // Finds the box holding the tapped image among the filled slots and shows its
            // highlight.
            for(int i =0; i < game.inventoryboxIndex; i++){
                if(game.inventoryObjArray[i] == inventoryObj){
                    System.out.println("selectInventory: " + i);
                    game.inventoryboxArray[i][1].setVisible(true);
                }
            }
            
        }  
    }    

}

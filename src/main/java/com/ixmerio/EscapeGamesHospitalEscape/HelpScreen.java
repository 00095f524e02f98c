/*
 * Shows a help page with a background, help text and Play and Menu buttons on a stretched stage,
 * which is built on the first show and refilled on every later show. Each show records the current
 * room name, takes its textures from AssetsHelper, sends input to the stage, and places the game's
 * shared ads-free image and ad table on it. Play plays the click sound, calls the full-screen ad
 * handler, switches to the home page and starts the background music. Menu plays the click sound
 * and returns to the home screen, and the Back key calls the game's menu options.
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
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class HelpScreen implements Screen {
	private Texture bgTexture,HelpTextTexture,PlayTexture,MenuTexture;
	private Image bgImage,HelpTextImage,PlayImage,MenuImage;
	HospitalEscape game;
	private Boolean init = false;
	public Stage ui;

	public HelpScreen(HospitalEscape game) {
		this.game = game;
	}

	@Override
	public void show() {
		game.curRoom = "HelpScreen";
		bgTexture = AssetsHelper.HospitahomepageTexture;
		HelpTextTexture = AssetsHelper.HelpTextTexture;

		PlayTexture = AssetsHelper.PlayTexture;
		MenuTexture = AssetsHelper.MenuTexture;

		// The stage and its Back-key override are built only once, so the same Stage object serves
		// every visit until dispose.
		if (init == false) {
			// ui stage
			ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)) {
				@Override
				public boolean keyDown(int keycode) {

					if (keycode == Keys.BACK) {
						game.showMenuOptions();
					}
					// Back still goes on to the stage's normal key handling after the menu call.
					return super.keyDown(keycode);
				}
			};
			init = true;
		}
		// The actors of the last visit go before the page is laid out again.
		ui.clear();

		// INIT PAGE STARTS HERE!
		System.out.println("assumedWidth: " + AssetsHelper.assumedWidth+" assumedHeight "+AssetsHelper.assumedHeight);
		Gdx.input.setInputProcessor(ui);

		// BACKGROUND IMAGE INIT
		bgImage = new Image(bgTexture);
		bgImage.setPosition( AssetsHelper.convertWidth( 0 ), AssetsHelper.convertHeight( 0 ) );
		ui.addActor(bgImage);
		
		HelpTextImage = new Image(HelpTextTexture);
		HelpTextImage.setPosition( AssetsHelper.convertWidth( 40 ), AssetsHelper.convertHeight( 90 ) );
		ui.addActor(HelpTextImage);
		
		PlayImage = new Image(PlayTexture);
		PlayImage.setPosition( AssetsHelper.convertWidth( 260 ), AssetsHelper.convertHeight( 60 ) );
		ui.addActor(PlayImage);
		
		MenuImage = new Image(MenuTexture);
		MenuImage.setPosition( AssetsHelper.convertWidth( 100 ), AssetsHelper.convertHeight( 60 ) );
		ui.addActor(MenuImage);

		// Both shared game actors are added to this stage, which in scene2d takes them off any
		// stage they were on before.
		game.adsFreeImage.setPosition(AssetsHelper.convertWidth( 420 ), AssetsHelper.convertHeight( 250 ));
		ui.addActor(game.adsFreeImage);

		PlayImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				game.playSound(game.buttonClickSound);
				game.ShowFullScreenAdHndlr();
				game.setScreen(game.homePage);
				game.playMusic(game.bgSound);
				// Returning false leaves the touch unclaimed, so this listener gets no touchUp or
				// drag for it.
				return false;
			}
		});
		MenuImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				game.playSound(game.buttonClickSound);
				game.setScreen(game.homeScreen);
				return false;
			}
		});
		
		// Added last, the ad table draws above every other actor.
		ui.addActor(game.initAdTable);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The frame time is capped at 1/30 s, so after a long stall the actions advance by at most
		// that much in one step.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		ui.dispose();
	}

}

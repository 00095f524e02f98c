/*
 * Builds and runs the game's title menu as a libGDX Screen. Each show call marks the current room
 * and clears game.playClicked. It then pulls textures from AssetsHelper, prepares a Stage and lays
 * out the background, the play and settings buttons, a rate strip, the game's ad-free image and
 * its mystery banner. Touch listeners send play to game.homePage with banner ads and background
 * music, settings to game.settingsScreen, and the strip to the store page. render clears the
 * screen and steps and draws that stage every frame.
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

public class HomeScreen implements Screen {
	/**
	 * Holds every menu actor and receives input; it is created in show, so render and dispose
	 * expect show to have run first.
	 */
	public Stage ui;
	HospitalEscape game;
	private Image bgImage;
	private Image PlayImage;
	private Image SettingsImage;
	private Image IntructionsImage;
	private Image RateUsStripImage;
	private Image ExitImage;
	private Image MenuImage;
	private Texture bgTexture;
	private Texture PlayTexture;
	private Texture SettingsTexture;
	private Texture IntructionsTextTexture;
	private Texture RateUsStripTexture;
	private Texture ExitTexture;
	private Texture MenuTexture;
	/**
	 * Guards stage creation in show; while it is false, each show disposes the old stage and
	 * builds a new one.
	 */
	private Boolean init = false;

	public HomeScreen(HospitalEscape gm) {

		game = gm;

	}

	@Override
	public void dispose() {
		ui.dispose();

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Caps the step at 1/30 s, so after a 0.5 s stall actions advance only about 0.033 s
		// instead of jumping ahead.
		ui.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		ui.draw();

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resize(int arg0, int arg1) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {
		game.curRoom = "HomeScreen";
		game.playClicked = false;
		bgTexture = AssetsHelper.HospitahomepageTexture;
		ExitTexture = AssetsHelper.ExitTexture;
		MenuTexture = AssetsHelper.MenuTexture;
		PlayTexture = AssetsHelper.PlayTexture;
		SettingsTexture = AssetsHelper.SettingsTexture;
		IntructionsTextTexture = AssetsHelper.IntructionsTextTexture;
		RateUsStripTexture = AssetsHelper.RateUsStripTexture;

		if (init == false) {
			// Releases the previous stage's resources before the field is replaced.
			if (ui != null) ui.dispose();
			// StretchViewport scales the assumed world size to fill the screen, ignoring aspect
			// ratio; the overridden keyDown opens the game's menu options on Back and still passes
			// the key on to the stage.
			ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)) {
			      @Override
			      public boolean keyDown(int keyCode) {
			       if (keyCode == Keys.BACK) {
			    	   game.showMenuOptions();
			       }
			       return super.keyDown(keyCode);
			      }
			     };
		}
		System.out.println("assumedWidth: " + AssetsHelper.assumedWidth + " assumedHeight "
				+ AssetsHelper.assumedHeight);
		// Input must go to the new stage, or touches would reach a replaced one.
		Gdx.input.setInputProcessor(ui);
		bgImage = new Image(bgTexture);
		bgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		ui.addActor(bgImage);

	
		PlayImage = new Image(PlayTexture);
		PlayImage.setPosition(AssetsHelper.convertWidth(180), AssetsHelper.convertHeight(145));

		ui.addActor(PlayImage);
		SettingsImage = new Image(SettingsTexture);
		SettingsImage.setPosition(AssetsHelper.convertWidth(180), AssetsHelper.convertHeight(90));

		ui.addActor(SettingsImage);

		RateUsStripImage = new Image(RateUsStripTexture);
		RateUsStripImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(250));
		ui.addActor(RateUsStripImage);
		// adsFreeImage belongs to the game; addActor moves it from any earlier parent onto this
		// stage.
		game.adsFreeImage.setPosition(AssetsHelper.convertWidth(420), AssetsHelper.convertHeight(250));
		ui.addActor(game.adsFreeImage);

		PlayImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				game.playSound(game.buttonClickSound);
				game.setScreen(game.homePage);
				game.myRequestHandler.showAds(true);
				game.playMusic(game.bgSound);
				// Returning false leaves the touch unclaimed, so this listener gets no touchUp or
				// drag for it.
				return false;
			}

		});

		SettingsImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.buttonClickSound);

				game.setScreen(game.settingsScreen);

				return false;
			}

		});

		RateUsStripImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Gdx.net.openURI("market://details?id=com.ixmerio.EscapeGamesHospitalEscape&hl=en");

				return false;
			}

		});

		// Added last, so the banner draws above all other menu actors.
		ui.addActor(game.MysteryBannerImage);

	
	}

	/**
	 * Swaps the play and settings buttons for the instructions text and a lower play button with
	 * the same navigation as in show, then raises the game's ad table.
	 */
	private void PlayImageClickHndlr() {
		game.playSound(game.buttonClickSound);
		game.playClicked = true;
		ui.getRoot().removeActor(PlayImage);
		ui.getRoot().removeActor(SettingsImage);

		IntructionsImage = new Image(IntructionsTextTexture);
		IntructionsImage.setPosition((AssetsHelper.convertWidth(40)), (AssetsHelper.convertHeight(60)));

		ui.addActor(IntructionsImage);
		PlayImage = new Image(PlayTexture);
		PlayImage.setPosition((AssetsHelper.convertWidth(180)), (AssetsHelper.convertHeight(48)));

		ui.addActor(PlayImage);
		PlayImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.playSound(game.buttonClickSound);
				game.setScreen(game.homePage);
				game.myRequestHandler.showAds(true);
				game.playMusic(game.bgSound);
				return false;
			}

		});

		game.initAdTable.setZIndex(10);
	}

	

	
}

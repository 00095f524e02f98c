package com.ixmerio.EscapeGamesHospitalEscape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Shows the splash art, then loads the game on the render thread and moves to the title screen.
 */
public class SplashScreen implements Screen {
	public Stage ui;
	HospitalEscape game;
	private Image splashImage;
	private boolean splashDrawn = false;

	public SplashScreen(HospitalEscape game) {
		this.game = game;
	}

	@Override
	public void show() {
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight));
		splashImage = new Image(SplashAssetsHelper.splashTexture);
		splashImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		ui.addActor(splashImage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		ui.draw();
		// The first frame only puts the splash on screen. Loading blocks the next one, since
		// textures must be made on the render thread.
		if (splashDrawn) {
			game.loadGame();
			game.setScreen(game.homeScreen);
		}
		splashDrawn = true;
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
		ui.dispose();
	}
}

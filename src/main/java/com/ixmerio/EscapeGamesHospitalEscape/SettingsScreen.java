/*
 * Builds the settings page as a new scene2d stage each time it is shown. It keeps no toggle state
 * of its own and reads and writes game.musicSet and game.soundSet on the shared game object. Each
 * switch's listener flips its flag and swaps its own picture, so the icon matches the flag after
 * every tap. Help and Menu hand control on through game.setScreen. The stage becomes the input
 * processor in show, so these listeners get taps only once show has run.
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
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Settings page: music and sound switches that show their current state, Help, Menu and the
 * mail-help button. musicSet and soundSet true mean off, as playMusic and playSound read them.
 */
public class SettingsScreen implements Screen {
	/**
	 * These textures are borrowed from AssetsHelper's static fields in show rather than created
	 * here, so dispose releases only the stage.
	 */
	private Texture bgTexture,MusicOnTexture,MusicOffTexture,SoundOnTexture,SoundOffTexture,HelpTexture,MenuTexture;
	private Image bgImage,MusicImage,SoundImage,HelpImage,MenuImage;
	HospitalEscape game;
	/**
	 * Public so that code outside the class can reach the stage by field name; HeadlessGameTest
	 * reads it by reflection to tap and inspect this page.
	 */
	public Stage ui;

	public SettingsScreen(HospitalEscape game) {
		this.game = game;
	}

	@Override
	public void show() {
		game.curRoom = "SettingsScreen";
		bgTexture = AssetsHelper.HospitahomepageTexture;
		MusicOnTexture = AssetsHelper.MusicOnTexture;
		MusicOffTexture = AssetsHelper.MusicOffTexture;
		SoundOnTexture = AssetsHelper.SoundOnTexture;
		SoundOffTexture = AssetsHelper.SoundOffTexture;
		HelpTexture = AssetsHelper.HelpTexture;
		MenuTexture = AssetsHelper.MenuTexture;

		// Each show builds a fresh stage, so the old one is disposed first; without this every
		// return to settings would keep one more stage alive. GameStartTest counts GL objects
		// across a second show and expects no growth.
		if (ui != null) ui.dispose();
		// StretchViewport maps the assumed design size onto the whole window without keeping the
		// aspect ratio.
		ui = new Stage(new StretchViewport(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight)) {
			@Override
			public boolean keyDown(int keycode) {
				// Back opens the menu options, and the key still goes on to the stage's normal key
				// handling.
				if (keycode == Keys.BACK) {
					game.showMenuOptions();
				}
				return super.keyDown(keycode);
			}
		};
		// From here on taps go to this stage, which the listeners added below depend on.
		Gdx.input.setInputProcessor(ui);

		bgImage = new Image(bgTexture);
		bgImage.setPosition( AssetsHelper.convertWidth( 0 ), AssetsHelper.convertHeight( 0 ) );
		ui.addActor(bgImage);

		// True means off, so a set musicSet shows the off picture.
		MusicImage = new Image(game.musicSet ? MusicOffTexture : MusicOnTexture);
		MusicImage.setPosition( AssetsHelper.convertWidth( 120 ), AssetsHelper.convertHeight( 160 ) );
		ui.addActor(MusicImage);

		SoundImage = new Image(game.soundSet ? SoundOffTexture : SoundOnTexture);
		SoundImage.setPosition( AssetsHelper.convertWidth( 260 ), AssetsHelper.convertHeight( 160 ) );
		ui.addActor(SoundImage);

		HelpImage = new Image(HelpTexture);
		HelpImage.setPosition( AssetsHelper.convertWidth( 260 ), AssetsHelper.convertHeight( 60 ) );
		ui.addActor(HelpImage);

		MenuImage = new Image(MenuTexture);
		MenuImage.setPosition( AssetsHelper.convertWidth( 100 ), AssetsHelper.convertHeight( 60 ) );
		ui.addActor(MenuImage);

		// The mail-help button is one actor held by the game and added to each new stage;
		// scene2d's addActor first removes an actor from any old parent.
		ui.addActor(game.MailHelpBtnImage);

		MusicImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				game.playSound(game.buttonClickSound);
				game.musicSet = !game.musicSet;
				// Only switching music off acts on the sound here; switching it back on does not
				// start bgSound in this method.
				if (game.musicSet) {
					game.stopSound(game.bgSound);
				}
				MusicImage.setDrawable(new TextureRegionDrawable(game.musicSet ? MusicOffTexture : MusicOnTexture));
				// Returning false means the stage does not keep this touch for the listener, so no
				// touchUp is sent to it.
				return false;
			}
		});
		SoundImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// Unlike the music switch, the flag changes before the click, so the click plays
				// under the new setting.
				game.soundSet = !game.soundSet;
				game.playSound(game.buttonClickSound);
				SoundImage.setDrawable(new TextureRegionDrawable(game.soundSet ? SoundOffTexture : SoundOnTexture));
				return false;
			}
		});
		HelpImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				game.playSound(game.buttonClickSound);
				game.setScreen(game.helpScreen);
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
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Caps each step at 1/30 s so a long stall does not jump actions forward; it reads
		// Gdx.graphics rather than the delta argument.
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
		// Expects show to have run; ui is null until then.
		ui.dispose();
	}
}

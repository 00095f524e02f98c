package com.ixmerio.EscapeGamesHospitalEscape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * Static holder for the splash art, shown while AssetsHelper loads the rest. It picks the dpi
 * folder the same way, so the splash lays out in AssetsHelper's design units.
 */
public class SplashAssetsHelper {

	public static Texture splashTexture;

	/**
	 * Picks the folder from the screen width, as AssetsHelper.load does.
	 */
	public static void load() {
		AssetsHelper.fixAssetResolutions();
		loadAssets();
	}

	/**
	 * Takes the mdpi folder and the 480x320 base, as AssetsHelper.loadDefaults does.
	 */
	public static void loadDefaults() {
		AssetsHelper.assumedWidth = 480;
		AssetsHelper.assumedHeight = 320;
		AssetsHelper.usesDpi = AssetsHelper.usesMdpi;
		loadAssets();
	}

	private static void loadAssets() {
		splashTexture = new Texture(Gdx.files.internal("images/" + AssetsHelper.usesDpi
				+ "/Splash.png"));
	}
}

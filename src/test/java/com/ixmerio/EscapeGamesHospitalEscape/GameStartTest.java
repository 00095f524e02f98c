/*
 * Checks start-up: the splash holds for one frame and the title comes on the second, the screen
 * width picks the image folder and its scale, and showing screens again makes no new GL objects.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;

import org.junit.Test;

public class GameStartTest extends HeadlessGameTest {

	@Test
	public void createShowsTheSplashThenTheTitleScreen() {
		assertTrue(game.getScreen() instanceof SplashScreen);
		assertEquals("mdpi", AssetsHelper.usesDpi);
		game.render();
		assertTrue(game.getScreen() instanceof SplashScreen);
		// The second render runs loadGame inside SplashScreen and switches to the title.
		game.render();
		assertSame(game.homeScreen, game.getScreen());
		assertSame(find(stage().getRoot(), "Play.png"), at(240, 165));
		assertSame(find(stage().getRoot(), "Settings.png"), at(240, 110));
		assertEquals(120, AssetsHelper.PlayTexture.getWidth());
	}

	@Test
	public void screenWidthPicksTheFolderAndItsScale() {
		// 320 gives ldpi with Play 80 wide, 481 and 854 give hdpi at 200, and 1080 gives xdpi at
		// 240; convertWidth(120) must equal that width, so design units scale with the folder.
		int[] widths = { 320, 481, 854, 1080 };
		String[] folders = { "ldpi", "hdpi", "hdpi", "xdpi" };
		int[] playWidths = { 80, 200, 200, 240 };
		for (int i = 0; i < widths.length; i++) {
			screenWidth = widths[i];
			game.loadGame();
			assertEquals(folders[i], AssetsHelper.usesDpi);
			assertEquals(playWidths[i], AssetsHelper.PlayTexture.getWidth());
			assertEquals(playWidths[i], AssetsHelper.convertWidth(120), 0.01f);
		}
	}

	@Test
	public void screensShownAgainHoldNoMoreThanOnTheirFirstShow() {
		load();
		Screen[] screens = { game.homePage, game.receptionRoom, game.storeRoom, game.staffRoom, game.homeScreen,
				game.settingsScreen, game.helpScreen };
		for (Screen screen : screens) game.setScreen(screen);
		// The first pass builds each screen's stage, and the second must delete as many GL objects
		// as it makes.
		int held = glObjects;
		for (Screen screen : screens) game.setScreen(screen);
		assertEquals(held, glObjects);
	}
}

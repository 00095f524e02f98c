package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameStartTest extends HeadlessGameTest {

	@Test
	public void createShowsTheSplashThenTheTitleScreen() {
		assertTrue(game.getScreen() instanceof SplashScreen);
		assertEquals("mdpi", AssetsHelper.usesDpi);
		game.render();
		assertTrue(game.getScreen() instanceof SplashScreen);
		game.render();
		assertSame(game.homeScreen, game.getScreen());
		assertSame(find(stage().getRoot(), "Play.png"), at(240, 165));
		assertSame(find(stage().getRoot(), "Settings.png"), at(240, 110));
		assertEquals(120, AssetsHelper.PlayTexture.getWidth());
	}
}

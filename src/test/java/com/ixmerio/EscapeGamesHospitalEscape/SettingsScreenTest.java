/*
 * Opens the settings screen from the title, then checks that its music and sound switches gate
 * playMusic and playSound and that its help buttons lead to the right screens.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class SettingsScreenTest extends HeadlessGameTest {

	@Before
	public void openSettings() {
		load();
		tap(240, 110);
		assertSame(game.settingsScreen, game.getScreen());
	}

	@Test
	public void musicAndSoundSwitchesSilenceTheGameUntilTurnedBackOn() {
		game.playMusic(game.bgSound);
		assertTrue(playing.contains("Bg-Loop.mp3"));
		tap(170, 185);
		assertFalse(playing.contains("Bg-Loop.mp3"));
		assertTrue(shows("MusicOff.png"));
		game.playMusic(game.bgSound);
		assertFalse(playing.contains("Bg-Loop.mp3"));
		tap(170, 185);
		assertTrue(shows("MusicOn.png"));
		game.playMusic(game.bgSound);
		assertTrue(playing.contains("Bg-Loop.mp3"));

		tap(310, 185);
		assertTrue(shows("SoundOff.png"));
		// Clearing first keeps earlier clicks out, and switching sound back on is heard as the
		// click of that very tap.
		played.clear();
		game.playSound(game.buttonClickSound);
		assertTrue(played.isEmpty());
		tap(310, 185);
		assertTrue(shows("SoundOn.png"));
		assertTrue(played.contains("buttonClick.mp3"));
	}

	@Test
	public void helpMenuAndMailHelpButtons() {
		tap(408, 302);
		assertTrue(shows("10003.png"));
		tap(20, 20);
		assertFalse(shows("10003.png"));
		tap(320, 80);
		assertSame(game.helpScreen, game.getScreen());
		// Menu on the help screen returns home, and the reopened settings screen then reaches home
		// through the same spot.
		tap(160, 80);
		tap(240, 110);
		tap(160, 80);
		assertSame(game.homeScreen, game.getScreen());
	}
}

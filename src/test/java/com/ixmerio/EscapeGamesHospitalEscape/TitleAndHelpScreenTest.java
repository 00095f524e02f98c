/*
 * Starts each test on the title screen and checks where its buttons lead: the first room with
 * banner and music, the store pages, and the help screen with its sliding strip of small games.
 * Host calls, opened links and playing music are read from the inherited host, opened and playing
 * fields.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class TitleAndHelpScreenTest extends HeadlessGameTest {

	/**
	 * Prefix shared by the other games' store links, to which each test appends a game name and
	 * the language.
	 */
	private static final String STORE = "market://details?id=com.example.";

	@Before
	public void title() {
		load();
	}

	@Test
	public void playOpensTheFirstRoomWithBannerAndMusic() {
		tap(240, 165);
		assertSame(game.homePage, game.getScreen());
		assertEquals(List.of("ads true"), host);
		assertTrue(playing.contains("Bg-Loop.mp3"));
	}

	@Test
	public void playKeepsQuietWhenMusicIsOff() {
		// With musicSet true, Play still opens the first room but starts no background loop.
		game.musicSet = true;
		tap(240, 165);
		assertSame(game.homePage, game.getScreen());
		assertFalse(playing.contains("Bg-Loop.mp3"));
	}

	@Test
	public void rateUsAdsFreeAndBannerOpenTheirStorePages() {
		tap(80, 270);
		tap(450, 270);
		tap(160, 24);
		assertEquals(List.of("market://details?id=com.ixmerio.EscapeGamesHospitalEscape&hl=en",
				STORE + "HospitalEscape&hl=en", STORE + "EscapeGamePrisonEscapeFree&hl=en"), opened);
	}

	private void openHelp() {
		tap(240, 110);
		tap(320, 80);
		assertSame(game.helpScreen, game.getScreen());
		// the small games strip slides in
		frames(100);
	}

	@Test
	public void helpPlayAsksForTheFullAdAndMenuReturnsHome() {
		openHelp();
		// Counting the root's actors before and after reopening help checks that a second visit
		// adds none.
		int actors = stage().getRoot().getChildren().size;
		tap(160, 80);
		assertSame(game.homeScreen, game.getScreen());
		openHelp();
		assertEquals(actors, stage().getRoot().getChildren().size);
		tap(320, 80);
		assertEquals(List.of("fullAd"), host);
		assertSame(game.homePage, game.getScreen());
		assertTrue(playing.contains("Bg-Loop.mp3"));
	}

	@Test
	public void smallGamesStripOpensTheTappedGameAndSlidesOnADrag() {
		openHelp();
		tap(33, 24);
		tap(153, 24);
		assertEquals(List.of(STORE + "EscapeGameMysteryRoomsEscapeFree&hl=en", STORE + "GymEscapeGame&hl=en"), opened);
		// Dragging the strip left by 100 and letting it settle opens no game, and the same spot
		// then holds a different one.
		drag(213, 24, 100);
		frames(60);
		assertEquals(2, opened.size());
		tap(33, 24);
		assertEquals(STORE + "EscapeGameHospitalEscapeAdventureFree&hl=en", opened.get(2));
	}
}

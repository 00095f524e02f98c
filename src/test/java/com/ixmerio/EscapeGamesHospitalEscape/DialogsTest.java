/*
 * Drives the game's dialogs by tapping the room stages and checks what reaches the host double:
 * video and mail requests, the store link from the rating dialog, and the full-screen ad. Each
 * test starts from the loaded title screen, and most tap Play at (240,165) and clear the host log
 * so that the title's own requests are not counted.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class DialogsTest extends HeadlessGameTest {

	@Before
	public void title() {
		load();
	}

	@Test
	public void videosDialogInEachRoomAsksForEachVideoAndCloses() {
		tap(240, 165);
		host.clear();
		// In each of four rooms the dialog is opened, three videos are requested, and it is closed
		// once with its button and once with the corner tap.
		for (Screen room : new Screen[] { game.homePage, game.receptionRoom, game.storeRoom, game.staffRoom }) {
			game.setScreen(room);
			tap(402, 300);
			assertTrue(shows("ActivitiesWalkthrough.png"));
			tap(152, 154);
			tap(238, 154);
			tap(324, 154);
			tap(366, 200);
			assertFalse(shows("ActivitiesWalkthrough.png"));
			tap(402, 300);
			tap(20, 20);
			assertFalse(shows("ActivitiesWalkthrough.png"));
		}
		// Four rooms times three videos gives 12 requests, and the last room's three are entries 9
		// to 11.
		assertEquals(12, host.size());
		assertEquals(List.of("video 1", "video 2", "video 3"), host.subList(9, 12));
	}

	@Test
	public void mailDialogContactAreaAsksForMailOne() {
		tap(240, 110);
		tap(408, 302);
		tap(233, 145);
		assertEquals(List.of("mail 1"), host);
		assertFalse(shows("10003.png"));
	}

	@Test
	public void ratingDialogYesOpensTheStoreAndNoLeadsToFeedback() {
		tap(240, 165);
		game.setScreen(game.receptionRoom);
		// Opens the rating dialog directly; Yes at (186,145) goes through the Net double, so the
		// link shows in opened, not host.
		game.showRatingScreen(2);
		tap(186, 145);
		assertEquals(List.of("market://details?id=com.example.EscapeGamesHospitalEscape&hl=en"), opened);
		assertFalse(shows("111.png"));

		host.clear();
		game.showRatingScreen(2);
		tap(276, 145);
		assertTrue(shows("10002.png"));
		assertFalse(shows("10001.png"));
		tap(184, 149);
		assertEquals(List.of("mail 2"), host);
		assertFalse(shows("111.png"));

		game.showRatingScreen(2);
		assertTrue(shows("10001.png"));
		tap(276, 145);
		tap(298, 149);
		assertFalse(shows("111.png"));
		assertEquals(1, host.size());
	}

	@Test
	public void everyTenThousandthRoomFrameAsksForTheFullAd() {
		tap(240, 165);
		host.clear();
		// 9999 frames ask for nothing and the 10000th asks once; another 10000 frames in a
		// different room ask once more.
		frames(9999);
		assertTrue(host.isEmpty());
		frames(1);
		assertEquals(List.of("fullAd"), host);
		game.setScreen(game.storeRoom);
		frames(10000);
		assertEquals(List.of("fullAd", "fullAd"), host);
	}
}

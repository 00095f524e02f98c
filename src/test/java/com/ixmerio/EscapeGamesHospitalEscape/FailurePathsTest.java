/*
 * Each test starts in the first room after Play; some jump straight to a room with game.setScreen
 * instead of walking there. Checks are made both on what is drawn and on game fields such as the
 * code array and the inventory index.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** What stays shut when a step is taken without its item, its code or in the wrong order. */
public class FailurePathsTest extends HeadlessGameTest {

	@Before
	public void firstRoom() {
		load();
		tap(240, 165);
	}

	@Test
	public void theTvWithoutTheRemoteShowsNoCode() {
		cupboardCell();
		tap(444, 284);
		tap(46, 230);
		tap(210, 195);
		// 301 frames cover the first digit at frame 1 and three more 100 frames apart, as
		// EscapeTest times them.
		frames(301);
		assertTrue(labels().isEmpty());
		// -1 in each of the first four slots means no code was generated.
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, Arrays.copyOf(game.codegenertArray, 4));
	}

	@Test
	public void receptionLocksStayShutWithoutTheirItemOrCode() {
		tap(90, 174);
		tap(95, 169);
		// a code entered before the TV was watched
		tap(222, 149);
		tap(207, 264);
		// coffeeKey puts digits 0 to 4 on the upper row and 5 to 9 below, so this enters 0-1-2-3.
		for (int digit = 0; digit < 4; digit++) coffeeKey(digit);
		assertEquals(10, labels().size());
		assertFalse(shows("reception/secretBox.png"));
		tap(80, 150);
		tap(80, 150);
		// the store door
		tap(155, 200);
		tap(255, 150);
		tap(255, 150);
		assertFalse(shows("MainDoorKeyOff.png"));
		assertSame(game.receptionRoom, game.getScreen());
		tap(400, 160);
		// the staff door and its glass
		tap(45, 200);
		tap(265, 160);
		tap(204, 164);
		assertTrue(shows("reception/StaffRoom_Door-Glass-big.png"));
		assertFalse(shows("reception/HangingKey.png"));
		tap(400, 160);
		tap(400, 160);
		// the drawer
		tap(95, 55);
		tap(196, 96);
		assertFalse(shows("reception/RecptinsDrawer-Open.png"));
	}

	@Test
	public void theThirdRodTapWithoutTheMatLosesTheKeyAndReplayResets() {
		game.setScreen(game.storeRoom);
		tap(328, 136);
		tap(150, 103);
		game.setScreen(game.receptionRoom);
		tap(45, 200);
		tap(449, 279);
		tap(265, 160);
		tap(204, 164);
		tap(451, 278);
		tap(202, 170);
		tap(202, 170);
		tap(202, 170);
		// The key drops at frame 60, and the replay prompt must wait until 80 frames later.
		frames(60);
		assertTrue(shows("reception/LostKey.png"));
		assertFalse(shows("ReplayGame.png"));
		frames(80);
		assertTrue(shows("ReplayGame.png"));
		HomePage first = game.homePage;
		tap(250, 160);
		assertNotSame(first, game.homePage);
		assertSame(game.homePage, game.getScreen());
		assertEquals(0, game.inventoryboxIndex);
	}

	@Test
	public void staffRoomLocksStayShutWithoutTheirKeyOrCode() {
		game.setScreen(game.staffRoom);
		tap(90, 147);
		tap(300, 200);
		assertFalse(shows("staffroom/CupboardZoomKey.png"));
		tap(80, 150);
		// every wheel on 0
		tap(280, 66);
		// EscapeTest's working taps are 3-6-3-4-3, so one tap per wheel must not open the brief.
		brief(1, 1, 1, 1, 1);
		assertFalse(shows("staffroom/MedicalBriefOnFloorOpen.png"));
		tap(80, 150);
		// a wrong medical-cupboard code clears its digits
		tap(379, 133);
		tap(197, 144);
		tap(233, 144);
		tap(269, 144);
		// Six labels stay on this view and each pressed digit adds one; the fourth, wrong digit
		// clears back to six.
		assertEquals(9, labels().size());
		tap(197, 75);
		assertEquals(6, labels().size());
		assertFalse(shows("staffroom/MedicalCupboardInside.png"));
	}
}

package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The whole escape, step by step as shared/WALKTHROUGH.md gives it, tapping the centre of each
 * placeholder. Strip items are tapped where they sit after the items above them were used.
 */
public class EscapeTest extends HeadlessGameTest {

	private static final float[][] EXIT_KEYS = { { 180, 106 }, { 148, 184 }, { 180, 184 }, { 212, 184 },
			{ 149, 158 }, { 181, 158 }, { 213, 158 }, { 148, 132 }, { 181, 132 }, { 212, 132 } };

	private void exitKey(int digit) {
		tap(EXIT_KEYS[digit][0], EXIT_KEYS[digit][1]);
	}

	private static final float[][] MC_KEYS = { {}, { 197, 144 }, { 233, 144 }, { 269, 144 }, { 197, 75 },
			{ 233, 75 }, { 269, 75 } };

	private void medicalKey(int button) {
		tap(MC_KEYS[button][0], MC_KEYS[button][1]);
	}

	@Test
	public void playToTheOpenDoor() {
		load();
		tap(240, 165);

		// HomePage: both cells, then the door to the reception
		cupboardCell();
		tap(370, 284);
		tap(233, 165);
		tap(224, 151);
		tap(80, 150);
		tap(80, 150);
		assertSame(game.cell1Image, game.inventoryObjArray[0]);
		assertSame(game.cell2Image, game.inventoryObjArray[1]);
		tap(90, 174);
		tap(95, 169);
		assertSame(game.receptionRoom, game.getScreen());

		// Reception: the remote, its cells, then back to the TV
		tap(135, 122);
		tap(444, 284);
		tap(444, 234);
		tap(449, 179);
		tap(180, 153);
		tap(180, 153);
		tap(180, 153);
		tap(363, 240);
		assertEquals(1, game.inventoryboxIndex);
		tap(449, 277);
		assertSame(game.RemoteInventoryImage, game.inventorySelectObj1);
		tap(378, 186);
		assertSame(game.homePage, game.getScreen());

		// The TV shows four digits, 100 frames apart
		tap(46, 230);
		tap(210, 195);
		assertNull(game.inventorySelectObj1);
		List<Integer> code = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			frames(i == 0 ? 1 : 100);
			List<String> shown = labels();
			assertEquals(1, shown.size());
			code.add(Integer.parseInt(shown.get(0)));
		}
		tap(80, 150);
		tap(80, 150);
		tap(95, 169);

		// The coffee machine opens with that code and gives the store key
		tap(222, 149);
		tap(207, 264);
		for (int digit : code) coffeeKey(digit);
		assertTrue(shows("reception/secretBoxKey.png"));
		assertEquals(0, game.inventoryboxIndex);
		tap(287, 178);
		tap(80, 150);
		tap(449, 272);
		tap(155, 200);
		tap(255, 150);
		tap(255, 150);
		tap(255, 150);
		assertSame(game.storeRoom, game.getScreen());

		// Store room: hammer, mask, mat, rod
		tap(328, 136);
		tap(188, 235);
		tap(240, 95);
		tap(150, 103);
		assertSame(game.rodInventoryImage, game.inventoryObjArray[3]);
		tap(344, 202);

		// The staff door: mat, hammer, three rod taps, the key on the mat
		tap(45, 200);
		tap(449, 181);
		tap(265, 160);
		assertTrue(shows("reception/Off-Mat.png"));
		tap(449, 279);
		tap(265, 160);
		tap(204, 164);
		assertTrue(shows("reception/StaffRoom_Door-Glass-Broken-big.png"));
		tap(451, 227);
		tap(202, 170);
		tap(202, 170);
		tap(202, 170);
		frames(60);
		assertFalse(shows("reception/DoorForGlass.png"));
		tap(264, 70);
		tap(245, 82);
		assertSame(game.staffRoomKeyImage, game.inventoryObjArray[1]);
		tap(453, 222);
		tap(265, 130);
		tap(265, 130);
		tap(265, 130);
		assertSame(game.staffRoom, game.getScreen());

		// Staff room: the apple, the brief code 2-5-2-3-2 and its key
		tap(155, 93);
		tap(280, 66);
		brief(3, 6, 3, 4, 3);
		tap(207, 66);
		tap(80, 150);
		assertSame(game.MedicalBriefOnFloorKeyImage, game.inventoryObjArray[2]);

		// The cupboard: the key in the lock, the coat key, then the blazer
		tap(451, 176);
		tap(90, 147);
		tap(300, 200);
		tap(219, 148);
		tap(300, 200);
		tap(181, 156);
		tap(181, 156);
		assertSame(game.CoatKeyImage, game.inventoryObjArray[2]);
		assertSame(game.srBlazerSmallImage, game.inventoryObjArray[3]);

		// The medical cupboard: code 5-4-1-3 with its digits shown, the bottle, the box, the card
		tap(379, 133);
		medicalKey(5);
		medicalKey(4);
		medicalKey(1);
		assertEquals(List.of("5", "4", "1"), labels().subList(6, 9));
		medicalKey(3);
		tap(195, 239);
		tap(449, 174);
		tap(170, 84);
		tap(141, 66);
		tap(165, 74);
		tap(80, 150);
		assertSame(game.IDcardImage, game.inventoryObjArray[4]);

		// The apple gives its key
		tap(453, 231);
		tap(170, 124);
		tap(195, 140);
		assertSame(game.keyInBlueAppleInventoryImage, game.inventoryObjArray[4]);
		tap(30, 132);
		assertSame(game.receptionRoom, game.getScreen());

		// The drawer and the paper, read with the bottle
		tap(449, 76);
		tap(95, 55);
		tap(196, 96);
		tap(99, 99);
		tap(80, 160);
		tap(444, 179);
		tap(455, 80);
		for (int i = 0; i < 6; i++) tap(220, 160);
		assertTrue(shows("staffroom/PaperWithNumber.png"));
		tap(363, 240);

		// The disguise: each picture goes after 200 frames with a full-screen ad request
		host.clear();
		tap(451, 280);
		assertTrue(shows("storeroom/masked.png"));
		frames(200);
		assertFalse(shows("storeroom/masked.png"));
		tap(451, 280);
		assertTrue(shows("storeroom/Doctor-looks.png"));
		frames(200);
		assertEquals(List.of("fullAd", "fullAd"), host);

		// Without the ID card selected the exit keypad stays shut and warns
		tap(45, 200);
		tap(29, 158);
		tap(129, 191);
		assertTrue(shows("StaffExitDoor/Warning.png"));
		frames(200);
		assertFalse(shows("StaffExitDoor/Warning.png"));

		// With the card: a wrong code gives nothing, 0-6-9-8-3 opens the door
		tap(449, 274);
		tap(129, 191);
		for (int digit : new int[] { 1, 2, 3, 4, 5 }) exitKey(digit);
		assertTrue(shows("StaffExitDoor/CodeBox.png"));
		host.clear();
		for (int digit : new int[] { 0, 6, 9, 8, 3 }) exitKey(digit);
		assertTrue(shows("StaffExitDoor/StaffExitDoor_Open.png"));
		assertEquals(List.of("ads false"), host);
		// the way back is gone
		tap(400, 160);
		assertTrue(shows("StaffExitDoor/StaffExitDoor_Open.png"));

		// The ending: the escape at frame 60, Play again and the rating at frame 200
		frames(59);
		assertFalse(shows("StaffExitDoor/escape.png"));
		frames(1);
		assertTrue(shows("StaffExitDoor/escape.png"));
		frames(140);
		assertTrue(shows("PlayAgain.png") && shows("111.png"));
		tap(186, 145);
		HomePage first = game.homePage;
		tap(239, 92);
		assertEquals("ads true", host.get(host.size() - 1));
		assertNotSame(first, game.homePage);
		assertSame(game.homePage, game.getScreen());
		assertEquals(0, game.inventoryboxIndex);
	}
}

package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;

public class InventoryTest extends HeadlessGameTest {

	private boolean inBox(Image item, int box) {
		float y = game.inventoryboxArray[box][0].getY();
		return item.getY() >= y && item.getY() < y + 46;
	}

	@Test
	public void itemsFillTheNextBoxSelectionTogglesAndUsedItemsLeave() {
		load();
		tap(240, 165);
		game.setScreen(game.storeRoom);
		tap(328, 136);
		tap(188, 235);
		tap(240, 95);
		tap(150, 103);
		Image[] items = { game.hammerInventoryImage, game.maskInventoryImage, game.matInventoryImage, game.rodInventoryImage };
		for (int i = 0; i < items.length; i++) {
			assertSame(items[i], game.inventoryObjArray[i]);
			assertTrue(inBox(items[i], i));
		}

		tap(449, 279);
		assertSame(game.hammerInventoryImage, game.inventorySelectObj1);
		assertTrue(game.inventoryboxArray[0][1].isVisible());
		tap(449, 181);
		assertSame(game.matInventoryImage, game.inventorySelectObj1);
		assertFalse(game.inventoryboxArray[0][1].isVisible());
		assertTrue(game.inventoryboxArray[2][1].isVisible());
		tap(449, 181);
		assertNull(game.inventorySelectObj1);
		assertFalse(game.inventoryboxArray[2][1].isVisible());

		// wearing the mask uses it up
		tap(451, 231);
		assertEquals(3, game.inventoryboxIndex);
		assertNull(game.maskInventoryImage.getParent());
		assertTrue(inBox(game.hammerInventoryImage, 0));
		assertTrue(inBox(game.matInventoryImage, 1));
		assertTrue(inBox(game.rodInventoryImage, 2));
		assertSame(game.rodInventoryImage, game.inventoryObjArray[2]);
	}

	@Test
	public void itemsOpenInTheRoomShownAndCloseFromIt() {
		load();
		tap(240, 165);
		cupboardCell();
		game.setScreen(game.receptionRoom);
		tap(135, 122);

		// the remote in the store room: shown, closed, then opened again to take the first cell
		game.setScreen(game.storeRoom);
		tap(449, 234);
		assertTrue(shows("reception/Remote-Front.png"));
		tap(363, 240);
		assertFalse(shows("reception/Remote-Front.png"));
		tap(449, 284);
		tap(449, 234);
		for (int i = 0; i < 3; i++) tap(180, 153);
		tap(363, 240);
		assertNull(game.cell1Image.getParent());

		// the apple's key opens the drawer with the paper
		game.setScreen(game.staffRoom);
		tap(155, 93);
		game.setScreen(game.receptionRoom);
		tap(449, 234);
		tap(170, 124);
		tap(195, 140);

		// the paper's last page stays as it is without the bottle
		tap(449, 234);
		tap(95, 55);
		tap(196, 96);
		tap(99, 99);
		tap(80, 160);
		tap(449, 234);
		for (int i = 0; i < 8; i++) tap(220, 160);
		assertTrue(shows("staffroom/Paper6.png"));
		assertEquals(1, at(220, 160).getListeners().size);
		tap(363, 240);

		// the remote with one cell in opens as itself after the paper was read
		tap(449, 284);
		assertTrue(shows("reception/Remote-Front.png"));
		assertFalse(shows("staffroom/Paper6.png"));
	}
}

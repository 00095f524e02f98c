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
}

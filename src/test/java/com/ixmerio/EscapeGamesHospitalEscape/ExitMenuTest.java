/*
 * Checks the menu that the back key opens and the exit flow behind it. The panel appears once
 * however often back is pressed, Menu returns to the title, and Exit shows the quit prompt with
 * the paging panel of other games. Yes or Quit ends the application, which shows as the exited
 * latch counting down in the headless application's dispose. Each test starts in the first room
 * after Play with the host log cleared, so the lists hold only what the menu asks for.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

public class ExitMenuTest extends HeadlessGameTest {

	/**
	 * Prefix of the store links the panel of games opens; each expected link adds a game id and
	 * the language.
	 */
	private static final String STORE = "market://details?id=com.example.";

	@Before
	public void firstRoom() {
		load();
		tap(240, 165);
		host.clear();
	}

	/**
	 * Counts matching pictures through nested groups, hidden ones included, unlike find, which
	 * stops at the first visible match; this is what catches a panel added twice.
	 */
	private int count(Group group, String path) {
		int n = 0;
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Group) n += count((Group) actor, path);
			else if (drawsFrom(actor, path)) n++;
		}
		return n;
	}

	@Test
	public void backKeyShowsTheMenuOnceAndCloseRemovesIt() {
		back();
		back();
		// Two presses must leave one panel, not two stacked.
		assertEquals(1, count(stage().getRoot(), "Panel.png"));
		assertTrue(shows("ExitGame.png") && shows("Reload.png") && shows("ExitMenu.png"));
		tap(355, 194);
		assertFalse(shows("Panel.png"));
		back();
		assertTrue(shows("Panel.png"));
	}

	@Test
	public void menuReturnsToTheTitleWithoutMusicOrBanner() {
		back();
		tap(297, 148);
		assertSame(game.homeScreen, game.getScreen());
		assertFalse(playing.contains("Bg-Loop.mp3"));
		assertEquals(List.of("ads false"), host);
	}

	@Test
	public void onTitleSettingsAndHelpTheBackKeyGoesStraightToQuit() {
		back();
		tap(297, 148);
		// The title, settings and help share the quit prompt without Reload. For each screen, No
		// at (278,140) closes it, the tap at (70,19) follows, and then a tap moves on: Settings at
		// (240,110) on the title, Help at (320,80) on the settings page.
		for (Object screen : new Object[] { game.homeScreen, game.settingsScreen, game.helpScreen }) {
			assertSame(screen, game.getScreen());
			back();
			assertTrue(shows("ExitText.png") && shows("Yes.png") && shows("No.png"));
			assertFalse(shows("Reload.png"));
			tap(278, 140);
			assertFalse(shows("ExitText.png"));
			tap(70, 19);
			tap(screen == game.homeScreen ? 240 : 320, screen == game.homeScreen ? 110 : 80);
		}
	}

	@Test
	public void exitShowsQuitAndThePanelOfGamesOnce() {
		back();
		tap(177, 148);
		assertTrue(shows("ExitText.png") && shows("Ad/GamesPanelBg.png"));
		assertEquals(List.of("ads false"), host);
		tap(278, 140);
		assertFalse(shows("ExitText.png"));
		back();
		tap(177, 148);
		assertEquals(1, count(stage().getRoot(), "Ad/GamesPanelBg.png"));
	}

	@Test
	public void panelOfGamesPagesByDragsAndOpensTheTappedGame() {
		back();
		tap(177, 148);
		// The frames let the panel settle before each tap; a drag to the right on the first page
		// is expected to leave the same game under the tap.
		frames(90);
		tap(79, 85);
		drag(79, 85, 300);
		frames(60);
		tap(79, 85);
		for (int i = 0; i < 4; i++) {
			drag(79, 85, 20);
			frames(60);
		}
		tap(79, 85);
		// The same game is opened before and after the first drag, and a different one after the
		// four short drags to the left.
		assertEquals(List.of(STORE + "EscapeGamePrisonEscapeFree&hl=en", STORE + "EscapeGamePrisonEscapeFree&hl=en",
				STORE + "EscapeGamesToyEscape&hl=en"), opened);
		drag(79, 85, 300);
		frames(60);
		tap(79, 85);
		assertEquals(STORE + "EscapeGameChristmasSantaEscapeFree&hl=en", opened.get(3));
	}

	@Test
	public void continueClosesPanelAndMenuAndBringsTheBannerBack() {
		back();
		tap(177, 148);
		tap(70, 19);
		assertFalse(shows("Ad/GamesPanelBg.png") || shows("Panel.png"));
		// The banner is hidden when Exit opens and asked for again on Continue, in that order.
		assertEquals(List.of("ads false", "ads true"), host);
	}

	@Test
	public void yesEndsTheApplication() throws InterruptedException {
		back();
		tap(177, 148);
		tap(204, 140);
		// Waits up to five seconds because the application ends on the headless loop thread, not
		// inside the tap.
		assertTrue(exited.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void quitOnThePanelEndsTheApplication() throws InterruptedException {
		back();
		tap(177, 148);
		tap(406, 18);
		assertTrue(exited.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void replayAsksFirstAndYesStartsAFreshGame() {
		// Picks up the cupboard cell so the inventory holds one item that a fresh game must clear.
		tap(25, 66);
		tap(220, 150);
		tap(266, 142);
		assertEquals(1, game.inventoryboxIndex);
		HomePage first = game.homePage;
		back();
		tap(239, 148);
		assertTrue(shows("ReplayConfirm.png"));
		// No on the confirmation returns to the menu panel, not to the room.
		tap(283, 150);
		assertFalse(shows("ReplayConfirm.png"));
		assertTrue(shows("Panel.png"));
		tap(239, 148);
		tap(201, 150);
		// A replay builds a new first-room screen instead of reusing the old one.
		assertNotSame(first, game.homePage);
		assertSame(game.homePage, game.getScreen());
		assertEquals(0, game.inventoryboxIndex);
		assertFalse(shows("Cell.png") || shows("Panel.png"));
	}
}

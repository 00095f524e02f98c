/*
 * Drives MainActivity under Robolectric and checks its bottom banner, its full-screen and video
 * ads, its help videos and its mail chooser. The ad SDK here posts each load to the main looper,
 * so every test idles that looper before checking. A shown interstitial leaves a log line, which
 * shown() reads back.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric shadows only instrumented classes, so the libGDX Android backend package is listed
 * for ShadowAndroidGraphics to replace its GL check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, and idling then runs
		// whatever those steps posted to the main looper.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startLaysOutTheGameViewUnderAHiddenBottomBanner() {
		RelativeLayout layout = (RelativeLayout) activity.adView.getParent();
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof android.opengl.GLSurfaceView);
		assertEquals(activity.adView, layout.getChildAt(1));
		// getRules() holds one entry per rule verb, indexed by the verb constant, so a rule that
		// is set reads as RelativeLayout.TRUE.
		int[] rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	/** The full-screen ads shown so far, by ad unit id. */
	private List<String> shown() {
		List<String> units = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
			// "Showing " is eight characters, so substring(8) leaves the bare ad unit id, and "Not
			// loaded yet" warnings are skipped.
			if (item.msg.startsWith("Showing ")) units.add(item.msg.substring(8));
		}
		return units;
	}

	@Test
	public void showAdsShowsAndHidesTheBanner() {
		activity.showAds(true);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		activity.showAds(false);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void fullAdShowsOnceLoadedAndAFailedLoadShowsNothing() {
		activity.showFullAd(true);
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("YOUR_FULL_AD_UNIT_ID"), shown());

		// An empty ad unit id makes the load fail, so the next show finds nothing loaded and the
		// count stays at one.
		activity.fullAdView.setAdUnitId("");
		activity.showFullAd(true);
		ShadowLooper.idleMainLooper();
		assertEquals(1, shown().size());
	}

	@Test
	public void videoHelpOpensItsVideoThenTheFullAd() {
		String[] ids = { "Zcf22GN0fdI", "E6Bi91ZOy08", "VVa4Oub30uw", "VVa4Oub30uw" };
		// Index 7 opens the same video as index 3, and each call adds one shown full ad, hence the
		// count i + 1.
		int[] indexes = { 1, 2, 3, 7 };
		for (int i = 0; i < ids.length; i++) {
			activity.showVideoAd(indexes[i]);
			ShadowLooper.idleMainLooper();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("vnd.youtube://" + ids[i], intent.getDataString());
			assertEquals(i + 1, shown().size());
		}
		assertTrue(activity.fullAdDisplay());
	}

	@Test
	public void mailOpensAChooserWithTheSubjectOfItsIndex() {
		String[] subjects = { "Need Help Hospital Escape: ", "Feedback Hospital Escape: ", "Feedback Hospital Escape: " };
		int[] indexes = { 1, 2, 5 };
		for (int i = 0; i < subjects.length; i++) {
			// Indexes 2 and 5 share the feedback subject, and sendMail returns 0 in each case.
			assertEquals(0, activity.sendMail(indexes[i]));
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("Send mail...", chooser.getStringExtra(Intent.EXTRA_TITLE));
			Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, mail.getAction());
			assertEquals("text/plain", mail.getType());
			assertArrayEquals(new String[] { "support@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
			assertEquals(subjects[i], mail.getStringExtra(Intent.EXTRA_SUBJECT));
		}
	}

	@Test
	public void withNoAppToTakeTheIntentVideoAndMailFailQuietly() {
		// With activity checking on, Robolectric's startActivity throws when no activity resolves
		// the intent. So neither a video nor a chooser starts and no full ad follows, while
		// sendMail still returns 0.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.showVideoAd(1);
		assertEquals(0, activity.sendMail(1));
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(shown().isEmpty());
	}

	@Test
	public void videoInterstitialShowsOrFallsBackToTheFullAd() {
		activity.loadVideoAd();
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("YOUR_VIDEO_AD_UNIT_ID"), shown());

		// With the video unit emptied, its load fails and the full-screen unit is shown instead,
		// after the first run's video ad.
		activity.videoAdView.setAdUnitId("");
		activity.loadVideoAd();
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("YOUR_VIDEO_AD_UNIT_ID", "YOUR_FULL_AD_UNIT_ID"), shown());
	}
}

/*
 * Drives SollavikInterstitial through the mediation interfaces and the Sollavik controller,
 * recording each listener call in order in heard. The controller caches during the request itself,
 * so received or failed is heard before the request returns. Showing a cached ad logs it under
 * AdController, then presents and dismisses it.
 */
package com.sollavik.admob;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the AdMob mediation layer's part: it creates the plug-in, hands it a listener, an
 * Activity and a server parameter, then shows and destroys it.
 */
@RunWith(RobolectricTestRunner.class)
public class SollavikInterstitialTest {

	/**
	 * JUnit builds a fresh instance for each test, so heard, the adapter and the activity all
	 * start new each time.
	 */
	private final List<String> heard = new ArrayList<>();
	private final SollavikInterstitial adapter = new SollavikInterstitial();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final CustomEventInterstitialListener listener = new CustomEventInterstitialListener() {
		public void onReceivedAd() { heard.add("received"); }
		public void onFailedToReceiveAd() { heard.add("failed"); }
		public void onPresentScreen() { heard.add("present"); }
		public void onDismissScreen() { heard.add("dismiss"); }
		public void onLeaveApplication() { heard.add("leave"); }
	};

	private void request(Activity activity, String serverParameter) {
		adapter.requestInterstitialAd(listener, activity, "Sollavik", serverParameter, new MediationAdRequest(), null);
	}

	/** What the SDK presented, as its log says. */
	private String presented() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdController");
		// Returns the latest AdController log line, or null when nothing was logged.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void imageRequestCachesThenShowPresentsAndDismisses() {
		request(activity, "{\"section_id\": \"123\", \"ad_type\": \"image\"}");
		assertEquals(List.of("received"), heard);
		adapter.showInterstitial();
		assertEquals(List.of("received", "present", "dismiss"), heard);
		assertEquals("Showing image ad of section 123", presented());
	}

	@Test
	public void audioRequestOfAnyCaseTakesTheAudioPath() {
		// The upper-case type still reaches the audio path, as the "Playing audio" log line shows.
		request(activity, "{\"section_id\": \"77\", \"ad_type\": \"AUDIO\"}");
		adapter.showInterstitial();
		assertEquals(List.of("received", "present", "dismiss"), heard);
		assertEquals("Playing audio ad of section 77", presented());
	}

	@Test
	public void destroyReleasesTheControllerAndIsHarmlessBeforeARequest() {
		// Destroying before any request is heard as nothing. After the destroy that follows a
		// cached request, showing reports failed rather than presenting.
		adapter.destroy();
		request(activity, "{\"section_id\": \"123\", \"ad_type\": \"image\"}");
		adapter.destroy();
		adapter.showInterstitial();
		assertEquals(List.of("received", "failed"), heard);
	}

	@Test
	public void invalidParametersOrNoActivityFailAndCreateNoController() {
		String[] refused = { null, "not json", "{\"ad_type\": \"image\"}", "{\"section_id\": \"123\"}" };
		for (String parameter : refused) {
			request(activity, parameter);
		}
		// Each of the four bad parameters and the null activity is heard as one failure, and the
		// show after them adds nothing.
		request(null, "{\"section_id\": \"123\", \"ad_type\": \"image\"}");
		adapter.showInterstitial();
		assertEquals(List.of("failed", "failed", "failed", "failed", "failed"), heard);
	}

	@Test
	public void unknownTypeFallsBackToImageAndAFailedCacheIsReported() {
		request(activity, "{\"section_id\": \"123\", \"ad_type\": \"video\"}");
		adapter.showInterstitial();
		assertEquals("Showing image ad of section 123", presented());
		// An empty section id makes caching fail, so this request adds only failed.
		request(activity, "{\"section_id\": \"\", \"ad_type\": \"image\"}");
		assertEquals(List.of("received", "present", "dismiss", "failed"), heard);
	}
}

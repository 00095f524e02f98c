package com.ynekwctpxte;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Sollavik ad SDK's controller. No ad server can be reached here: caching
 * succeeds for a non-empty section id and fails otherwise; showing a cached ad presents it (a log
 * line) and closes it through the listener, and showing with nothing cached fails.
 */
public class AdController {

	private static final String TAG = "AdController";

	private final String sectionId;
	private final AdListener listener;
	private boolean imageCached;
	private boolean audioCached;

	public AdController(Activity activity, String sectionId, AdListener listener) {
		this.sectionId = sectionId;
		this.listener = listener;
	}

	public void loadAdToCache() {
		imageCached = cache();
	}

	public void loadAudioAdToCache() {
		audioCached = cache();
	}

	private boolean cache() {
		boolean served = sectionId != null && !sectionId.isEmpty();
		if (served) {
			listener.onAdCached();
		} else {
			listener.onAdFailed();
		}
		return served;
	}

	public void loadAd() {
		if (!imageCached) {
			listener.onAdFailed();
			return;
		}
		imageCached = false;
		Log.i(TAG, "Showing image ad of section " + sectionId);
		listener.onAdLoaded();
		listener.onAdClosed();
	}

	public void loadAudioAd() {
		if (!audioCached) {
			listener.onAdFailed();
			return;
		}
		audioCached = false;
		Log.i(TAG, "Playing audio ad of section " + sectionId);
		listener.onAdLoaded();
		if (listener instanceof AdAudioListener) {
			((AdAudioListener) listener).onAdProgress();
			((AdAudioListener) listener).onAdFinished();
		}
		listener.onAdClosed();
	}

	public void destroyAd() {
		imageCached = false;
		audioCached = false;
	}
}

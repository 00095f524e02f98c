package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's full-screen ad. It loads through the local AdServer
 * stand-in; show() presents a loaded ad once by writing a log line that names its ad unit id.
 */
public class InterstitialAd {

	private static final String TAG = "InterstitialAd";

	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		AdServer.load(adUnitId, () -> adListener, () -> loaded = true);
	}

	public void show() {
		if (!loaded) {
			Log.w(TAG, "Not loaded yet: " + adUnitId);
			return;
		}
		loaded = false;
		Log.i(TAG, "Showing " + adUnitId);
	}
}

package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

/**
 * Stand-in for the AdMob mediation API: the interstitial plug-in that the mediation layer creates,
 * asks for an ad, shows and destroys.
 */
public interface CustomEventInterstitial {

	void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity,
			String label, String serverParameter, MediationAdRequest mediationAdRequest,
			Object customEventExtra);

	void showInterstitial();

	void destroy();
}

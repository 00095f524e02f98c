package com.google.ads.mediation.customevent;

/**
 * Stand-in for the AdMob mediation API: what a plug-in reports back to the mediation layer.
 */
public interface CustomEventInterstitialListener {

	void onReceivedAd();

	void onFailedToReceiveAd();

	void onPresentScreen();

	void onDismissScreen();

	void onLeaveApplication();
}

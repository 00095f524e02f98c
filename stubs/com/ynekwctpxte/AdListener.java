package com.ynekwctpxte;

/**
 * Stand-in for the Sollavik ad SDK, which no registry here serves: what an image ad reports.
 */
public interface AdListener {

	void onAdClicked();

	void onAdClosed();

	void onAdLoaded();

	void onAdCached();

	void onAdFailed();
}

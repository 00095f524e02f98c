package com.ynekwctpxte;

/**
 * Stand-in for the Sollavik ad SDK: what an audio ad reports, beside an image ad's calls.
 */
public interface AdAudioListener extends AdListener {

	void onAdFinished();

	void onAdProgress();
}

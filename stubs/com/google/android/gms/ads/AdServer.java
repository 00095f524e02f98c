package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * Stand-in for the ad server behind the Google Mobile Ads SDK, which cannot be reached here: an ad
 * with an ad unit id loads and one without fails. The answer reaches the listener set at that
 * time, on the main thread, as the SDK delivers it.
 */
final class AdServer {

	private static final int ERROR_CODE_NO_FILL = 3;

	private AdServer() {
	}

	static void load(final String adUnitId, final Supplier<AdListener> listener, final Runnable loaded) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				boolean fills = adUnitId != null && !adUnitId.isEmpty();
				if (fills) {
					loaded.run();
				}
				AdListener current = listener.get();
				if (current == null) {
					return;
				}
				if (fills) {
					current.onAdLoaded();
				} else {
					current.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}
}

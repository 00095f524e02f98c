package com.sollavik.admob;

import android.app.Activity;
import android.util.Log;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.ynekwctpxte.AdAudioListener;
import com.ynekwctpxte.AdController;
import com.ynekwctpxte.AdListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdMob custom-event adapter that loads a Sollavik image or audio interstitial into cache on
 * request and plays it on showInterstitial.
 */
public class SollavikInterstitial implements CustomEventInterstitial {

	private static final String TAG = "SollavikInterstitial";

	private static final String SECTION_ID_KEY = "section_id";
	private static final String AD_TYPE_KEY = "ad_type";
	private static final String AD_TYPE_IMAGE = "image";
	private static final String AD_TYPE_AUDIO = "audio";

	/**
	 * Only gates debug messages; error messages are always written.
	 */
	private static boolean isLogEnabled = false;

	// AdController object from the Sollavik SDK
	private AdController mAdController;
	// This is the mediation listener received from admob.
	private CustomEventInterstitialListener mCustomEventListener;
	// 'image' or 'audio'. Determines whether to serve interstitials or audio
	// interstitials.
	private String mAdType;

	@Override
	public void destroy() {
		Log(false, "destroy");
		// Null when no request has yet reached the controller-creating branch, for example after a
		// parse failure.
		if (mAdController != null) {
			mAdController.destroyAd();
		}
	}

	@Override
	public void requestInterstitialAd(
			CustomEventInterstitialListener customEventListener,
			Activity activity, String label, String serverParameter,
			MediationAdRequest mediationAdRequest, Object customEventExtra) {
		Log(false, "requestInterstitialAd got serverParameter=" + serverParameter);

		// Parse JSON and read the Sollavik Section ID from Admob.
		Map<String, String> extras = parseJson(serverParameter);
		// Null means the parameter was null, not valid JSON, or lacked either key. The listener is
		// reported to directly because mCustomEventListener is only stored after this check.
		if (extras == null) {	// Invalid serverParameter to proceed
			Log(true, "loadInterstitial got invalid serverParameter");
			customEventListener.onFailedToReceiveAd();
			return;
		}
		
		mCustomEventListener = customEventListener;
		String sollavikSectionId = extras.get(SECTION_ID_KEY);
		if (sollavikSectionId == null) {
			Log(true, "loadInterstitial got invalid section_id");
			mCustomEventListener.onFailedToReceiveAd();
			return;
		}
		Log(false, "loadInterstitial got sollavikSectionId=" + sollavikSectionId);
		// Always yields "image" or "audio", so exactly one branch below runs once activity is
		// non-null.
		mAdType = checkAdType(extras.get(AD_TYPE_KEY));

		// Initialize the Sollavik object
		if (activity == null) {
			// No controller is created here, so mAdController keeps whatever an earlier request
			// left in it.
			mCustomEventListener.onFailedToReceiveAd();
		} else if (mAdType.equalsIgnoreCase(AD_TYPE_IMAGE)) {
			mAdController = new AdController(activity, sollavikSectionId,
					new SollavikAdListener());
			mAdController.loadAdToCache();
		} else if (mAdType.equalsIgnoreCase(AD_TYPE_AUDIO)) {
			mAdController = new AdController(activity, sollavikSectionId,
					new SollavikAdAudioListener());
			mAdController.loadAudioAdToCache();
		}
	}

	@Override
	public void showInterstitial() {
		Log(false, "showInterstitial");
		if (mAdController != null) {
			// mAdType is assigned before any controller is created, so it is non-null here.
			if (mAdType.equalsIgnoreCase(AD_TYPE_IMAGE)) {
				mAdController.loadAd();
			} else if (mAdType.equalsIgnoreCase(AD_TYPE_AUDIO)) {
				mAdController.loadAudioAd();
			}
		}
	}

	/**
	 * Missing or unrecognised values fall back to image, matched case-insensitively. For example,
	 * "AUDIO" gives audio and "video" gives image.
	 */
	private String checkAdType(String adType) {
		if (adType == null) {
			return AD_TYPE_IMAGE;
		}
		if (adType.equalsIgnoreCase(AD_TYPE_IMAGE)) {
			return AD_TYPE_IMAGE;
		} else if (adType.equalsIgnoreCase(AD_TYPE_AUDIO)) {
			return AD_TYPE_AUDIO;
		} else {
			return AD_TYPE_IMAGE;
		}
	}

	/**
	 * Both keys are required, because getString throws for a missing key. The result then holds
	 * exactly section_id and ad_type, or is null.
	 */
	Map<String, String> parseJson(String serverParameter) {
		Map<String, String> extras = null;
		if (serverParameter != null) {
			try {
				JSONObject jsonObject = new JSONObject(serverParameter);
				final String section_id = jsonObject.getString(SECTION_ID_KEY);
				final String ad_type = jsonObject.getString(AD_TYPE_KEY);
				extras = new HashMap<String, String>();
				extras.put(SECTION_ID_KEY, section_id);
				extras.put(AD_TYPE_KEY, ad_type);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return extras;
	}

	private class SollavikAdListener implements AdListener {

		@Override
		public void onAdClicked() {
			Log(false, "SollavikAdListener:onAdClicked");
			// Inform the AdMob SDK that the user clicked
			mCustomEventListener.onLeaveApplication();
		}

		@Override
		public void onAdClosed() {
			Log(false, "SollavikAdListener:onAdClosed");
			// Inform the AdMob SDK that the interstitial Ad was dismissed
			mCustomEventListener.onDismissScreen();
		}

		@Override
		public void onAdLoaded() {
			Log(false, "SollavikAdListener:onAdLoaded");
			// Inform the AdMob SDK an interstitial Ad was presented
			mCustomEventListener.onPresentScreen();
		}

		@Override
		public void onAdCached() {
			Log(false, "SollavikAdListener:onAdCached");
			// Inform the AdMob SDK the interstitial is ready to be shown
			mCustomEventListener.onReceivedAd();
		}

		@Override
		public void onAdFailed() {
			Log(false, "SollavikAdListener:onAdFailed");
			// Inform the AdMob SDK that no interstitial Ad was returned
			mCustomEventListener.onFailedToReceiveAd();
		}
	}

	private class SollavikAdAudioListener implements AdAudioListener {

		@Override
		public void onAdClicked() {
			Log(false, "SollavikAdAudioListener:onAdClicked");
			// Inform the AdMob SDK that the user clicked
			mCustomEventListener.onLeaveApplication();
		}

		@Override
		public void onAdClosed() {
			Log(false, "SollavikAdAudioListener:onAdClosed");
			// Inform the AdMob SDK the interstitial Ad was dismissed
			mCustomEventListener.onDismissScreen();
		}

		/**
		 * Playback completion and progress are only logged. AdMob is told of dismissal through
		 * onAdClosed.
		 */
		@Override
		public void onAdFinished() {
			Log(false, "SollavikAdAudioListener:onAdFinished");
		}

		@Override
		public void onAdLoaded() {
			Log(false, "SollavikAdAudioListener:onAdLoaded");
			// Inform the AdMob SDK the interstitial Ad was presented
			mCustomEventListener.onPresentScreen();
		}

		@Override
		public void onAdCached() {
			Log(false, "SollavikAdAudioListener:onAdCached");
			// Inform the AdMob SDK the interstitial is ready to be shown
			mCustomEventListener.onReceivedAd();
		}

		@Override
		public void onAdFailed() {
			Log(false, "SollavikAdAudioListener:onAdFailed");
			// Inform the AdMob SDK that no interstitial Ad was returned
			mCustomEventListener.onFailedToReceiveAd();
		}

		@Override
		public void onAdProgress() {
			Log(false, "SollavikAdAudioListener:onAdProgress");
		}
	}

	/**
	 * Error messages are always written; debug messages are written only when isLogEnabled is
	 * true.
	 */
	static void Log(boolean isError, String msg) {
		if (isError) {
			Log.e(TAG, msg);
		} else if (isLogEnabled) {
			Log.d(TAG, msg);
		}
	}
}

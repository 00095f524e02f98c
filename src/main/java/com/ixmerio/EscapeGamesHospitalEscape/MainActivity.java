/*
 * Hosts the libGDX game on Android and serves its ad, video and mail requests. onCreate passes the
 * activity to HospitalEscape as its request handler, then stacks the game view and a bottom banner
 * in a RelativeLayout. Banner visibility changes travel through a Handler built in the
 * constructor, so showAds can be called from the game thread. Interstitials are built and loaded
 * on the UI thread and shown once loaded. The video path opens a YouTube link and then requests an
 * interstitial.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler {

	protected AdView adView;

	private String videoStr;

	public InterstitialAd videoAdView;
	public InterstitialAd fullAdView;

	/**
	 * Message codes for handler; it acts only on SHOW_ADS and HIDE_ADS.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private final int SHOW_FULLADS = 3;
	private final int HIDE_FULLADS = 4;

	protected Handler handler;

	public MainActivity() {
		// A no-argument Handler binds to the looper of the thread that constructs the activity, so
		// handleMessage runs there and may change views.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case SHOW_ADS: {
					adView.setVisibility(View.VISIBLE);
					break;
				}
				case HIDE_ADS: {

					adView.setVisibility(View.GONE);
					break;
				}
				}
			}
		};
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		RelativeLayout layout = new RelativeLayout(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// requestWindowFeature has to run before setContentView, which is called at the end.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); 

		// initializeForView returns the game view instead of setting it as content, so it can
		// share the layout with the banner.
		View gameView = initializeForView(new HospitalEscape(this), cfg);
		fullAdView = new InterstitialAd(this);
		fullAdView.setAdUnitId("YOUR_FULL_AD_UNIT_ID");
		videoAdView = new InterstitialAd(this);
		videoAdView.setAdUnitId("YOUR_VIDEO_AD_UNIT_ID");
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
		// Once the banner loads it is brought in front of the game view.
		adView.setAdListener(new AdListener(){
		 	@Override
		 	public void onAdLoaded(){
		 		adView.bringToFront();
		 	}
		});
		// The banner stays hidden until the game calls showAds(true).
		this.showAds(false);
		// Do the stuff that initialize() would do for you

		layout.addView(gameView);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(adView, adParams);
		
		RelativeLayout.LayoutParams fadParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		fadParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		setContentView(layout);
	}

	/**
	 * Opens a mail chooser with a fixed recipient; indx 1 picks the help subject and any other
	 * value the feedback subject. With no mail app the exception is caught and only logged.
	 */
	protected void sendEmail(int indx) {

		String[] TO = { "support@mail.example" };
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.setType("text/plain");

		emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);

		if (indx == 1) {
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Need Help Hospital Escape: ");
		} else {
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Hospital Escape: ");
		}

		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));

		} catch (ActivityNotFoundException ex) {
			System.out.println("There is no email client installed.");
		}
	}

	@Override
	public void showAds(boolean show) {
		// Posts a message instead of touching adView directly, since the caller may not be on the
		// UI thread.
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}
	
	@Override
	public void showFullAd(boolean show) {
		
		// Loads an interstitial through loadFullAd, which shows it as soon as it arrives.
		this.loadFullAd();
	}

	@Override
	public int sendMail(int indx) {
		sendEmail(indx);
		return 0;

	}
	
	@Override 
	public void showVideoAd(int indx) {

		// indx 1 and 2 select their own video IDs; any other value gets the third.
		if(indx == 1){
			videoStr = "Zcf22GN0fdI"; 
		} else if(indx == 2){
			videoStr = "E6Bi91ZOy08"; 
		} else {
			videoStr = "VVa4Oub30uw"; 
		}
		try {
			// The vnd.youtube scheme hands the ID to an app that handles it; if startActivity
			// throws, no interstitial is requested and the failure is only logged.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + videoStr));
			startActivity(intent);
			showFullAd(true);
			 
		} catch (Exception e) {
			System.out.println("Video Ad failed");
		}

	}
	
	
	@Override
	public Boolean fullAdDisplay() {
		
		return true;
	}
	

	/**
	 * Builds the request and listener on the UI thread; the ad shows itself as soon as it loads.
	 */
	public void loadVideoAd() {
		runOnUiThread(new Runnable() {
			public void run() {
				AdRequest vidReq = new AdRequest.Builder().build();
				videoAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						videoAdView.show();
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						// Fall back to a regular interstitial when the video ad fails.
						loadFullAd();
					}
				});
				videoAdView.loadAd(vidReq);
			}
		});
	}

	public void loadFullAd() {
		runOnUiThread(new Runnable() {
			public void run() {
				AdRequest fadReq = new AdRequest.Builder().build();
				// The listener is set before loadAd so the load callback is not missed; a failed
				// load is ignored.
				fullAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						fullAdView.show();
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
					}
				});
				fullAdView.loadAd(fadReq);
			}
		});

	}
}

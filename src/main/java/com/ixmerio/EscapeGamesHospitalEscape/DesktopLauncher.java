package com.ixmerio.EscapeGamesHospitalEscape;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: runs the real game in a 480x320 window on libGDX's lwjgl3 backend. The request
 * handler stands in for the Android host (MainActivity) and prints each ad, video and mail request
 * instead of serving it.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("Hospital Escape");
		cfg.setWindowedMode(480, 320);
		new Lwjgl3Application(new HospitalEscape(new IActivityRequestHandler() {
			public void showAds(boolean show) {
				System.out.println(show ? "host: banner shown" : "host: banner hidden");
			}

			public void showFullAd(boolean show) {
				System.out.println("host: full-screen ad");
			}

			public void showVideoAd(int indx) {
				System.out.println("host: video " + indx);
			}

			public int sendMail(int indx) {
				System.out.println("host: mail " + indx);
				return 0;
			}

			public Boolean fullAdSisplay() {
				return true;
			}
		}), cfg);
	}
}

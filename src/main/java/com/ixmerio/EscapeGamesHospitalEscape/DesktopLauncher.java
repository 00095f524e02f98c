package com.ixmerio.EscapeGamesHospitalEscape;

import org.lwjgl.glfw.GLFW;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

/**
 * Desktop start: runs the real game in a 480x320 window on libGDX's lwjgl3 backend. The request
 * handler stands in for the Android host (MainActivity) and prints each ad, video and mail request
 * instead of serving it. The window runs at 60 frames a second, as a phone's display paces the game,
 * and the Escape key stands for Android's back key.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("Hospital Escape");
		cfg.setWindowedMode(480, 320);
		cfg.setForegroundFPS(60);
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

			public Boolean fullAdDisplay() {
				return true;
			}
		}), cfg) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public int getGdxKeyCode(int lwjglKeyCode) {
						return lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE ? Keys.BACK : super.getGdxKeyCode(lwjglKeyCode);
					}
				};
			}
		};
	}
}

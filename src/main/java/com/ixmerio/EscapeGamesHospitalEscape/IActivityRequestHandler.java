/*
 * Requests the game sends to its Android host: banner, interstitial and video ads, and mail.
 */
package com.ixmerio.EscapeGamesHospitalEscape;

public interface IActivityRequestHandler {

	public void showAds(boolean show);
	
	public void showFullAd(boolean show);
	
	public void showVideoAd(int indx);
	
	public int sendMail(int indx);
	
	public Boolean fullAdDisplay();
}

package com.ixmerio.EscapeGamesHospitalEscape;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the phone's GL driver, which Robolectric lacks: libGDX's check for GL ES 2.0
 * passes, so MainActivity can start.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}

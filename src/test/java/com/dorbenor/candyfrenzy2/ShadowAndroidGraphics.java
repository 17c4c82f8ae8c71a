package com.dorbenor.candyfrenzy2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM has no EGL to ask for GL ES 2.0; this lets libGDX's Android backend go on as on a phone
 * that has it. The GL surface itself never comes up under Robolectric.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}

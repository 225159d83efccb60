package io.vov.vitamio;

import android.content.Context;

/** Stand-in for the Vitamio native media framework, which holds no decoders here. */
public class Vitamio {

	public static boolean isInitialized(Context context) {
		// Always false, unlike initialised Vitamio.
		return false;
	}
}

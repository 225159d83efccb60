package io.vov.vitamio;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Vitamio native media framework, which holds no decoders here. */
public class Vitamio {

	public static boolean isInitialized(Context context) {
		Log.i("Vitamio", "isInitialized");
		return false;
	}
}

package com.flurry.android;

import android.content.Context;

/** Stand-in for the Flurry analytics SDK (not on Maven Central): each call does nothing. */
public class FlurryAgent {

	public static void setLogEnabled(boolean enabled) {
	}

	/**
	 * Empty here; real Flurry starts analytics.
	 */
	public static void init(Context context, String apiKey) {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}

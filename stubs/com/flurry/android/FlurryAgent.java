package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Flurry analytics SDK (not on Maven Central): each call only logs itself. */
public class FlurryAgent {

	public static void setLogEnabled(boolean enabled) {
		Log.i("Flurry", "setLogEnabled");
	}

	public static void init(Context context, String apiKey) {
		Log.i("Flurry", "init");
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i("Flurry", "onStartSession");
	}

	public static void onEndSession(Context context) {
		Log.i("Flurry", "onEndSession");
	}
}

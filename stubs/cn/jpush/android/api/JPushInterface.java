package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the JPush push client (not on Maven Central): each call does nothing. */
public class JPushInterface {

	public static void setDebugMode(boolean debug) {
	}

	/**
	 * Empty here; real JPush starts its push service.
	 */
	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}

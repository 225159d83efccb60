package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for the JPush push client (not on Maven Central): each call only logs itself. */
public class JPushInterface {

	public static void setDebugMode(boolean debug) {
		Log.i("JPush", "setDebugMode");
	}

	public static void init(Context context) {
		Log.i("JPush", "init");
	}

	public static void onResume(Context context) {
		Log.i("JPush", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("JPush", "onPause");
	}
}

/*
 * Recreates the given activity whenever observed content changes; the Context must be an Activity
 * or onChange throws ClassCastException.
 */
package com.py.player.ui;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public class SkinObserver extends ContentObserver {

	private Context context;

	public SkinObserver(Context context, Handler handler) {
		super(handler);
		this.context = context;
	}

	@Override
	public void onChange(boolean selfChange) {
		// The recreated screen queries the new row on resume.
		((Activity) context).recreate();
	}
}

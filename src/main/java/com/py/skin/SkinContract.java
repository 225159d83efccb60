/*
 * Holds only a constant content Uri, with no query logic.
 */
package com.py.skin;

import android.net.Uri;

/** The skin provider, another app's, that names the chosen skin package. */
public class SkinContract {

	public static final Uri CONTENT_URI = Uri.parse("content://com.py.skin/skin");
}

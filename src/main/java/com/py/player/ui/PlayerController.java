/*
 * Keeps one lazily built cursor adapter per media tab, video then audio, in static arrays shared
 * by every caller, so tab must be 0 or 1. getList builds an adapter over a title-sorted MediaStore
 * query the first time a tab asks; refresh hands fresh cursors only to adapters already built;
 * handleBack gives each a null cursor, which closes the old one, and drops it so the next getList
 * queries again.
 */
package com.py.player.ui;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.SimpleCursorAdapter;

/** The media lists, one a tab, built on the application: no activity is held. */
public class PlayerController {

	private static final Uri[] MEDIA = { MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI };
	private static final SimpleCursorAdapter[] lists = new SimpleCursorAdapter[MEDIA.length];

	public static SimpleCursorAdapter getList(int tab) {
		if (lists[tab] == null) {
			// The final 0 passes no flags, so the adapter never requeries by itself and only
			// refresh brings in new rows.
			lists[tab] = new SimpleCursorAdapter(MaxApplication.getInstance(), android.R.layout.simple_list_item_1, query(tab),
					new String[] { MediaStore.MediaColumns.TITLE }, new int[] { android.R.id.text1 }, 0);
		}
		return lists[tab];
	}

	private static Cursor query(int tab) {
		return MaxApplication.getInstance().getContentResolver().query(MEDIA[tab], null, null, null, MediaStore.MediaColumns.TITLE);
	}

	public static void refresh() {
		for (int i = 0; i < lists.length; i++) {
			if (lists[i] != null) {
				lists[i].changeCursor(query(i));
			}
		}
	}

	public static void handleBack() {
		for (int i = 0; i < lists.length; i++) {
			if (lists[i] != null) {
				lists[i].changeCursor(null);
				lists[i] = null;
			}
		}
	}
}

/*
 * Turns a resource name into its id in a given package; any type but 1 searches colours and a miss
 * gives 0.
 */
package com.py.skin;

import android.content.Context;

public class ResourceHelper {

	/** The id of the named resource in pkgName: type 1 a drawable, 2 a colour. */
	public static int getResourceId(Context context, String name, int type, String pkgName) {
		return context.getResources().getIdentifier(name, type == 1 ? "drawable" : "color", pkgName);
	}
}

/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.py.player.ui;

public class AppHelper {
}

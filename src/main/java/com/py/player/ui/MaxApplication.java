/*
 * Sets up app-wide state once per process: it starts the push and analytics SDKs, then reads an
 * optional locale tag from the default shared preferences and applies it to the default Locale and
 * the base context's resources. The application object is then published through a static getter
 * so code without a Context can reach it.
 */
package com.py.player.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.flurry.android.FlurryAgent;

import java.util.Locale;

public class MaxApplication extends Application {

	private static MaxApplication instance;

	/**
	 * Returns null until onCreate has reached its last line.
	 */
	public static Context getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// A push setup failure is only logged, so analytics and locale setup still run.
		try {
			JPushInterface.setDebugMode(false);
			JPushInterface.init(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		FlurryAgent.setLogEnabled(false);
		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");

		// An empty default means no override, and the device locale stays in effect.
		String locale = PreferenceManager.getDefaultSharedPreferences(this).getString("set_locale", "");
		if (locale != null && !locale.equals("")) {
			Locale new_locale;
			if (locale.equals("zh-TW")) {
				new_locale = Locale.TRADITIONAL_CHINESE;
			} else if (locale.startsWith("zh")) {
				new_locale = Locale.CHINA;
			} else if (locale.equals("pt-BR")) {
				new_locale = new Locale("pt", "BR");
			} else if (locale.equals("bn-IN") || locale.startsWith("bn")) {
				new_locale = new Locale("bn", "IN");
			} else {
				// Other tags keep only the part before the first hyphen, so "es-MX" becomes
				// language "es" with no country.
				String language = locale;
				if (locale.contains("-")) {
					language = locale.substring(0, locale.indexOf('-'));
				}
				new_locale = new Locale(language);
			}
			Locale.setDefault(new_locale);
			Configuration conf = new Configuration();
			conf.locale = new_locale;
			getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
		}
		// Assigned last, so getInstance returns null to code running earlier in onCreate.
		instance = this;
	}
}

/*
 * Keeps one lazily created instance and a static handle on the private "ieltsls" preferences, so
 * string settings are written through the instance and read statically.
 */
package com.solderio.play.ieltsls.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class CommConfigXML extends Application {

	private static CommConfigXML instance = null;
	@SuppressWarnings("unused")
	private static Context context = null;
	private static SharedPreferences prefs = null;
	private SharedPreferences.Editor editor = null;

	public static CommConfigXML getInstance(Context context) {

		if (instance == null) {
			instance = new CommConfigXML();
			CommConfigXML.context = context;
			// getConfig reads this static field, so getInstance must run once before any read.
			prefs = context.getSharedPreferences("ieltsls", Context.MODE_PRIVATE);
		}
		return instance;
	}

	public final void saveString(String key, String value) {
		editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getConfig(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}
}

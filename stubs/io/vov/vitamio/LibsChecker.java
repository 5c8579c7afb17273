package io.vov.vitamio;

import android.app.Activity;

/**
 * Stand-in for Vitamio's LibsChecker, which no reachable registry serves. Vitamio unpacks its
 * native codecs on first start; this stand-in has none to unpack, so they are always ready.
 */
public class LibsChecker {
	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}

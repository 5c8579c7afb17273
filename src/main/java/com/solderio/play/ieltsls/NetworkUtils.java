/*
 * Reports whether the device has an active network that is available, using ConnectivityManager
 * obtained from the application context.
 */
package com.solderio.play.ieltsls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Check network availability.
 * 
 */
public final class NetworkUtils {
	public static Boolean isNetworkAvailable(Context context) { 
		Context appContext = context.getApplicationContext();
		ConnectivityManager cm = (ConnectivityManager) appContext 
				.getSystemService(Context.CONNECTIVITY_SERVICE); 
		// If there is no connectivity service, the answer is false.
		if (cm == null) { 
			return false;
		} else {
		    // Obtains the active network connection information. 
		    NetworkInfo activeInfo = cm.getActiveNetworkInfo(); 
			// No active network (null) also counts as unavailable.
			return activeInfo != null && activeInfo.isAvailable();
		}
	}
}

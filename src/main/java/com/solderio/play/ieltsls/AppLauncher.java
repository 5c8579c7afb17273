/*
 * Starts another app by package name when it is installed, and otherwise opens a URL in a viewer,
 * but only if a network is available.
 */
package com.solderio.play.ieltsls;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

public final class AppLauncher {
	/**
	 * A failed lookup of any kind, including a package that is not installed, is printed and
	 * reported as false.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageInfo cInfo = null;
		try {
			cInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (cInfo != null );
	}
	
	/**
	 * Both paths start their activity with FLAG_ACTIVITY_NEW_TASK, which a non-activity context
	 * needs for startActivity.
	 */
	public static void launchOrOpenUrl(Context context, String packageName, String uriString) {
		if (isPackageInstalled(context, packageName)) {
			PackageManager pm = context.getPackageManager();
	        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
	        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        context.startActivity(launchIntent);
		}else {
			openUrl(context, uriString);
		}
   }
	
	public static void openUrl(Context context, String uriString) {
		// With no network, only a toast shows and nothing is opened.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			Toast.makeText(context, "您当前网络不可用，请先设置网络！", Toast.LENGTH_SHORT).show();
		}else {
			Intent uIntent = new Intent();
			uIntent.setAction(Intent.ACTION_VIEW);
			uIntent.setData(Uri.parse(uriString));
			uIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(uIntent);
		}
	}
}

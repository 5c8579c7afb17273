package com.five.adwoad;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's full-screen ad (the ad service is not rebuilt). prepareAd tells the
 * listener that a blank ad was received and loaded; displayAd shows nothing and only logs.
 */
public class AdDisplay {
	private FullScreenAdListener listener;

	public AdDisplay(Context context, String publisherId, boolean testMode, FullScreenAdListener listener) {
		this.listener = listener;
	}

	public void setDesireAdForm(byte form) {
	}

	public void setDesireAdType(byte type) {
	}

	public void prepareAd() {
		listener.onReceiveAd();
		listener.onLoadAdComplete();
	}

	public void displayAd() {
		Log.i("AdDisplay", "displayAd");
	}
}

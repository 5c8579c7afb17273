package com.five.adwoad;

/**
 * Stand-in for the ad SDK's full-screen ad callbacks (the ad service is not rebuilt).
 */
public interface FullScreenAdListener {
	void onReceiveAd();

	void onFailedToReceiveAd(ErrorCode errorCode);

	void onLoadAdComplete();

	void onAdDismiss();
}

package com.five.adwoad;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view (the ad service is not rebuilt): a blank view the size of
 * a 320x50 dp banner, which loads nothing and needs no network.
 */
public class AdwoAdView extends View {
	public AdwoAdView(Context context, String publisherId, boolean testMode, int refreshInterval) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
				resolveSize((int) (50 * density), heightMeasureSpec));
	}
}

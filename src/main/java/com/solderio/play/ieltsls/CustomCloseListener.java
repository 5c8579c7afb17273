/*
 * Click listener that finishes its CustomeActivity without setting a result, so whatever was typed
 * is dropped.
 */
package com.solderio.play.ieltsls;

import android.view.View;

final class CustomCloseListener implements View.OnClickListener {
	private CustomeActivity activity;
	CustomCloseListener(CustomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Click listener that closes the ConfirmActivity it was built with and does nothing else.
 */
package com.solderio.play.ieltsls;

import android.view.View;

final class ConfirmCancelListener implements View.OnClickListener {
	private ConfirmActivity activity;
	ConfirmCancelListener(ConfirmActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

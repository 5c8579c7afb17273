/*
 * Click listener that passes every click straight to ConfirmActivity.exitApp, with no check or
 * confirmation of its own.
 */
package com.solderio.play.ieltsls;

import android.content.Context;
import android.view.View;

final class ConfirmSaveListener implements View.OnClickListener {
	private ConfirmActivity activity;
	private Context context;
	ConfirmSaveListener(ConfirmActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	@Override
	public void onClick(View v) {
        activity.exitApp();
	}

}

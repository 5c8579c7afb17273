package com.solderio.play.ieltsls;

import android.view.View;

/**
 * Accepts clicks without taking any action.
 */
final class NoOpClickListener implements View.OnClickListener {
	private MainUi ui;

	NoOpClickListener(MainUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		// Do nothing
	}
}

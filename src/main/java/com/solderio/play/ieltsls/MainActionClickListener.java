/*
 * Click listener that sends every click to MainUi.openConfirm, whichever view was clicked.
 */
package com.solderio.play.ieltsls;

import android.view.View;

final class MainActionClickListener implements View.OnClickListener {
	private MainUi ui;
	
	MainActionClickListener(MainUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onClick(View v) {
		ui.openConfirm();
	}
}

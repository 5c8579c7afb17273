/*
 * Timer task that posts message 1 to MainUi's handler, which then calls MainUi.showMainPage on the
 * handler's thread.
 */
package com.solderio.play.ieltsls;

import java.util.TimerTask;

final class MainTickTask extends TimerTask {
	private MainUi ui;

	MainTickTask(MainUi ui) {
		this.ui = ui;
	}

	@Override
	public final void run() {
		ui.uiHandler.sendEmptyMessage(1);
	}
}

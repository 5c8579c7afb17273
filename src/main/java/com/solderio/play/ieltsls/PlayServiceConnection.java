/*
 * Service connection for MainUi. On connect it stores the bound PlayService in ui.playService.
 * Both callbacks log the selected radio id.
 */
package com.solderio.play.ieltsls;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

final class PlayServiceConnection implements ServiceConnection {
	private MainUi ui;

	PlayServiceConnection(MainUi ui) {
		this.ui = ui;
	}
	public void onServiceConnected(ComponentName className,
			IBinder binder) {
		Log.e("MainUi", "Connected currentRadioId:" + ui.selectedId);
		// The binder must be a PlayServiceBinder; any other type throws ClassCastException here.
		ui.playService = ((PlayServiceBinder)binder).service;
	}
	
	public void onServiceDisconnected(ComponentName className) {
		Log.e("MainUi", "Dis conn currentRadioId:" + ui.selectedId);
	}

}

package com.solderio.play.ieltsls;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class MainUiHandler extends Handler {
	private WeakReference uiRef;
	
	public MainUiHandler(MainUi ui) {
		uiRef = new WeakReference(ui);
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// The ui may already be collected, so thisUi can be null. It is passed on to MainUi
		// unchanged.
		MainUi thisUi = (MainUi) uiRef.get();
		switch (msg.what) {
		case 1:
			MainUi.onTick(thisUi);
			break;
		case 101:
			MainUi.loadRadio(thisUi, msg.getData().getInt("id"));
			break;
		case 102:
			MainUi.selectRadio(thisUi, msg.getData().getInt("id"));
			break;
		// 103 selects a radio and resets the playback position to zero. 104 sets the position from
		// "rate".
		case 103:
			MainUi.setSelectedRadio(thisUi, msg.getData().getInt("id"));
			MainUi.setPlaybackPosition(thisUi, 0);
			break;
		case 104:
			MainUi.setPlaybackPosition(thisUi, msg.getData().getInt("rate"));
			break;
		}
	}
	
}

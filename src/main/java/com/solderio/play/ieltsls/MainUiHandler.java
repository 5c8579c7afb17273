/*
 * Sends messages on to MainUi's static helpers through a weak reference. Message 1 shows the main
 * page. Messages 101 and 102 start the buffering and playing animations for the radio "id" in the
 * message bundle.
 */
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
		// Because the reference is weak, this handler does not keep MainUi in memory.
		MainUi thisUi = (MainUi) uiRef.get();
		switch (msg.what) {
		case 1:
			MainUi.showMainPage(thisUi);
			break;
		case 101:
			MainUi.startBufferingAnimation(thisUi, msg.getData().getInt("id"));
			break;
		case 102:
			MainUi.startPlayingAnimation(thisUi, msg.getData().getInt("id"));
			break;
		// 103 stops the radio's animation and clears the rate text. 104 shows the download rate from
		// "rate".
		case 103:
			MainUi.stopAnimation(thisUi, msg.getData().getInt("id"));
			MainUi.updateRate(thisUi, 0);
			break;
		case 104:
			MainUi.updateRate(thisUi, msg.getData().getInt("rate"));
			break;
		}
	}
	
}

/*
 * Broadcast receiver that pauses the PlayService it was given while a call rings or is in
 * progress. It resumes playback once the phone returns to idle.
 */
package com.solderio.play.ieltsls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

final class PhoneStateReceiver extends BroadcastReceiver {	
	private PlayService service;
	
	PhoneStateReceiver(PlayService service) {
		this.service = service;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		// 如果是拨打电话
		if (intent.getAction().equalsIgnoreCase("android.intent.action.PHONE_STATE")) {
			// The state is read from the "state" extra, which is the key
			// TelephonyManager.EXTRA_STATE names. Any state other than ringing, off-hook or idle
			// leaves playback as it is.
			String state = intent.getStringExtra("state");
			Log.v("PhoneStateReceiver", "onReceive state = "+state);
            if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING) ||state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            	// Pause playback
            	PlayService.pausePlayback(service);
            } else if(state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
            	// Resume playback
            	PlayService.resumePlayback(service);
            }
		}
	}
}

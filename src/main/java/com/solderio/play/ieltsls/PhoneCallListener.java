/*
 * Follows call state for the main screen: a ringing phone stops local playback and tells all
 * handlers playback stopped, and idle resumes the local player.
 */
package com.solderio.play.ieltsls;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 来电时暂停播放，电话空闲后恢复播放
 *
 */
final class PhoneCallListener extends PhoneStateListener {
	private MainUi mainUi;
	
	PhoneCallListener(MainUi mainUi) {
		super();
		this.mainUi = mainUi;
	}

	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:// 来电
			if (mainUi.audioPlayer != null) {
				mainUi.audioPlayer.stopPlayback();
			}
			mainUi.notifyStopped();
			break;
		// The off-hook state has no case, so nothing changes during a call.
		case TelephonyManager.CALL_STATE_IDLE:
			if (mainUi.audioPlayer != null) {
				mainUi.audioPlayer.resume();
			}
			break;
		}
	}

};

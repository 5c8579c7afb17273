/*
 * Tests two paths by which a phone call interrupts playback. One is a call state set on
 * TelephonyManager; there, ringing pauses the local recording and the return to idle resumes it
 * from where it stopped. The other is a PHONE_STATE broadcast; there, ringing stops the radio and
 * clears its animation, and idle restarts it with the playing animation.
 */
package com.solderio.play.ieltsls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;

public class PhoneCallTest extends AppTest {
	@Test
	public void ringingStopsLocalPlaybackAndRadioIdleResumesLocal() {
		addMedia(RadioTest.ABC, 3600000, 0);
		launchMainPage();
		tap(1001);
		assertTrue(service.isPlaying());
		MainUi.audioPath = app.getFilesDir() + "/answer.amr";
		addMedia(MainUi.audioPath, 10000, 0);
		ui.findViewById(R.id.playpauseimg).performClick();
		// Three seconds of playback make the later position check (≥ 3000 ms) show that the
		// recording resumed rather than restarted.
		idleFor(3000);
		AudioPlayer local = ui.audioPlayer;
		assertTrue(local.player.isPlaying());
		tap(1001);

		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Changing the shadow's call state notifies registered phone-state listeners; idle() runs
		// any work they post.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		idle();
		assertFalse(local.player.isPlaying());
		assertFalse(service.isPlaying());

		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		idle();
		assertTrue(local.player.isPlaying());
		assertTrue(local.player.getCurrentPosition() >= 3000);
	}

	@Test
	public void phoneStateBroadcastPausesAndResumesTheRadio() {
		addMedia(RadioTest.ABC, 3600000, 0);
		launchMainPage();
		tap(1001);
		// The same intent is sent twice, and putExtra replaces "state" each time.
		Intent ringing = new Intent("android.intent.action.PHONE_STATE");
		// Reaches the PhoneStateReceiver that PlayService.onCreate registers for this action.
		app.sendBroadcast(ringing.putExtra("state", TelephonyManager.EXTRA_STATE_RINGING));
		idle();
		assertFalse(service.isPlaying());
		assertTrue(channel(1001).animRes == 0);
		app.sendBroadcast(ringing.putExtra("state", TelephonyManager.EXTRA_STATE_IDLE));
		idle();
		assertTrue(service.isPlaying());
		assertTrue(channel(1001).animRes == R.anim.playing);
	}
}

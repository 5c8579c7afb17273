/*
 * Runs on AudioPlayer's timer thread. It posts message 0 to the progress handler only while audio
 * is playing and the user is not pressing the seek bar.
 */
package com.solderio.play.ieltsls;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
	private AudioPlayer player;
	ProgressTimerTask(AudioPlayer player) {
		this.player = player;
		
	}
	@Override
	public final void run() {
		// Skipping ticks while the bar is pressed keeps timer updates from moving it under the
		// user's finger.
		if (player.player != null &&
				player.player.isPlaying() && !player.progressBar.isPressed()) {
			player.progressHandler.sendEmptyMessage(0);
		}
	}
}

/*
 * Moves AudioPlayer's seek bar to match the playback position, scaled to the bar's maximum.
 */
package com.solderio.play.ieltsls;

import android.os.Handler;
import android.os.Message;

final class ProgressUpdateHandler extends Handler {
	private AudioPlayer player;
	ProgressUpdateHandler(AudioPlayer player) {
		this.player = player;
	}
	@Override
	public void handleMessage(Message msg) {
		int position = player.player.getCurrentPosition();
    	int duration = player.player.getDuration();
		// A zero or negative duration leaves the bar as it is. With max 100, position 30000 of
		// 120000 ms gives 25.
		if (duration > 0) {
			 long pos = player.progressBar.getMax() * position / duration;
			 player.progressBar.setProgress((int) pos);
		}
	}
}

/*
 * Prepared listener that starts the AudioPlayer's MediaPlayer and then seeks to the stored
 * position. A position of 0 plays from the beginning without seeking.
 */
package com.solderio.play.ieltsls;

import android.media.MediaPlayer;

final class SeekPreparedListener implements MediaPlayer.OnPreparedListener {
	private AudioPlayer player;
	private int position;
	public SeekPreparedListener(AudioPlayer player, int position) {
		this.player = player;
		this.position = position;
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
		player.player.start();
        if (position > 0) {
        	player.player.seekTo(position);
        }
	}

}

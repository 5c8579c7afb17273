/*
 * Completion listener built with a MainUi. It takes no action when playback ends.
 */
package com.solderio.play.ieltsls;

import android.media.MediaPlayer;

final class MainCompletionListener implements MediaPlayer.OnCompletionListener {
	@SuppressWarnings("unused")
	private MainUi ui;
	
	MainCompletionListener(MainUi ui) {
		this.ui = ui;
		
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}
	
}

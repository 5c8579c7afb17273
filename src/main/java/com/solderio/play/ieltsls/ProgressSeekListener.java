/*
 * Watches the playback seek bar. Once progress comes within 3 of the maximum, playback counts as
 * finished and the player UI is reset.
 */
package com.solderio.play.ieltsls;

import android.os.SystemClock;
import android.util.Log;
import android.widget.SeekBar;

final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	private MainUi ui;
	
	ProgressSeekListener(MainUi ui) {
		this.ui = ui;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		int max = seekBar.getMax();
		
		Log.v("MainUi", "max:"+max+"--progress:"+progress);
		// With max 100, progress 98 leaves a gap of 2 and triggers the reset, while 97 leaves 3
		// and does not.
		if(max - progress < 3) {
			// Stop playback.
			ui.progressBar.setProgress(0);
			ui.chronometer.setBase(SystemClock.elapsedRealtime());
			ui.chronometer.stop();
			ui.playPauseButton.setBackgroundResource(R.drawable.play);
			MainUi.enablePlay(ui);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}

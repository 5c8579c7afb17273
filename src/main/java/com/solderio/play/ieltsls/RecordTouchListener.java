package com.solderio.play.ieltsls;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

final class RecordTouchListener implements View.OnTouchListener {
	private MainUi ui;
	
	RecordTouchListener(MainUi ui) {
		this.ui = ui;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Recording lasts for one press. Down starts it along with the tick timer, and up (or a
		// cancelled press) stops both.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundResource(R.drawable.talking_click);
			ui.notifyStopped();
			// Start recording task.
			ui.startRecording();
			MainUi.startTimer(ui);
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			MainUi.stopTimer(ui);
			v.setBackgroundResource(R.drawable.talking);
			// The recorder is stopped and released only when a record file exists.
			if(ui.recordFile != null && ui.recordFile.exists()) {
				// Stop record task.
				ui.recorder.stop();
				ui.recorder.release();
				MainUi.finishRecording(ui);
				// More than 6 ticks keeps the recording. Anything shorter is deleted.
				if(ui.tickCount > 6) {
					ui.playPauseButton.setBackgroundResource(R.drawable.play);
					MainUi.saveRecording(ui);
				} else {
					ui.playPauseButton.setBackgroundResource(R.drawable.playd);
					Toast.makeText(ui.getApplicationContext(), "录音时长小于5秒，将丢弃！", Toast.LENGTH_SHORT).show();
					ui.recordFile.delete();
				}
			}
		}
		
		// Returns false, so the view still gets its own touch handling.
		return false;
	}
}

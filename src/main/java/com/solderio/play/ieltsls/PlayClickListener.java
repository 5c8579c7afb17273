/*
 * Plays MainUi.audioPath only when it is a non-empty path ending in .amr, passing ui.canPlay
 * along. Otherwise it switches the button to the playd drawable and shows a toast.
 */
package com.solderio.play.ieltsls;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class PlayClickListener implements View.OnClickListener {
	private MainUi ui;
	
	PlayClickListener(MainUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onClick(View v) {
		Log.v("MainUi", "----------------------" + MainUi.audioPath);
		// The suffix check is case-sensitive, so a name ending in .AMR is rejected.
		if (MainUi.audioPath != null && MainUi.audioPath.length() != 0 && MainUi.audioPath.endsWith(".amr")) {
			ui.playAudio(MainUi.audioPath, ui.canPlay);
		} else {
			ui.playPauseButton.setBackgroundResource(R.drawable.playd);
			Toast.makeText(ui.getApplicationContext(), "请选择文件播放！",
					Toast.LENGTH_SHORT).show();
		}
	}
}

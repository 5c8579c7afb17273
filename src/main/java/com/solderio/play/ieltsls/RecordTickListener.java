/*
 * Counts chronometer ticks in ui.tickCount. On the 120th tick, about two minutes at one tick per
 * second, it shows a toast and stops the timer.
 */
package com.solderio.play.ieltsls;

import android.widget.Chronometer;
import android.widget.Toast;

final class RecordTickListener implements Chronometer.OnChronometerTickListener {
	private MainUi ui;
	
	RecordTickListener(MainUi ui) {
		this.ui = ui;
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		ui.tickCount++;
		if(ui.tickCount == 120) {
			Toast.makeText(ui, "口语题卡两分钟时间到！", Toast.LENGTH_SHORT) .show(); 
			MainUi.stopTimer(ui);
		}
	}

}

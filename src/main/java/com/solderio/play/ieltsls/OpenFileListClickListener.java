/*
 * Opens FileListActivity for a result with request code 2001, but only when MainUi.recordPath is a
 * non-empty string.
 */
package com.solderio.play.ieltsls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class OpenFileListClickListener implements View.OnClickListener {
	private MainUi ui;
	OpenFileListClickListener(MainUi ui) {
		this.ui = ui;
	}
	@Override
	public void onClick(View v) {
		if (!(MainUi.recordPath == null || MainUi.recordPath.length() <= 0)) {
			Intent it =  new Intent();
			it.setClass(ui, FileListActivity.class);
			try {
				ui.startActivityForResult(it, 2001);
			} catch (ActivityNotFoundException ex) {
				// If the activity cannot be found, a short error toast is shown instead of a
				// crash.
				Toast.makeText(ui.appContext, "Error!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}

/*
 * Click listener that finishes FileListActivity without setting a result, so no path goes back to
 * the caller.
 */
package com.solderio.play.ieltsls;

import android.view.View;

final class FileListCloseListener implements View.OnClickListener {
	private FileListActivity activity;
	FileListCloseListener(FileListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Dialog button listener that FileListHandler creates for one path. On confirm it calls
 * FileListActivity.deleteFileAndRefresh with the handler's activity and that path.
 */
package com.solderio.play.ieltsls;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private FileListHandler handler;
	private String path;
	DeleteConfirmListener(FileListHandler handler, String path) {
		this.handler = handler;
		this.path = path;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		FileListActivity.deleteFileAndRefresh(handler.activity, path);
	}
}

/*
 * When the user confirms a deletion, removes the file at the stored path if it exists, then
 * reloads the file list.
 */
package com.solderio.play.ieltsls.dir;

import android.content.DialogInterface;

import java.io.File;

/**
 * 文件删除确认动作
 */
final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

	private FileHandler handler;

	private String path;

	DeleteConfirmListener(FileHandler handler, String path) {
		this.handler = handler;
		this.path = path;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// A null or empty path ends the click without any reload.
		if (path == null || path.length() == 0) return;

		File del = new File(path);
		if (del.exists())
			del.delete();
		handler.activity.reload();
	}

}

/*
 * Closes the file list screen by finishing its activity when the close button is tapped.
 */
package com.solderio.play.ieltsls.dir;

import android.view.View;

/**
 * 关闭文件列表对话框按钮事件
 */
final class CloseClickListener implements View.OnClickListener {

	private FileList activity;

	CloseClickListener(FileList activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}

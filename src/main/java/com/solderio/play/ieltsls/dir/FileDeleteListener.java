package com.solderio.play.ieltsls.dir;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.solderio.play.ieltsls.MainUi;

import java.io.File;

/**
 * 文件详细列表点击事件（删除）
 */
final class FileDeleteListener implements View.OnClickListener {

	private FileAdapter adapter;
	private File file;

	FileDeleteListener(FileAdapter adapter, File file) {
		this.adapter = adapter;
		this.file = file;
	}

	/**
	 * Sends what = 2 with the absolute path under "path"; the click does nothing while
	 * MainUi.fileListHandler is null.
	 */
	public final void onClick(View v) {
		String path = file.getAbsolutePath();
		if(MainUi.fileListHandler != null)
		{
			Message m = new Message();
			m.what = 2;
			Bundle bundle = new Bundle();
			bundle.putString("path", path);
			m.setData(bundle);
			MainUi.fileListHandler.sendMessage(m);
		}
	}
}

/*
 * Handles the messages that the row buttons post, on the main thread. For what 1 it returns the
 * chosen path to the caller and closes the list; for what 2 it asks for confirmation before
 * deleting. Other what values are ignored.
 */
package com.solderio.play.ieltsls.dir;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.solderio.play.ieltsls.WeakContextHandler;

/**
 * 文件选择对话框主线程消息处理
 */
final class FileHandler extends WeakContextHandler {

	final FileList activity;

	/**
	 * ref is held directly for DeleteConfirmListener; target goes to WeakContextHandler and is
	 * read back through getTarget.
	 */
	public FileHandler(FileList ref, FileList target) {
		super(target);
		activity = ref;
	}

	@Override
	public final void handleMessage(Message msg) {
		FileList list = (FileList) getTarget();
		// Nothing is done once getTarget gives null.
		if (list == null) return;

		switch (msg.what) {
		case 1: {// 向右箭头按钮按下选中当前文件：
			Intent intent = new Intent();
			String path = msg.getData().getString("path");
			Log.v("file", "path:" + path);
			intent.putExtra("path", path);
			list.setResult(FileList.RESULT_OK, intent);
			list.finish();
			break;
		}
		case 2: {// 删除当前图标的文件
			final String path = msg.getData().getString("path");
			if (path == null || path.length() <= 0) {
				break;
			}
			Log.v("file", "path1:" + path);
			// The dialog shows only the name after the last "/": "/sdcard/IeltsSpeak/a.mp3" shows
			// "a.mp3". "否" just closes it.
			new AlertDialog.Builder(list).setTitle("您确定删除以下文件吗？")
					.setMessage(path.substring(path.lastIndexOf("/") + 1))
					.setPositiveButton("是", new DeleteConfirmListener(this, path))
					.setNegativeButton("否", null).show();
			break;
		}
		}
	}
}

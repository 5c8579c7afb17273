/*
 * Handles messages for FileListActivity, which it reaches through a weak reference. Message 1
 * returns the chosen file path to the caller in the "path" extra and closes the list. Message 2
 * asks before deleting a file and hands the path to DeleteConfirmListener.
 */
package com.solderio.play.ieltsls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

final class FileListHandler extends WeakContextHandler {
	final FileListActivity activity;
	public FileListHandler(FileListActivity activity, FileListActivity context) {
		super(context);
		this.activity = activity;
	}
    /**
     * Handle on message.
     */
    @Override
    public final void handleMessage(Message msg) {
    	FileListActivity thisContext = (FileListActivity) getTarget();
    	// Once the weak reference is cleared, every message is ignored.
    	if(thisContext != null)
	    	switch(msg.what) {
	    	case 1:
	    		Intent intent = new Intent();
	        	String path = msg.getData().getString("path");
	        	Log.v("file","path:" + path);
	        	intent.putExtra("path", path);
		    	thisContext.setResult(Activity.RESULT_OK, intent);
	    		thisContext.finish();
	    		break;
	    	case 2:
	        	String path1 = msg.getData().getString("path");
	        	// A missing or empty path shows no dialog. The dialog shows only the part after
	        	// the last slash, so /sdcard/a/b.amr is shown as b.amr.
	        	if(path1 != null && path1.length() > 0) {
	        		Log.v("file","path1:" + path1);
		        	new AlertDialog.Builder(thisContext)
		        	.setTitle("您确定删除以下文件吗？")
		        	.setMessage(path1.substring(path1.lastIndexOf("/")+1))
		        	.setPositiveButton("是", new DeleteConfirmListener(this, path1))
		        	.setNegativeButton("否", null)
		        	.show();
	        	}
	    		break;
	    	default:
	    		break;
	    	}
    }
}

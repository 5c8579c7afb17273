/*
 * Lists the regular files in an IeltsSpeak folder on external storage, showing the path and the
 * file count. The screen's handler is published through MainUi.fileListHandler. refreshFileList
 * rebuilds the shared files list from disk and reuses one adapter, and deleteFileAndRefresh
 * deletes a path and then re-lists. back fills the list with every entry of the parent folder,
 * folders included, unless the path already equals the storage root.
 */
package com.solderio.play.ieltsls;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solderio.play.ieltsls.dir.FileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListActivity extends Activity {
	private static ArrayList activities = new ArrayList();
	/**
	 * The adapter is built on this same list object, so it is cleared and refilled in place rather
	 * than replaced.
	 */
	private List files 						= 	new ArrayList();
	private FileAdapter adapter;
	private Handler handler					=	new FileListHandler(this,this);

	private TextView pathText,countText; 
	private ImageView returnButton;
	private ListView fileList;
	private String currentPath;

	/**刷新文件夹列表**/

	final void refreshFileList() {

		pathText.setText(currentPath);//显示路径

		// 取得sdcard文件路径
		String path =currentPath;
		files.clear();
		File[] currentFiles;
		File f = new File(path);
		// Counts only non-directories; a folder holding three recordings and one subfolder shows
		// 3.
		int i=0;
		currentFiles = f.listFiles();
		for (File file : currentFiles){
			if(!file.isDirectory()){
				files.add(file);
				i++;
			}
		}
		
		countText.setText(String.valueOf(i));
		// The adapter is created once and afterwards only notified of changes to the shared list.
		if (adapter == null){
			adapter = new FileAdapter(files, this);
		}

		fileList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	// 删除指定文件并刷新列表
	static void deleteFileAndRefresh(FileListActivity activity, String path) {
		// A null or empty path does nothing, not even a refresh.
		if (path != null && path.length() != 0) {
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			// Re-lists whether or not the file existed.
			activity.refreshFileList();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filelist_dialog);
		// This routes MainUi.fileListHandler messages to this screen's FileListHandler.
		MainUi.fileListHandler = handler;
		pathText = findViewById(R.id.filepath);
		countText = findViewById(R.id.recnumber);
		returnButton = findViewById(R.id.returnbtn);
		returnButton.setBackgroundResource(R.xml.returnbtn_selector);
		returnButton.setOnClickListener(new FileListCloseListener(this));
		fileList = findViewById(R.id.listfile);
		fileList.setFastScrollEnabled(true);

		String storage = Environment.getExternalStorageState();
		// 首先判断SD卡是否存在
		if (!storage.equals(Environment.MEDIA_MOUNTED)) {
			// Without mounted storage the screen closes and currentPath stays null.
			Toast.makeText(getApplicationContext(), "未检测到SD卡，请确认！", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			// 取得sdcard文件路径
			currentPath =  Environment.getExternalStorageDirectory().getPath()+"/IeltsSpeak/";
			
			File file = new File(currentPath);
			
			// Creates the folder so it can be listed.
			if(!file.exists()) file.mkdirs();
			
			refreshFileList();

		}
	}

	//返回上一层目录
	
	public void back(View view){
		if (!currentPath.equals(Environment.getExternalStorageDirectory().getPath())) {
			files.clear();
			File file = new File(currentPath);
			File[] parentFiles = file.getParentFile().listFiles();
			for(File f:parentFiles){
				files.add(f);
			}
			
			// Unlike refreshFileList, this shows folders too and leaves the count text unchanged.
			adapter.notifyDataSetChanged();
			currentPath = file.getParent();
			pathText.setText(currentPath);

		}else{
			Toast.makeText(this, "已到达根目录", Toast.LENGTH_LONG).show();
		}
	}
}

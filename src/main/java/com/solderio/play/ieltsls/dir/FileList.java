/*
 * An activity that lists the plain files of a folder on external storage, starting at IeltsSpeak,
 * and lets a row be picked or deleted. Row clicks reach FileHandler, which either returns the
 * "path" result and finishes, or confirms a delete that ends in reload. files is the one list
 * shared with the adapter, so reload and back refill it in place and then notify.
 */
package com.solderio.play.ieltsls.dir;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solderio.play.ieltsls.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileList extends Activity {

	private ImageView returnButton;

	private ListView listView;

	private FileAdapter adapter;

	private TextView pathView;

	private TextView countView;

	private String currentPath;

	private List files = new ArrayList();;

	private static ArrayList fileCache = new ArrayList();

	/**
	 * 当前页面消息处理Handler
	 */
	private Handler handler = new FileHandler(this, this );

	/**
	 * 加载文件列表
	 */
	final void reload() {
		pathView.setText(currentPath);
		// The list is cleared in place rather than replaced, because the adapter holds this exact
		// list.
		files.clear();
		File[] items = new File(currentPath).listFiles();

		int n = 0;
		// Directories are skipped, so n counts files only: 3 files and 2 folders show "3".
		for (File f : items) {
			if (!f.isDirectory()) {
				files.add(f);
				n++;
			}
		}

		countView.setText(String.valueOf(n));

		// 不排序
		// The adapter is built once and keeps a reference to files, so later reloads only need
		// notifyDataSetChanged.
		if (adapter == null)
			adapter = new FileAdapter(files, this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 返回按钮，返回上一级目录
	 * @param view
	 */
	public void back(View view) {
		if (!currentPath.equals(Environment.getExternalStorageDirectory()
				.getPath())) {
			files.clear();
			File file = new File(currentPath);
			// Unlike reload, the parent's entries are added unfiltered.
			for (File f : file.getParentFile().listFiles()) {
				files.add(f);
			}

			adapter.notifyDataSetChanged();
			currentPath = file.getParent();
			pathView.setText(currentPath);
		} else {
			Toast.makeText(this, "已到达根目录", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * To create the dialog
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.filelist_dialog);

		pathView = findViewById(R.id.filepath);
		countView = findViewById(R.id.recnumber);
		returnButton = findViewById(R.id.returnbtn);
		returnButton.setBackgroundResource(R.xml.returnbtn_selector);
		returnButton.setOnClickListener(new CloseClickListener(this));
		listView = findViewById(R.id.listfile);
		listView.setFastScrollEnabled(true);

		// Without mounted storage the activity closes before currentPath is set, so reload never
		// runs.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(getApplicationContext(), "未检测到SD卡，请确认！",
					Toast.LENGTH_SHORT).show();
			this.finish();
			return;
		}

		currentPath = Environment.getExternalStorageDirectory().getPath() + "/IeltsSpeak/";
		File dir = new File(currentPath);
		// The folder is created on first use so that listFiles has a directory to read.
		if (!dir.exists())
			dir.mkdirs();
		reload();
	}
}

/*
 * Feeds the file list screen's ListView from a list of File objects that it shares with its owner.
 * Each row shows a file name and two buttons, and each button's listener carries that row's File.
 * Because the list is held by reference, the owner's changes appear after notifyDataSetChanged.
 */
package com.solderio.play.ieltsls.dir;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.play.ieltsls.R;

import java.io.File;
import java.util.List;

/**
 * 文件项列表适配
 */
public final class FileAdapter extends BaseAdapter {

	private List files;
	private LayoutInflater inflater;

	public FileAdapter(List files, Context context) {
		this.files = files;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return files.size();
	}

	public final Object getItem(int position) {
		return files.get(position);
	}

	public final long getItemId(int position) {
		// The row index serves as the id, since rows have no other key.
		return position;
	}

	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		convertView = inflater.inflate(R.layout.filelist_item_dialog,
				parent, false);
		TextView filename = convertView.findViewById(R.id.filename);

		// The cast relies on the list holding only File objects, as FileList fills it.
		final File file = (File) files.get(position);

		filename.setText(file.getName());

		//设定【启动】按钮
		ImageView playButton = convertView.findViewById(R.id.playbutton);//选择按钮
		playButton.setBackgroundResource(R.xml.playpauseimg_selector);
		// Selection and deletion are not handled here; each listener posts a message to
		// MainUi.fileListHandler.
		playButton.setOnClickListener(new FileSelectListener(this, file));

		//设定【删除】按钮
		ImageView deleteButton = convertView.findViewById(R.id.deletebtn);//删除按钮
		deleteButton.setBackgroundResource(R.xml.deletebtn_selector);
		deleteButton.setOnClickListener(new FileDeleteListener(this, file));

		return convertView;
	}
}

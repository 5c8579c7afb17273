/*
 * Feeds RadioItem entries to a grid. Count, item and id come straight from the list. Each getView
 * call inflates grid_item, sets the icon background from iconRes and sets the name text when one
 * is present.
 */
package com.solderio.play.ieltsls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class RadioAdapter extends BaseAdapter {
	private List items;

	private LayoutInflater inflater;

	public RadioAdapter(Context context, List items) {
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is RadioItem.id, not the position, and the list must hold only RadioItem objects
		// for this cast to succeed.
		return ((RadioItem)items.get(position)).id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RadioViewHolder holder;
		View view;

			// Inflate a new item view each time.
			holder = new RadioViewHolder(this);
			view = inflater.inflate(R.layout.grid_item, parent, false);

			// The holder only groups the two views while this call runs.
			holder.icon = view.findViewById(R.id.gridViewMainBackground);
			holder.icon.setBackgroundResource(((RadioItem)items.get(position)).iconRes);
			holder.nameView = view.findViewById(R.id.gridViewPersonName);
			// A null name leaves the layout's default text in place.
			if(items.get(position) != null && ((RadioItem)items.get(position)).name != null) {
				holder.nameView.setText(((RadioItem)items.get(position)).name);
			}
			
		return view;
	}
}

/*
 * Holds the icon and name views of one grid cell, together with the adapter that made it.
 */
package com.solderio.play.ieltsls;

import android.widget.ImageView;
import android.widget.TextView;

public final class RadioViewHolder {
	ImageView icon;

	TextView nameView;

	@SuppressWarnings("unused")
	private RadioAdapter adapter;

	public RadioViewHolder(RadioAdapter adapter) {
		this.adapter = adapter;
	}
}

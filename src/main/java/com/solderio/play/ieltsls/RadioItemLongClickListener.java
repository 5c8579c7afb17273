/*
 * A long press on the custom station (id 1006) opens CustomeActivity for a result with request
 * code 2002, passing the id in the "ccc" extra. Long presses on other stations do nothing.
 */
package com.solderio.play.ieltsls;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class RadioItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private MainUi ui;
	
	RadioItemLongClickListener(MainUi ui) {
		this.ui = ui;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		RadioItem channel = (RadioItem) ui.channels.get(position);
		int channelId = channel.id;
			switch(channelId){
			case 1006:
				// 定制电台
				Intent it = new Intent();
                it.putExtra("ccc", channelId);
                it.setClass(ui, CustomeActivity.class);
                ui.startActivityForResult(it, 2002);
				break;
			}
			
		// Returning false leaves the long press unconsumed, so the normal item click may also fire
		// afterwards.
		return false;
	}
}

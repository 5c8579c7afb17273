/*
 * Handles taps on the station grid by channel id. Ids 1001 to 1006 start a stream through
 * MainUi.playStation and record the id as selected. Ids 1007 to 1009 launch an app by package name
 * or else open a download page. Ids 1010 to 1012 open a web page.
 */
package com.solderio.play.ieltsls;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

final class RadioItemClickListener implements AdapterView.OnItemClickListener {
	private MainUi ui;
	
	RadioItemClickListener(MainUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is looked up by position in ui.channels, so that list must be in the same order
		// as the grid's items.
		RadioItem channel = (RadioItem) ui.channels.get(position);
		int channelId = channel.id;
		// The previous cell's status image is cleared before the tapped cell becomes the new one,
		// so only one cell keeps a status icon. Any id not listed below does nothing more than
		// this.
		if(ui.statusImage != null) {
			ui.statusImage.setImageResource(0);
		}
		ui.statusImage = view.findViewById(R.id.gridViewMainBackground);
			switch(channelId){
			case 1001:
				MainUi.playStation(ui, "http://shoutmedia.abc.net.au:10332/", channelId);
				ui.selectedId = channelId;
				break;
			case 1002:
				MainUi.playStation(ui, "mms://wmlive.bbc.net.uk/wms/bbc_ami/radio2/radio2_bb_live_int_eq1_sl0?BBC-UID=YOUR_BBC_UID&SSO2-UID=", channelId);
				ui.selectedId = channelId;
				break;
			case 1003:
				MainUi.playStation(ui, "mms://a442.l2063255316.c20632.g.lm.akamaistream.net/D/442/20632/v0001/reflector:55316?v1st=&mt=5", channelId);
				ui.selectedId = channelId;
				break;
			case 1004:
				MainUi.playStation(ui, "http://shoutmedia.abc.net.au:10336/", channelId);
				ui.selectedId = channelId;
				break;
			case 1005:
				MainUi.playStation(ui, "http://shoutmedia.abc.net.au:10450/", channelId);
				ui.selectedId = channelId;
				break;
			case 1006:
				// The custom URL is read at tap time, so a value saved by CustomSaveClickListener
				// applies on the next tap.
				MainUi.playStation(ui, CustomStation.customUrl, channelId);
				ui.selectedId = channelId;
				break;
			case 1007:
				// Ids 1007 to 1012 leave selectedId unchanged, so they do not change which station
				// counts as selected.
				AppLauncher.launchOrOpenUrl(ui.appContext, "com.jiongji.andriod.card", "http://openbox.mobilem.360.cn/index/d/sid/1627");
				break;
			case 1008:
				AppLauncher.launchOrOpenUrl(ui.appContext, "com.yy.ieltsbro", "http://openbox.mobilem.360.cn/index/d/sid/859703");
				break;
			case 1009:
				AppLauncher.launchOrOpenUrl(ui.appContext, "com.sqr5.android.audioplayer", "http://openbox.mobilem.360.cn/index/d/sid/214230");
				break;
			case 1010:
				// 打开链接。
				AppLauncher.openUrl(ui.appContext, "http://weibo.cn/sampleuser1");
				break;
			case 1011:
				// 打开链接。
				AppLauncher.openUrl(ui.appContext, "http://weibo.cn/sampleuser2");
				break;
			case 1012:
				// 打开链接。
				AppLauncher.openUrl(ui.appContext, "http://weibo.cn/sampleuser3");
				break;
			}
	}
}

/*
 * Turns messages into PlayService actions through a weak reference. Message 1 records the station
 * id and plays the URL from the bundle, 2 pauses and 3 resumes.
 */
package com.solderio.play.ieltsls;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

final class PlayServiceHandler extends WeakContextHandler {

	public PlayServiceHandler(PlayService service) {
		super(service);
	}
	@Override
	public final void handleMessage(Message msg) {
		PlayService service = (PlayService)getTarget();
		if(service != null) {
			switch(msg.what) {
			case 1:
				Bundle bundle = msg.getData();
				String url = bundle.getString("url");
				int id = bundle.getInt("id");
				// The id is stored before the URL is checked, so a blank URL still changes
				// PlayService.currentId but starts no playback.
				PlayService.currentId = id;
				Log.v("anim", "id:" + id);
		        if(url != null && url.trim().length() > 0) {
		        	PlayService.playUrl(service, url);
		        }
				break;
			case 2:
				PlayService.pausePlayback(service);
				break;
			case 3:
				PlayService.resumePlayback(service);
				break;
			}
		}
	}
	
}

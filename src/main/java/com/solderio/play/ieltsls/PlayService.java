/*
 * Runs one MediaPlayer for radio streams and reports each state change to the static uiHandler,
 * stamping every report with currentId. onCreate makes this service the player's prepared, info
 * and error listener. It also registers a PlayServiceHandler with MainUi and a PhoneStateReceiver
 * for phone-state broadcasts. The static playUrl, pausePlayback and resumePlayback methods share
 * the playing and paused flags with the player callbacks. playUrl sets playing before preparation
 * ends, and onPrepared starts the stream only if that flag is still set. Nothing is reported while
 * uiHandler is null.
 */
package com.solderio.play.ieltsls;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

/**
 * Plays the radio streams. MainUi binds it; PlayServiceHandler receives MainUi's play (1), pause
 * (2) and resume (3) messages, and the service reports to uiHandler: 101 buffering, 102 playing,
 * 103 stopped and 104 the download rate in K/S.
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener,
												MediaPlayer.OnInfoListener,
												MediaPlayer.OnErrorListener {
	/**
	 * Static, so it is shared by every instance; while it is null, notifyUi drops every report.
	 */
	static Handler uiHandler = null;
	/**
	 * Never assigned in this class; whatever it holds at send time goes into each report as "id".
	 */
	static int currentId;

	private MediaPlayer player;
	private Handler serviceHandler;
	private PhoneStateReceiver phoneReceiver;
	/**
	 * True from playUrl until a pause or an error, including the time spent preparing or
	 * buffering.
	 */
	private boolean playing;
	/**
	 * Set only when pausePlayback caught the player actually playing, so resumePlayback may call
	 * start without preparing again.
	 */
	private boolean paused;

	@Override
	public void onCreate() {
		super.onCreate();
		player = new MediaPlayer();
		// The stream type is set once, before any data source; each playUrl call only resets the
		// player.
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnPreparedListener(this);
		player.setOnInfoListener(this);
		player.setOnErrorListener(this);
		serviceHandler = new PlayServiceHandler(this);
		MainUi.registerHandler(serviceHandler);
		phoneReceiver = new PhoneStateReceiver(this);
		// Phone-state broadcasts reach PhoneStateReceiver only while this registration lasts, that
		// is, until onDestroy.
		registerReceiver(phoneReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new binder wrapping this same service instance.
		return new PlayServiceBinder(this);
	}

	@Override
	public void onDestroy() {
		// Reverses onCreate's two registrations, then releases the player, which cannot be used
		// after release.
		unregisterReceiver(phoneReceiver);
		MainUi.unregisterHandler(serviceHandler);
		player.release();
		super.onDestroy();
	}

	// 从调用playUrl起到暂停为止都算正在播放，缓冲中也算
	boolean isPlaying() {
		return playing;
	}

	/**
	 * Static and acting on the given service; the service's flags are set and buffering (101) is
	 * reported before the player is touched, so the UI shows loading at once. Calling reset first
	 * returns the player to the idle state that setDataSource needs, whatever it was doing.
	 * prepareAsync returns immediately and onPrepared starts playback later. Any exception clears
	 * playing and reports 103. paused is cleared up front, so a later resume cannot restart the
	 * previous stream.
	 */
	static void playUrl(PlayService service, String url) {
		service.playing = true;
		service.paused = false;
		notifyUi(101, -1);
		try {
			service.player.reset();
			service.player.setDataSource(url);
			service.player.prepareAsync();
		} catch (Exception e) {
			Log.e("PlayService", "play " + url, e);
			service.playing = false;
			notifyUi(103, -1);
		}
	}

	/**
	 * While the stream is still preparing, player.isPlaying() is false, so only playing is
	 * cleared; onPrepared then sees false and never starts it. 103 is reported in every case.
	 */
	static void pausePlayback(PlayService service) {
		if (service.player.isPlaying()) {
			service.player.pause();
			service.paused = true;
		}
		service.playing = false;
		notifyUi(103, -1);
	}

	/**
	 * Does nothing unless pausePlayback really paused the player; a station stopped during
	 * buffering needs a new playUrl.
	 */
	static void resumePlayback(PlayService service) {
		if (service.paused) {
			service.player.start();
			service.paused = false;
			service.playing = true;
			notifyUi(102, -1);
		}
	}

	// 向MainUi发送消息，rate小于0时不带速度
	private static void notifyUi(int what, int rate) {
		// Each report gets a new Bundle. For example, a bandwidth of 256 kbit/s arrives as
		// notifyUi(104, 32) and carries "rate" 32, while -1 leaves "rate" out.
		if (uiHandler != null) {
			Message msg = uiHandler.obtainMessage(what);
			Bundle data = new Bundle();
			data.putInt("id", currentId);
			if (rate >= 0) {
				data.putInt("rate", rate);
			}
			msg.setData(data);
			uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// A station stopped while it was still buffering is not started.
		if (playing) {
			mp.start();
			notifyUi(102, -1);
		}
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Maps player info to UI reports; any other info code sends nothing.
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			notifyUi(101, -1);
			// A zero rate is sent together with the buffering report.
			notifyUi(104, 0);
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			notifyUi(102, -1);
			break;
		case 703: // MEDIA_INFO_NETWORK_BANDWIDTH, extra in kbit/s
			// Integer division turns kbit/s into K/S: 256 gives 32, and 7 gives 0.
			notifyUi(104, extra / 8);
			break;
		}
		return false;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e("PlayService", "error " + what + "," + extra);
		// Both flags are cleared, so resumePlayback cannot call start on a player that failed.
		playing = false;
		paused = false;
		notifyUi(103, -1);
		// Returning true marks the error as handled, so MediaPlayer does not go on to call an
		// OnCompletionListener.
		return true;
	}
}

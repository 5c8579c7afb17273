package com.solderio.play.ieltsls;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Wraps one MediaPlayer for a single URL and mirrors its progress on a SeekBar.
 */
public final class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
												MediaPlayer.OnCompletionListener,
												MediaPlayer.OnPreparedListener {
	public MediaPlayer player;
	SeekBar progressBar;
	private String url;
	private int pausedPosition;
	private boolean paused;
	/**
	 * The timer polls every 100 ms on its own thread. ProgressUpdateHandler moves bar updates to
	 * the thread that built this player.
	 */
	private Timer progressTimer = new Timer();
	private TimerTask progressTask = new ProgressTimerTask(this);
	Handler progressHandler = new ProgressUpdateHandler(this);

	public AudioPlayer(String url, SeekBar progressBar) {
		this.progressBar = progressBar;
		this.url = url;
		// If setup fails, player may stay null. ProgressTimerTask checks for that.
		try {
			this.player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnBufferingUpdateListener(this);
			player.setOnPreparedListener(this);
			player.setLooping(false);
		} catch(Exception ex) {
			Log.e("mediaPlayer", "error", ex);
		}
		// Polling starts right away and also when setup failed.
		progressTimer.schedule(progressTask, 0, 100);
	}
	
	private boolean playFrom(int position) {
		try {
			this.player.reset();
			this.player.setDataSource(url);
			this.player.prepare();
			this.player.setOnPreparedListener(new SeekPreparedListener(this, position));
			return true;
		}catch(Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Only a playing player records its position. Stopping while paused keeps pausedPosition as it
	 * was.
	 */
	public final void stopPlayback() {
		if(player.isPlaying()) {
			pausedPosition = player.getCurrentPosition();
			player.stop();
		}
	}
	
	public final void resume() {
		// Zero means there is nothing to resume. The position is cleared once playback starts from
		// it, so a second call does nothing.
		if(pausedPosition > 0 && playFrom(pausedPosition)) {
			pausedPosition = 0;
		}
	}
	
	/**
	 * Returns false when the file cannot be opened or prepared.
	 */
	public final boolean restart() {
		return playFrom(0);
	}

	/**
	 * Stops the progress polling and frees the player once this AudioPlayer is discarded.
	 */
	public final void release() {
		progressTimer.cancel();
		progressHandler.removeMessages(0);
		if(player != null) {
			player.release();
		}
	}

	/**
	 * Returns true when now paused. A player that is stopped rather than paused is left alone, and
	 * false is returned.
	 */
	public final boolean togglePause() {
		if(player.isPlaying()) {
			player.pause();
			paused = true;
		} else if(paused) {
			player.start();
			paused = false;
		}
		
		return paused;
	}
	
	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {
		progressBar.setSecondaryProgress(percent);
		// Computed only for the log line below; a zero or unknown duration logs 0.
		int duration = player.getDuration();
		int currentProgress = duration > 0 ? progressBar.getMax()
				* player.getCurrentPosition() / duration : 0;
		Log.e(currentProgress + "% play", percent + "% buffer");
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		Log.e("mediaPlayer", "onCompletion");
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		mp.start();
		Log.e("mediaPlayer", "onPrepared");
	}
	
}

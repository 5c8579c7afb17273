/*
 * Tests local playback through the playpauseimg button. Pressing play starts the player, a second
 * press pauses it and freezes both position and chronometer, and a third resumes. Reaching the end
 * resets the progress and sets canPlay, and the next play builds a new AudioPlayer and releases
 * the old one. Buffering updates go to the secondary progress, and a non-AMR path only shows a
 * toast.
 */
package com.solderio.play.ieltsls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class PlaybackTest extends AppTest {
	View playButton() {
		return ui.findViewById(R.id.playpauseimg);
	}

	void clickPlay() {
		playButton().performClick();
		idle();
	}

	@Test
	public void playPauseResumeAndAfreshNearTheEnd() throws Exception {
		launchMainPage();
		MainUi.audioPath = app.getFilesDir() + "/answer.amr";
		// A 10 s medium with no preparation delay, so playback starts as soon as the click's work
		// runs.
		addMedia(MainUi.audioPath, 10000, 0);
		clickPlay();
		AudioPlayer first = ui.audioPlayer;
		assertTrue(first.player.isPlaying());
		assertEquals(R.drawable.play_click, RecordTest.backgroundOf(playButton()));
		// 2100 ms of clock time shows as "00:02" on the chronometer.
		idleFor(2100);
		assertEquals("00:02", ui.chronometer.getText().toString());

		clickPlay();
		assertFalse(first.player.isPlaying());
		assertEquals(R.drawable.play, RecordTest.backgroundOf(playButton()));
		int position = first.player.getCurrentPosition();
		// While paused, three seconds pass with no change in either position or chronometer.
		idleFor(3000);
		assertEquals(position, first.player.getCurrentPosition());
		assertEquals("00:02", ui.chronometer.getText().toString());

		clickPlay();
		assertTrue(first.player.isPlaying());
		// Playback reaches 2100 + 7800 = 9900 ms of the 10000 ms medium.
		idleFor(7800);
		// The progress timer runs on its own thread, every 100 ms of real time.
		for (int i = 0; i < 40 && !ui.canPlay; i++) {
			// Waits up to 40 × 50 ms = 2 s of real time, idling each pass so messages from the
			// timer thread run on the main looper.
			Thread.sleep(50);
			idle();
		}
		assertTrue(ui.canPlay);
		assertEquals(0, ui.progressBar.getProgress());
		assertEquals(R.drawable.play, RecordTest.backgroundOf(playButton()));

		clickPlay();
		assertNotSame(first, ui.audioPlayer);
		// END means the first player was released when the new one was made.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first.player).getState());
		assertTrue(ui.audioPlayer.player.isPlaying());
		// A position under 100 ms shows that playback started again from the beginning.
		assertTrue(ui.audioPlayer.player.getCurrentPosition() < 100);
	}

	@Test
	public void bufferingWithUnknownLength() {
		launchMainPage();
		MainUi.audioPath = app.getFilesDir() + "/live.amr";
		// A duration of 0 gives a medium of unknown length.
		addMedia(MainUi.audioPath, 0, 0);
		clickPlay();
		// The player reports buffering as a stream would.
		ui.audioPlayer.onBufferingUpdate(ui.audioPlayer.player, 40);
		// The buffering percentage goes straight to the secondary progress: 40 gives 40.
		assertEquals(40, ui.progressBar.getSecondaryProgress());
	}

	@Test
	public void noAmrChosenPlaysNothing() {
		launchMainPage();
		// No media is registered, because an .mp3 path never gets a player.
		MainUi.audioPath = app.getFilesDir() + "/song.mp3";
		clickPlay();
		assertEquals("请选择文件播放！", ShadowToast.getTextOfLatestToast());
		// playd stays the background and audioPlayer stays null.
		assertEquals(R.drawable.playd, RecordTest.backgroundOf(playButton()));
		assertNull(ui.audioPlayer);
	}
}

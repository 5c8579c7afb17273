/*
 * Tests recording with the talk button. Holding it stops the radio and records AMR-NB into
 * IeltsSpeak on external storage, naming the file by timestamp. A long recording is kept and
 * becomes the file to play; a short one is deleted with a toast. The two-minute limit shows a
 * toast and stops the tick count, and with no SD card nothing is recorded. backgroundOf is also
 * used by PlaybackTest.
 */
package com.solderio.play.ieltsls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

public class RecordTest extends AppTest {
	static int backgroundOf(View view) {
		// Gives the resource id the background was inflated from, so tests compare it with
		// R.drawable ids.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	View talk() {
		return ui.findViewById(R.id.talkingimg);
	}

	void press(int action) {
		// Arguments are down time, event time, action, x, y and meta state.
		talk().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
		idle();
	}

	/** Holds the talk button; the test writes the file as the microphone would. */
	File startRecording() throws Exception {
		press(MotionEvent.ACTION_DOWN);
		ShadowMediaRecorder recorder = shadowOf(ui.recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		assertEquals(MediaRecorder.AudioEncoder.AMR_NB, recorder.getAudioEncoder());
		File file = new File(recorder.getOutputPath());
		// The shadow recorder writes no file, so the test writes these bytes itself.
		Files.write(file.toPath(), new byte[] {'#', '!', 'A', 'M', 'R', '\n'});
		return file;
	}

	@Test
	public void longAnswerIsKeptAndBecomesTheFileToPlay() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		addMedia(RadioTest.ABC, 3600000, 0);
		launchMainPage();
		tap(1001);
		assertTrue(service.isPlaying());

		File file = startRecording();
		assertFalse(service.isPlaying());
		String dir = Environment.getExternalStorageDirectory().getPath() + "/IeltsSpeak";
		assertEquals(dir, file.getParent());
		// The name is eight digits, an underscore, six digits and ".amr".
		assertTrue(file.getName().matches("\\d{8}_\\d{6}\\.amr"));
		idleFor(8000);
		// Eight seconds of clock time must give more than six ticks.
		assertTrue(ui.tickCount > 6);

		press(MotionEvent.ACTION_UP);
		assertTrue(file.exists());
		assertEquals(file.getAbsolutePath(), MainUi.audioPath);
		assertEquals(R.drawable.play, backgroundOf(ui.playPauseButton));
		assertEquals(R.drawable.talking, backgroundOf(talk()));

		// A later press without an SD card records nothing and leaves the kept recording alone.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		press(MotionEvent.ACTION_DOWN);
		assertEquals("未检测到SD卡，请确认！", ShadowToast.getTextOfLatestToast());
		assertNull(ui.recorder);
		press(MotionEvent.ACTION_UP);
		// Without a card no file is created, so recordFile stays null after release.
		assertNull(ui.recordFile);
		assertTrue(file.exists());
	}

	@Test
	public void shortAnswerIsDeletedAndTwoMinutesStopTheTimer() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		launchMainPage();
		MainUi.audioPath = null;
		File file = startRecording();
		// Three seconds is below the length the app keeps, so the file is deleted.
		idleFor(3000);
		press(MotionEvent.ACTION_UP);
		assertFalse(file.exists());
		assertEquals("录音时长小于5秒，将丢弃！", ShadowToast.getTextOfLatestToast());
		// audioPath stays null, so the play button keeps its disabled playd look.
		assertEquals(R.drawable.playd, backgroundOf(ui.playPauseButton));
		assertNull(MainUi.audioPath);

		Thread.sleep(1000); // recordings are named by the second
		startRecording();
		// 121 s is past the two-minute limit.
		idleFor(121000);
		assertEquals("口语题卡两分钟时间到！", ShadowToast.getTextOfLatestToast());
		int ticks = ui.tickCount;
		idleFor(5000);
		// The count holds still over five more seconds, so the timer has stopped.
		assertEquals(ticks, ui.tickCount);
	}
}

/*
 * Tests radio cells played through PlayService. A tap shows the loading animation, then the
 * playing animation and the download rate, and a second tap stops and clears all three. With no
 * network nothing plays. A stop during preparation keeps the stream from starting, and a buffering
 * report followed by an error clears the cell.
 */
package com.solderio.play.ieltsls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class RadioTest extends AppTest {
	static final String ABC = "http://shoutmedia.abc.net.au:10332/";

	ImageView icon(int id) {
		return (ImageView) cell(id).findViewById(R.id.gridViewMainBackground);
	}

	String rate() {
		return ((TextView) ui.findViewById(R.id.radioRate)).getText().toString();
	}

	@Test
	public void tapPlaysStationThenSecondTapStops() {
		ShadowMediaPlayer.MediaInfo stream = addMedia(ABC, 3600000, 500);
		// Info 703 comes at 1000 ms of playback, after the 500 ms preparation; 256 kbit/s / 8
		// shows as 32K/S.
		stream.scheduleInfoAtOffset(1000, 703, 256);
		launchMainPage();
		tap(1001);
		assertTrue(service.isPlaying());
		assertEquals(1001, PlayService.currentId);
		// The loading animation stays while the 500 ms preparation is still running.
		assertEquals(R.anim.loading, channel(1001).animRes);
		assertTrue(icon(1001).getDrawable() instanceof AnimationDrawable);

		// 600 ms passes the 500 ms preparation, so onPrepared has started the stream.
		idleFor(600);
		assertEquals(R.anim.playing, channel(1001).animRes);
		assertTrue(((AnimationDrawable) icon(1001).getDrawable()).isRunning());
		idleFor(1000);
		assertEquals("当前下载速度:32K/S", rate());

		tap(1001);
		assertFalse(service.isPlaying());
		// Stopping clears the animation, the icon drawable and the rate text.
		assertEquals(0, channel(1001).animRes);
		assertNull(icon(1001).getDrawable());
		assertEquals("", rate());
	}

	@Test
	public void noNetworkPlaysNothing() {
		launchMainPage();
		noNetwork();
		tap(1002);
		assertEquals("您当前网络不可用，请先设置网络！", ShadowToast.getTextOfLatestToast());
		assertFalse(service.isPlaying());
		assertEquals(0, channel(1002).animRes);
	}

	@Test
	public void stationStoppedWhileBufferingIsNotStarted() {
		// Preparation takes 2000 ms; the second tap lands before it ends, and when onPrepared runs
		// at 3000 ms playing is false.
		addMedia(ABC, 3600000, 2000);
		launchMainPage();
		tap(1001);
		tap(1001);
		idleFor(3000);
		assertFalse(service.isPlaying());
		assertEquals(0, channel(1001).animRes);
	}

	@Test
	public void bufferingShowsLoadingAndFailureClears() {
		ShadowMediaPlayer.MediaInfo stream = addMedia(ABC, 3600000, 0);
		stream.scheduleInfoAtOffset(500, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
		// Preparation is immediate, buffering starts at 500 ms and the error comes at 1000 ms.
		stream.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		launchMainPage();
		tap(1001);
		assertEquals(R.anim.playing, channel(1001).animRes);
		idleFor(600);
		// 600 ms is past the buffering start, so the loading animation and the buffering text
		// show.
		assertEquals(R.anim.loading, channel(1001).animRes);
		assertEquals("正在拼命缓冲...", rate());
		// 1200 ms in total is past the 1000 ms error, so onError reports the stop.
		idleFor(600);
		assertFalse(service.isPlaying());
		assertEquals(0, channel(1001).animRes);
		assertEquals("", rate());
	}
}

package com.solderio.play.ieltsls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app as a phone does: MainUi from the launcher, PlayService created and bound for
 * MainUi's bindService as the system does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	final Application app = RuntimeEnvironment.getApplication();
	ActivityController<MainUi> controller;
	MainUi ui;
	PlayService service;

	MainUi launch() {
		// Robolectric takes the binder when bindService is called, so it is registered first.
		ServiceController<PlayService> serviceController = Robolectric.buildService(PlayService.class);
		service = serviceController.get();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, PlayService.class), service.onBind(null));
		controller = Robolectric.buildActivity(MainUi.class).create();
		serviceController.create();
		controller.start().resume().visible();
		ui = controller.get();
		idle();
		return ui;
	}

	/** Launches and skips the 3.5 s start page by running MainTickTask at once. */
	MainUi launchMainPage() {
		launch();
		new MainTickTask(ui).run();
		idle();
		return ui;
	}

	void noNetwork() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A media source of the given length for Robolectric's media player. */
	static ShadowMediaPlayer.MediaInfo addMedia(String path, int duration, int preparationDelay) {
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, preparationDelay);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
		return info;
	}

	RadioItem channel(int id) {
		for (Object item : ui.channels) {
			if (((RadioItem) item).id == id) {
				return (RadioItem) item;
			}
		}
		return null;
	}

	View cell(int id) {
		GridView grid = (GridView) ui.findViewById(R.id.gridMainPageGridView);
		return grid.getChildAt(ui.channels.indexOf(channel(id)));
	}

	void tap(int id) {
		GridView grid = (GridView) ui.findViewById(R.id.gridMainPageGridView);
		int position = ui.channels.indexOf(channel(id));
		grid.performItemClick(cell(id), position, id);
		idle();
	}
}

/*
 * Tests the custom-station editor that a long press on cell 1006 opens. Saving writes the name and
 * URL to CommConfigXML, renames the cell and makes the station playable. An empty field shows a
 * toast and keeps the editor open, and cancel changes nothing. openEditor takes the intent MainUi
 * started with request code 2002 and builds CustomeActivity from it. returnToMainUi passes the
 * editor's result back through receiveResult.
 */
package com.solderio.play.ieltsls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.solderio.play.ieltsls.config.CommConfigXML;

public class CustomStationTest extends AppTest {
	static final String URL = "http://radio.example.net:8000/live";

	Intent editorIntent;

	void launchWithSavedStation() {
		// Saved before launch, so MainUi and the editor find these values at startup; the editor's
		// fields show "Old" and the old URL.
		CommConfigXML.getInstance(app).saveString("c_name_one", "Old");
		CommConfigXML.getInstance(app).saveString("c_uri_one", "http://old.example.net/");
		launchMainPage();
	}

	/** Long-presses cell 1006 and opens the CustomeActivity that MainUi asked for. */
	CustomeActivity openEditor() {
		GridView grid = (GridView) ui.findViewById(R.id.gridMainPageGridView);
		int position = ui.channels.indexOf(channel(1006));
		// Calls the grid's long-click listener directly with the cell view and its adapter
		// position.
		grid.getOnItemLongClickListener().onItemLongClick(grid, cell(1006), position, 1006);
		ShadowActivity.IntentForResult started = shadowOf(ui).getNextStartedActivityForResult();
		assertEquals(2002, started.requestCode);
		editorIntent = started.intent;
		ActivityController<CustomeActivity> editor = Robolectric.buildActivity(CustomeActivity.class, editorIntent);
		return editor.setup().get();
	}

	void returnToMainUi(CustomeActivity editor) {
		assertTrue(editor.isFinishing());
		// Robolectric does not deliver results between separately built activities, so the
		// editor's result code and data are handed to MainUi here.
		shadowOf(ui).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		idle();
	}

	@Test
	public void savedStationRenamesCellAndPlaysNext() {
		launchWithSavedStation();
		CustomeActivity editor = openEditor();
		assertEquals("Old", editor.nameEdit.getText().toString());
		assertEquals("http://old.example.net/", editor.urlEdit.getText().toString());

		editor.nameEdit.setText("My FM");
		editor.urlEdit.setText(URL);
		editor.findViewById(R.id.main_enter_image).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		returnToMainUi(editor);
		assertEquals("My FM", CommConfigXML.getConfig("c_name_one", ""));
		assertEquals(URL, CommConfigXML.getConfig("c_uri_one", ""));
		idle();
		TextView name = (TextView) cell(1006).findViewById(R.id.gridViewPersonName);
		assertEquals("My FM", name.getText().toString());

		// Registering the URL with ShadowMediaPlayer lets preparation succeed at once (delay 0) on
		// a one-hour stream.
		addMedia(URL, 3600000, 0);
		tap(1006);
		assertTrue(service.isPlaying());
		assertEquals(R.anim.playing, channel(1006).animRes);

		// A new start takes the saved station.
		CustomStation.customName = "长按定制";
		// The statics are set to other values before the relaunch, so the assertions show that the
		// new launch read the saved station from config rather than keeping the old statics.
		CustomStation.customUrl = "http://shoutmedia.abc.net.au:10348/";
		launch();
		assertEquals("My FM", channel(1006).name);
		assertEquals(URL, CustomStation.customUrl);
	}

	@Test
	public void emptyFieldSavesNothingAndCancelChangesNothing() {
		launchWithSavedStation();
		CustomeActivity editor = openEditor();
		// Clearing just the URL is enough to trigger the toast and block the save.
		editor.urlEdit.setText("");
		editor.findViewById(R.id.main_enter_image).performClick();
		assertEquals("请输入定制电台信息！", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		assertEquals("http://old.example.net/", CommConfigXML.getConfig("c_uri_one", ""));

		editor.findViewById(R.id.main_cancel_image).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
		returnToMainUi(editor);
		assertEquals("Old", channel(1006).name);
		// Cancelling leaves the static customUrl at the value saved before the test.
		assertEquals("http://old.example.net/", CustomStation.customUrl);
	}
}

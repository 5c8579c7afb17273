/*
 * Tests the recordings browser opened from listrecordimg. recordings() mounts external storage and
 * launches the main page. It then creates IeltsSpeak with a subfolder and empty files under the
 * given names. openList checks request code 2001 and builds FileListActivity from the intent. The
 * tests cover a chosen file being played by MainUi, deleting after a confirmation dialog, going up
 * to the storage root, the count in the dir.FileList screen, and closing when no SD card is
 * present.
 */
package com.solderio.play.ieltsls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solderio.play.ieltsls.dir.FileList;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FileListTest extends AppTest {
	File dir;
	Intent listIntent;
	FileListActivity list;

	void recordings(String... names) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		launchMainPage();
		dir = new File(Environment.getExternalStorageDirectory(), "IeltsSpeak");
		// mkdirs also creates IeltsSpeak, so the directory exists even when no names are given.
		new File(dir, "folder").mkdirs();
		for (String name : names) {
			new File(dir, name).createNewFile();
		}
	}

	FileListActivity openList() {
		ui.findViewById(R.id.listrecordimg).performClick();
		ShadowActivity.IntentForResult started = shadowOf(ui).getNextStartedActivityForResult();
		assertEquals(2001, started.requestCode);
		listIntent = started.intent;
		list = Robolectric.buildActivity(FileListActivity.class, listIntent).setup().get();
		return list;
	}

	String text(int id) {
		return ((TextView) list.findViewById(id)).getText().toString();
	}

	View row(String name) {
		ListView rows = (ListView) list.findViewById(R.id.listfile);
		// Only rows laid out as children are searched, so a row scrolled out of view is not found.
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			if (name.equals(((TextView) row.findViewById(R.id.filename)).getText().toString())) {
				return row;
			}
		}
		throw new AssertionError("no row " + name);
	}

	@Test
	public void chosenRecordingPlaysInMainUi() throws Exception {
		recordings("a.amr", "b.amr");
		openList();
		// The folder holds three entries, but the count is 2, so the subfolder is not counted.
		assertEquals("2", text(R.id.recnumber));
		row("b.amr").findViewById(R.id.playbutton).performClick();
		idle();
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		String path = new File(dir, "b.amr").getAbsolutePath();
		assertEquals(path, shadowOf(list).getResultIntent().getStringExtra("path"));

		// The media is registered before the result is delivered, so the player MainUi builds can
		// prepare this path.
		addMedia(path, 10000, 0);
		shadowOf(ui).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
		idle();
		assertEquals(path, MainUi.audioPath);
		assertTrue(ui.audioPlayer.player.isPlaying());
	}

	@Test
	public void deleteAsksFirstAndBackGoesUpToTheRoot() throws Exception {
		recordings("a.amr", "b.amr");
		openList();
		row("a.amr").findViewById(R.id.deletebtn).performClick();
		idle();
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The dialog names the file, and the file still exists until the positive button is
		// pressed.
		assertEquals("a.amr", shadowOf(ask).getMessage().toString());
		assertTrue(new File(dir, "a.amr").exists());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(new File(dir, "a.amr").exists());
		// After deletion the count and the adapter both drop to 1.
		assertEquals("1", text(R.id.recnumber));
		assertEquals(1, ((ListView) list.findViewById(R.id.listfile)).getAdapter().getCount());

		ArrayList<View> found = new ArrayList<>();
		// The back button is found by its label, since the test looks it up by text rather than by
		// id.
		list.getWindow().getDecorView().findViewsWithText(found, "上一级", View.FIND_VIEWS_WITH_TEXT);
		View back = found.get(0);
		back.performClick();
		idle();
		String root = Environment.getExternalStorageDirectory().getPath();
		assertEquals(root, text(R.id.filepath));
		// row() throws unless IeltsSpeak is listed, which checks that the root is shown.
		row("IeltsSpeak");
		// A second press at the root shows a toast and leaves the path unchanged.
		back.performClick();
		assertEquals("已到达根目录", ShadowToast.getTextOfLatestToast());
		assertEquals(root, text(R.id.filepath));

		// The return button finishes with RESULT_CANCELED, so MainUi gets no path.
		list.findViewById(R.id.returnbtn).performClick();
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
	}

	@Test
	public void dirFileListListsTheRecordings() throws Exception {
		recordings("a.amr");
		// The dir.FileList screen is separate and shows the same count view, holding 1 for one
		// file.
		FileList other = Robolectric.buildActivity(FileList.class).setup().get();
		assertEquals("1", ((TextView) other.findViewById(R.id.recnumber)).getText().toString());
	}

	@Test
	public void noSdCardClosesTheList() throws Exception {
		// Storage is mounted for the launch and unmounted afterwards, so only the list sees the
		// missing card.
		recordings();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		openList();
		assertEquals("未检测到SD卡，请确认！", ShadowToast.getTextOfLatestToast());
		assertTrue(list.isFinishing());
	}
}

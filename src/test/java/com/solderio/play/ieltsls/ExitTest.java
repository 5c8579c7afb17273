/*
 * Both ways out of MainUi open ConfirmActivity: the back key and the quit button. Cancel finishes
 * only ConfirmActivity. Confirm finishes MainUi and ConfirmActivity and kills the process.
 * openConfirm takes MainUi's next started intent, checks that it targets ConfirmActivity and
 * builds that activity from it.
 */
package com.solderio.play.ieltsls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

public class ExitTest extends AppTest {
	ConfirmActivity openConfirm() {
		// getNextStartedActivity removes the intent from the queue, so each call sees a new one.
		Intent started = shadowOf(ui).getNextStartedActivity();
		assertEquals(ConfirmActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(ConfirmActivity.class, started).setup().get();
	}

	@Test
	public void backKeyAsksAndCancelClosesTheQuestionOnly() {
		launchMainPage();
		ui.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ConfirmActivity confirm = openConfirm();
		confirm.findViewById(R.id.main_cancel_image).performClick();
		assertTrue(confirm.isFinishing());
		assertFalse(ui.isFinishing());
	}

	@Test
	public void quitConfirmedFinishesEveryScreenAndEndsTheProcess() {
		// Clears killed processes left by earlier tests, so a kill recorded there cannot make
		// wasKilled pass here.
		ShadowProcess.clearKilledProcesses();
		launchMainPage();
		ui.findViewById(R.id.quit).performClick();
		ConfirmActivity confirm = openConfirm();
		confirm.findViewById(R.id.main_enter_image).performClick();
		assertTrue(ui.isFinishing());
		assertTrue(confirm.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}

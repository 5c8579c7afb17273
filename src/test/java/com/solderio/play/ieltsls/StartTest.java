/*
 * Checks that launch shows initPage until MainTickTask's timer switches to mainPage, which has 12
 * station cells. Without a network a toast appears, but the grid is still built and MainUi still
 * holds the bound PlayService.
 */
package com.solderio.play.ieltsls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {
	@Test
	public void startPageThenStationGrid() throws Exception {
		launch();
		assertEquals(View.VISIBLE, ui.initPage.getVisibility());
		assertEquals(View.GONE, ui.mainPage.getVisibility());
		// MainTickTask posts message 1 from its timer thread 3.5 s after onCreate.
		for (int i = 0; i < 100 && ui.mainPage.getVisibility() != View.VISIBLE; i++) {
			// Waits up to 100 × 100 ms = 10 s of real time, idling so the timer's message runs.
			Thread.sleep(100);
			idle();
		}
		assertEquals(View.GONE, ui.initPage.getVisibility());
		assertEquals(View.VISIBLE, ui.mainPage.getVisibility());
		GridView grid = (GridView) ui.findViewById(R.id.gridMainPageGridView);
		assertEquals(12, grid.getAdapter().getCount());
		// All 12 cells are laid out as children, not just held by the adapter.
		assertEquals(12, grid.getChildCount());
	}

	@Test
	public void noNetworkWarnsAndSetupGoesOn() {
		noNetwork();
		launchMainPage();
		assertEquals("您当前网络不可用，请先设置网络！", ShadowToast.getTextOfLatestToast());
		assertEquals(12, ((GridView) ui.findViewById(R.id.gridMainPageGridView)).getChildCount());
		// == checks that MainUi holds the very instance the test bound, not a copy.
		assertTrue(ui.playService == service);
	}
}

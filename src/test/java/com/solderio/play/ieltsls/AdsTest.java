/*
 * Checks that the main page puts an AdwoAdView first in adViewLayout, 50 dp tall, and that
 * full-screen ads are displayed once on the main page and again when ConfirmActivity is set up.
 */
package com.solderio.play.ieltsls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.five.adwoad.AdwoAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTest {
	@Test
	public void bannerSitsInItsLayoutAndFullScreenAdsAreDisplayed() {
		launchMainPage();
		ViewGroup adLayout = (ViewGroup) ui.findViewById(R.id.adViewLayout);
		assertTrue(adLayout.getChildAt(0) instanceof AdwoAdView);
		float density = ui.getResources().getDisplayMetrics().density;
		// The height is in pixels: at density 1.5 it is (int) (50 × 1.5) = 75.
		assertEquals((int) (50 * density), adLayout.getChildAt(0).getHeight());
		// The "AdDisplay" log count adds up over the whole test, so ConfirmActivity's display
		// takes it from 1 to 2.
		assertEquals(1, ShadowLog.getLogsForTag("AdDisplay").size());

		Robolectric.buildActivity(ConfirmActivity.class).setup();
		assertEquals(2, ShadowLog.getLogsForTag("AdDisplay").size());
	}
}

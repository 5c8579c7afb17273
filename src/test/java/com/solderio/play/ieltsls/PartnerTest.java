/*
 * Tests partner cells 1007, 1008, 1009 and 1011. Their icons depend on which partner package is
 * installed. A tap launches the installed app, or otherwise opens a web page with ACTION_VIEW.
 * With no network, a toast is shown and nothing starts. install() registers a package with a
 * launcher activity named "<package>.Main" in ShadowPackageManager.
 */
package com.solderio.play.ieltsls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class PartnerTest extends AppTest {
	void install(String packageName) {
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		pm.installPackage(info);
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// The MAIN plus LAUNCHER filter lets launcher-intent queries for the package resolve to
		// "<package>.Main".
		pm.addIntentFilterForActivity(main, filter);
	}

	Intent started() {
		// Takes the application's next started intent, or null when none is left;
		// noNetworkOpensNoPage depends on that null.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void installedAppLaunchesElseItsPageOpens() {
		install("com.jiongji.andriod.card");
		launchMainPage();
		// With only the first package installed, cells 1007 and 1008 get one pair of icons;
		// installedIeltsBroShowsOpenIcon shows the other pair.
		assertEquals(R.xml.baicizhano_selector, channel(1007).iconRes);
		assertEquals(R.xml.yasiged_selector, channel(1008).iconRes);

		tap(1007);
		assertEquals(new ComponentName("com.jiongji.andriod.card", "com.jiongji.andriod.card.Main"),
				started().getComponent());
		// Cell 1008's package is not installed in this test, so its tap opens a page instead of an
		// app.
		tap(1008);
		Intent page = started();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://openbox.mobilem.360.cn/index/d/sid/859703", page.getDataString());
		tap(1011);
		assertEquals("http://weibo.cn/sampleuser2", started().getDataString());
	}

	@Test
	public void installedIeltsBroShowsOpenIcon() {
		install("com.yy.ieltsbro");
		launchMainPage();
		assertEquals(R.xml.baicizhan_selector, channel(1007).iconRes);
		assertEquals(R.xml.yasigedo_selector, channel(1008).iconRes);
	}

	@Test
	public void noNetworkOpensNoPage() {
		launchMainPage();
		noNetwork();
		tap(1009);
		assertEquals("您当前网络不可用，请先设置网络！", ShadowToast.getTextOfLatestToast());
		assertNull(started());
	}
}

/*
 * Robolectric tests for MoreAppActivity, which loads an app list as JSON from apps.example. One
 * server for the whole class answers /app/file/app.json with the string in served, and any other
 * request with 404. open sets that string, builds the activity and waits for its progress bar to
 * go. The tests cover the row text and the stars per rating, the store and web intents a tap
 * starts, and the empty text when nothing is served. They also cover the dialog a lost connection
 * raises and its settings button, and the AdMob banner the preferences can add.
 */
package com.talvedex.coccoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gc.materialdesign.widgets.Dialog;
import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
	/**
	 * Two apps rated 3 and 5, with the ratings given as strings; the list test expects that many
	 * of the five star views to have a background.
	 */
	static final String APPS = "[{\"name\":\"One\",\"icon\":\"http://apps.example/one.png\",\"url\":\"http://apps.example/one\","
			+ "\"app_id\":\"app.one\",\"description\":\"First\",\"rating\":\"3\"},"
			+ "{\"name\":\"Two\",\"icon\":\"http://apps.example/two.png\",\"url\":\"http://apps.example/two\","
			+ "\"app_id\":\"app.two\",\"description\":\"Second\",\"rating\":\"5\"}]";
	/**
	 * Started once before the class and stopped after it, so every test shares it.
	 */
	static HttpServer server;
	/**
	 * Written on the test thread and read on the server's handler threads, hence volatile; null
	 * makes the handler answer 404.
	 */
	static volatile String served;
	Context context = RuntimeEnvironment.getApplication();

	/** Serves apps.example, which the hosts file among the test data maps to this machine. */
	@BeforeClass
	public static void serve() throws Exception {
		// Port 80 is HTTP's default, so a URL on apps.example without a port reaches this server.
		server = Served.start(80, exchange -> {
			if (served != null && exchange.getRequestURI().getPath().equals("/app/file/app.json")) {
				Served.reply(exchange, 200, "application/json", served.getBytes());
			} else {
				Served.reply(exchange, 404, null, new byte[0]);
			}
		});
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	/**
	 * served is set before the activity is built so that its request sees the new body; the wait
	 * fails after 10 seconds if the progress bar never goes.
	 */
	MoreAppActivity open(String json) throws Exception {
		served = json;
		final MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
		Served.waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
		return activity;
	}

	@Test
	public void listsTheServedAppsWithAStarPerRatingPoint() throws Exception {
		MoreAppActivity activity = open(APPS);
		assertEquals(View.GONE, activity.tvEmpty.getVisibility());
		String[] names = {"One", "Two"};
		String[] descriptions = {"First", "Second"};
		int[] stars = {3, 5};
		for (int row = 0; row < 2; row++) {
			View view = activity.lvMoreApp.getAdapter().getView(row, null, activity.lvMoreApp);
			assertEquals(names[row], ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
			assertEquals(descriptions[row], ((TextView) view.findViewById(R.id.tvDes)).getText().toString());
			int gold = 0;
			for (int star : new int[]{R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5}) {
				// A star with a background counts as gold and one with none as empty, so a rating
				// of 3 gives 3.
				gold += view.findViewById(star).getBackground() == null ? 0 : 1;
			}
			assertEquals(stars[row], gold);
		}
		// Row 1, rated 5 with all stars set, is passed as the reused view for row 0, rated 3;
		// star4 must then lose its background.
		View recycled = activity.lvMoreApp.getAdapter().getView(0,
				activity.lvMoreApp.getAdapter().getView(1, null, activity.lvMoreApp), activity.lvMoreApp);
		assertEquals(null, recycled.findViewById(R.id.star4).getBackground());
	}

	@Test
	public void tappingAnAppOpensItsStorePageOrElseItsWebPage() throws Exception {
		MoreAppActivity activity = open(APPS);
		ListView list = activity.lvMoreApp;
		// The first tap must start a market intent built from app_id, app.one.
		list.performItemClick(null, 0, 0);
		assertEquals(Uri.parse("market://details?id=app.one"), shadowOf(activity).getNextStartedActivity().getData());

		// From here startActivity fails for intents that no activity resolves. With a resolver
		// registered only for app two's web URL, its market intent fails and the tap must fall
		// back to that URL.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/two")), browser);
		list.performItemClick(null, 1, 1);
		assertEquals(Uri.parse("http://apps.example/two"), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void showsTheEmptyTextWhenNothingIsServed() throws Exception {
		// With served null the request gets a 404 and the list stays empty.
		assertEquals(View.VISIBLE, open(null).tvEmpty.getVisibility());
	}

	@Test
	public void lostConnectionShowsTheDialogWhoseSettingsOpensWifiSettings() throws Exception {
		MoreAppActivity activity = open(APPS);
		// Before the broadcast, the test stages a running task whose top activity is another app's
		// and reports no network.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("other.app", "other.app.Main");
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).clearAllNetworks();
		shadowOf(cm).setActiveNetworkInfo(null);
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The dialog may appear after the broadcast is handled, so this polls for the material
		// Dialog rather than just any dialog.
		Served.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog);
		Dialog dialog = (Dialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The cancel button is the one that must open the Wi-Fi settings.
		dialog.getButtonCancel().performClick();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void admobBannerSettingAddsTheBanner() throws Exception {
		// commit writes at once, so the activity sees both flags when it is created.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(Constant.KEY_ADMOB_OVER_FB, true).putBoolean(Constant.KEY_ADMOB_SHOW_BANNER, true).commit();
		ViewGroup mainTab = (ViewGroup) open(APPS).findViewById(R.id.main_tab);
		// The banner must be the last child of main_tab.
		assertTrue(mainTab.getChildAt(mainTab.getChildCount() - 1) instanceof AdView);
	}
}

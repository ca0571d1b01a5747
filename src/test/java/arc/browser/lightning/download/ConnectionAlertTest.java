/*
 * Robolectric tests for the connection alert and two small activities. Connectivity broadcasts are
 * replayed with a faked active network and a faked top task; each replay checks the toast and
 * which activity gets started. ShowDialogActivity's two buttons and ShowImageDetailActivity's web
 * view are then driven directly.
 */
package arc.browser.lightning.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.webkit.WebView;

import com.talvedex.coccoc.MainActivity;
import com.talvedex.coccoc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConnectionAlertTest {
	Context context = RuntimeEnvironment.getApplication();

	/** Sends a connectivity change while this app's own task is on top; returns the intent of the activity it opened. */
	Intent connectivityChange(boolean connected) {
		// The fake task list holds this one task, so any check of the top activity sees
		// MainActivity.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(context, MainActivity.class);
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Networks are cleared on every call so an earlier call leaves nothing behind; a null
		// active network stands for no connection.
		shadowOf(cm).clearAllNetworks();
		shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Idling the main looper delivers the broadcast to its receiver before the toast and the
		// started activity are read.
		ShadowLooper.idleMainLooper();
		// getNextStartedActivity consumes the intent it returns, so each call sees only what this
		// broadcast started, or null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void lostConnectionOpensTheAlertOnceUntilAConnectionReturns() {
		// Connecting gives a toast and no activity. The first loss opens ShowDialogActivity, but a
		// second loss opens nothing. Reconnecting rearms the alert, so the next loss opens it
		// again.
		assertNull(connectivityChange(true));
		assertEquals("Internet Connected !", ShadowToast.getTextOfLatestToast());
		assertEquals(ShowDialogActivity.class.getName(), connectivityChange(false).getComponent().getClassName());
		assertNull(connectivityChange(false));
		assertNull(connectivityChange(true));
		assertEquals(ShowDialogActivity.class.getName(), connectivityChange(false).getComponent().getClassName());
	}

	ShowDialogActivity alert(int button) {
		// setup takes the activity through create, start and resume, so its dialog is already
		// showing when a button is clicked.
		ActivityController<ShowDialogActivity> controller = Robolectric.buildActivity(ShowDialogActivity.class).setup();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		return controller.get();
	}

	@Test
	public void okClosesTheAlert() {
		// btYes closes the alert by finishing the activity.
		assertTrue(alert(R.id.btYes).isFinishing());
	}

	@Test
	public void settingOpensWifiSettingsAndClosesTheAlert() {
		ShowDialogActivity activity = alert(R.id.btNo);
		// btNo starts the Wi-Fi settings screen and also finishes the activity.
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pageViewerLoadsTheGivenUrl() {
		// The address travels in the URL extra, and the web view with id wv must load it
		// unchanged.
		ShowImageDetailActivity activity = Robolectric.buildActivity(ShowImageDetailActivity.class,
				new Intent(context, ShowImageDetailActivity.class).putExtra("URL", "http://127.0.0.1/page.html")).setup().get();
		assertEquals("http://127.0.0.1/page.html", shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl());
	}
}

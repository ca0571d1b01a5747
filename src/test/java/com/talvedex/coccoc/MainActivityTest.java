/*
 * Robolectric tests that drive MainActivity against a loopback HTTP server from Served. The first
 * test loads a served page and checks that the media adapter holds its video and image links in
 * page order. It then taps the first row and confirms the dialog, and follows the download through
 * the download list's cursor to the file on disk, the stored id and the row text. Two more
 * downloads started through LightningView check the row text for a 500-byte body and an empty
 * body. The second test checks that the more-apps button starts MoreAppActivity.
 */
package com.talvedex.coccoc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import acr.browser.lightning.LightningView;
import acr.browser.lightning.X_ListVideoAdapter;
import arc.browser.lightning.download.SQLiteUtils;

import com.jallemex.providers.DownloadManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Each test assigns this before building its activity, and tearDown stops it so the port is
	 * released after every test.
	 */
	HttpServer server;

	@After
	public void tearDown() {
		// A delay of 0 closes the server at once, without waiting for exchanges still in progress.
		server.stop(0);
	}

	@Test
	public void listsThePagesMediaLinksAndDownloadsATappedOne() throws Exception {
		// 65536 bytes, with one nonzero byte so that a file of zeros of the right length cannot
		// pass the byte comparison.
		final byte[] video = new byte[64 * 1024];
		video[7] = 7;
		// Port 0 lets the system pick a free port, so the handler builds absolute links from the
		// port the request arrived on.
		server = Served.start(0, exchange -> {
			String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
			if (exchange.getRequestURI().getPath().equals("/page")) {
				// Three links: a video, an image and an html page; only the first two are expected
				// in the media list.
				Served.reply(exchange, 200, "text/html", ("<a href=\"" + base + "/clip.mp4\">v</a><img src=\"" + base
						+ "/pic.jpg\"><a href=\"" + base + "/about.html\">a</a>").getBytes());
			} else {
				String path = exchange.getRequestURI().getPath();
				// Every other path is answered as video/mp4: /small.mp4 gets 500 zero bytes,
				// /empty.mp4 no body, and any other path, /clip.mp4 included, the 64 KiB video.
				Served.reply(exchange, 200, "video/mp4", path.equals("/small.mp4") ? new byte[500] : path.equals("/empty.mp4") ? new byte[0] : video);
			}
		});
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.etAddress)).setText(Served.url(server, "/page"));
		activity.findViewById(R.id.btGo).performClick();
		final X_ListVideoAdapter media = activity.mediaAdapter;
		// The page is fetched off the test thread, so this polls while running main-looper tasks
		// until the adapter holds two items.
		Served.waitFor(() -> media.getCount() == 2);
		assertEquals(Served.url(server, "/clip.mp4"), media.getItem(0).getLink());
		assertEquals(Served.url(server, "/pic.jpg"), media.getItem(1).getLink());

		ListView lvMedia = (ListView) activity.findViewById(R.id.lvMedia);
		lvMedia.getChildAt(0).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		ListView lvDownloads = (ListView) activity.findViewById(R.id.lvDownloads);
		final Cursor cursor = ((CursorAdapter) lvDownloads.getAdapter()).getCursor();
		// moveToFirst is false while the cursor is empty, which keeps the wait going until the
		// first row reports success.
		Served.waitFor(() -> cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("status")) == DownloadManager.STATUS_SUCCESSFUL);
		assertArrayEquals(video, Files.readAllBytes(Paths.get(cursor.getString(cursor.getColumnIndex("local_filename")))));
		// The first row of the table from getAllFileName must hold the download's _id at index 8.
		assertEquals(cursor.getString(cursor.getColumnIndex("_id")), SQLiteUtils.getAllFileName(activity)[0][8]);
		android.view.View row = lvDownloads.getAdapter().getView(0, null, lvDownloads);
		assertEquals("clip.mp4", ((TextView) row.findViewById(R.id.download_title_new)).getText().toString());
		// The 65536-byte download is shown as "0.06 Mb".
		assertEquals("0.06 Mb", ((TextView) row.findViewById(R.id.download_detail_new)).getText().toString());
		new LightningView(activity).downloadFile(Served.url(server, "/small.mp4"), "small.mp4");
		// The test expects rows in the order the downloads were started, so this one is at
		// position 1.
		Served.waitFor(() -> cursor.moveToPosition(1) && cursor.getInt(cursor.getColumnIndex("status")) == DownloadManager.STATUS_SUCCESSFUL);
		row = lvDownloads.getAdapter().getView(1, null, lvDownloads);
		// 500 bytes, in megabytes to two decimals, shows as "0.00 Mb".
		assertEquals("0.00 Mb", ((TextView) row.findViewById(R.id.download_detail_new)).getText().toString());
		// The empty body is sent with no Content-Length, and the download must still succeed and
		// show its name.
		new LightningView(activity).downloadFile(Served.url(server, "/empty.mp4"), "empty.mp4");
		Served.waitFor(() -> cursor.moveToPosition(2) && cursor.getInt(cursor.getColumnIndex("status")) == DownloadManager.STATUS_SUCCESSFUL);
		row = lvDownloads.getAdapter().getView(2, null, lvDownloads);
		assertEquals("empty.mp4", ((TextView) row.findViewById(R.id.download_title_new)).getText().toString());
	}

	@Test
	public void moreAppsButtonOpensMoreAppActivity() throws Exception {
		// Every request gets an empty 404; the server also gives tearDown one to stop.
		server = Served.start(0, exchange -> Served.reply(exchange, 404, null, new byte[0]));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.btMoreApp).performClick();
		assertEquals(MoreAppActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * End-to-end Robolectric tests of downloads. LightningView records and enqueues files,
 * DownloadManager fetches them from a local server, and MainActivity's downloads list, row popup
 * and confirm dialog drive pause, resume and delete. The server path picks the behaviour: /missing
 * answers 404, /slow and /held stop halfway until the release latch opens, and any other path
 * sends the whole body at once. Workers run on their own threads, so checks poll with
 * Served.waitFor and read the list's cursor again.
 */
package com.jallemex.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import acr.browser.lightning.LightningView;
import arc.browser.lightning.download.SQLiteUtils;

import com.sun.net.httpserver.HttpServer;
import com.talvedex.coccoc.MainActivity;
import com.talvedex.coccoc.R;
import com.talvedex.coccoc.Served;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
	/**
	 * 64 KiB of zeros whose last byte is set to 7, so a file of the wrong length or missing its
	 * end fails the byte compare.
	 */
	static final byte[] BODY = new byte[64 * 1024];
	/**
	 * Opened in tearDown at the latest, so server threads waiting on it can finish and the server
	 * can stop.
	 */
	final CountDownLatch release = new CountDownLatch(1);
	HttpServer server;
	Context context = RuntimeEnvironment.getApplication();
	MainActivity activity;
	ListView lvDownloads;
	Cursor cursor;

	@Before
	public void setUp() throws Exception {
		BODY[BODY.length - 1] = 7;
		// /slow sends half of its body, then waits for the test to release it; /held does the same with no length.
		server = Served.start(0, exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/missing")) {
				Served.reply(exchange, 404, null, new byte[0]);
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
			// A length of 0 makes the JDK server send the body chunked with no Content-Length, so
			// the client sees an unknown length and stores total_size as -1.
			exchange.sendResponseHeaders(200, path.equals("/held") ? 0 : BODY.length);
			try {
				// The first half is flushed before the wait, so the client has headers and data
				// and marks the row RUNNING.
				exchange.getResponseBody().write(BODY, 0, BODY.length / 2);
				exchange.getResponseBody().flush();
				if (path.equals("/slow") || path.equals("/held")) {
					release.await();
				}
				exchange.getResponseBody().write(BODY, BODY.length / 2, BODY.length / 2);
			} catch (Exception e) {
			}
			exchange.close();
		});
	}

	@After
	public void tearDown() {
		release.countDown();
		server.stop(0);
	}

	void openDownloadsList() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		lvDownloads = (ListView) activity.findViewById(R.id.lvDownloads);
		// The adapter's cursor comes from DownloadManager.query, so the test reads the same rows
		// the list shows.
		cursor = ((CursorAdapter) lvDownloads.getAdapter()).getCursor();
	}

	/**
	 * Status of the first row, or -1 when the cursor is empty.
	 */
	int status() {
		return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("status")) : -1;
	}

	/**
	 * Clicking a row opens a popup whose lvPopup list holds the actions; in these tests item 0
	 * pauses or resumes and item 1 deletes.
	 */
	void choose(int row, int item) {
		lvDownloads.getChildAt(row).performClick();
		ListView lvPopup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.lvPopup);
		lvPopup.performItemClick(null, item, item);
	}

	/** Opens the downloads list with these files of /slow running in it, stopped halfway. */
	void startRunning(String... names) throws Exception {
		openDownloadsList();
		for (String name : names) {
			new LightningView(activity).downloadFile(Served.url(server, "/slow?" + name), name);
		}
		// Waits until each started row is RUNNING and the list shows exactly that many rows; /slow
		// holds them halfway, so they stay running.
		Served.waitFor(() -> {
			for (int row = 0; row < names.length; row++) {
				if (!cursor.moveToPosition(row) || cursor.getInt(cursor.getColumnIndex("status")) != DownloadManager.STATUS_RUNNING) {
					return false;
				}
			}
			return lvDownloads.getChildCount() == names.length;
		});
	}

	@Test
	public void pauseThenDeleteNoThenResumeFromThePopupCompletesTheDownload() throws Exception {
		startRunning("slow.bin");
		// Pausing aborts the request; the failing worker's FAILED write only matches rows below
		// PAUSED, so the row keeps PAUSED.
		choose(0, 0);
		Served.waitFor(() -> status() == DownloadManager.STATUS_PAUSED);
		// Delete asks for confirmation first; the negative button must leave the row as it was.
		choose(0, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Reading the rows again picks up any change the dialog's answer made before status is
		// checked.
		cursor.requery();
		assertEquals(DownloadManager.STATUS_PAUSED, status()); // No leaves a paused download paused
		// Releasing the server first lets the resumed request run to its end.
		release.countDown();
		choose(0, 0);
		Served.waitFor(() -> status() == DownloadManager.STATUS_SUCCESSFUL);
		// The server ignores Range and answers 200, so the worker rewrites the file from the start
		// and it must equal the full body.
		assertArrayEquals(BODY, Files.readAllBytes(Paths.get(cursor.getString(cursor.getColumnIndex("local_filename")))));
	}

	@Test
	public void aDownloadOfUnknownSizeShowsNoNegativeSize() throws Exception {
		openDownloadsList();
		// /held sends no length, so total_size is -1; the row must show 0.0 Mb, not a negative
		// size.
		new LightningView(activity).downloadFile(Served.url(server, "/held"), "held.bin");
		Served.waitFor(() -> lvDownloads.getChildCount() == 1);
		TextView size = (TextView) lvDownloads.getChildAt(0).findViewById(R.id.download_detail_new);
		assertEquals("0.0 Mb", size.getText().toString());
	}

	@Test
	public void deleteThenYesRemovesTheRowAndFileAndMarksTheRecordDownloadable() throws Exception {
		startRunning("a.bin", "b.bin");
		cursor.moveToFirst();
		String url = cursor.getString(cursor.getColumnIndex("uri"));
		File file = new File(cursor.getString(cursor.getColumnIndex("local_filename")));
		// Choosing delete pauses the download while the confirm dialog is open.
		choose(0, 1);
		Served.waitFor(() -> status() == DownloadManager.STATUS_PAUSED);
		lvDownloads.getAdapter().getView(1, null, lvDownloads); // the list rebinds its other row
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Served.waitFor(() -> cursor.getCount() == 1);
		assertFalse(file.exists());
		// The deleted download's record is kept but set to downloadable, and the other record
		// stays downloading.
		for (String[] record : SQLiteUtils.getAllFileName(context)) {
			assertEquals(record[0].equals(url) ? "downloadable" : "downloading", record[5]);
		}
	}

	@Test
	public void aUrlThatAnswers404Fails() throws Exception {
		// No activity is open here; the 404 makes the worker fail, and a fresh cursor is polled
		// until the row reads FAILED.
		new LightningView(context).downloadFile(Served.url(server, "/missing"), "missing.bin");
		cursor = new DownloadManager(context).query(new DownloadManager.Query());
		Served.waitFor(() -> cursor.requery() && status() == DownloadManager.STATUS_FAILED);
	}

	@Test
	public void updateBroadcastRemovesBothRecordsOfItsId() throws Exception {
		String url = Served.url(server, "/file.bin");
		new LightningView(context).downloadFile(url, "file.bin");
		cursor = new DownloadManager(context).query(new DownloadManager.Query());
		Served.waitFor(() -> cursor.requery() && status() == DownloadManager.STATUS_SUCCESSFUL);
		// This row id is the one LightningView stored in the SQLiteUtils record through updateId.
		long id = cursor.getLong(cursor.getColumnIndex("_id"));
		// The broadcast carries the download's URL and id; afterwards both the download row and
		// the matching record must be gone.
		context.sendBroadcast(new Intent("com.thanh.lightning.update_two").putExtra("link", url).putExtra("id", id));
		Served.waitFor(() -> cursor.requery() && cursor.getCount() == 0);
		assertEquals(0, SQLiteUtils.getAllFileName(context).length);
	}
}

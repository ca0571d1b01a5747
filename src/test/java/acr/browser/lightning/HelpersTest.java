/*
 * Robolectric tests for the lightning helpers: the download-record and user-log SQLite stores, the
 * saved login session, media detection and address parsing in X_MyStringUtils, and the written
 * error page. Each test uses Robolectric's application context. Records are read back as string
 * arrays, and the assertions fix the meaning of each column position.
 */
package acr.browser.lightning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import arc.browser.lightning.download.LogSQLiteUtils;
import arc.browser.lightning.download.SQLiteUtils;
import arc.browser.lightning.download.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	Application context = RuntimeEnvironment.getApplication();

	@Test
	public void downloadRecordsAreStoredOncePerUrlOrPerNameOnMobileYoutube() {
		assertTrue(SQLiteUtils.insertData(context, "http://h/a.mp4", "u1", "a", "new", "t", "h", "1", "e") > 0);
		// The stored row reorders the inserted fields and appends a ninth column, which reads -1
		// until updateId sets it.
		assertArrayEquals(new String[]{"http://h/a.mp4", "a", "t", "u1", "h", "new", "1", "e", "-1"},
				SQLiteUtils.getAllFileName(context)[0]);
		// A second insert with the same URL is refused with -1, even though every other value
		// differs.
		assertEquals(-1, SQLiteUtils.insertData(context, "http://h/a.mp4", "u2", "b", "new", "t", "h", "1", "e"));
		assertTrue(SQLiteUtils.insertData(context, "http://m.youtube.com/1", "u3", "y", "new", "t", "m.youtube.com", "1", "e") > 0);
		// On the m.youtube.com host the name decides: the same name is refused even with a new
		// URL, while the next insert with that name on another host is accepted, leaving three
		// rows.
		assertEquals(-1, SQLiteUtils.insertData(context, "http://m.youtube.com/2", "u4", "y", "new", "t", "m.youtube.com", "1", "e"));
		assertTrue(SQLiteUtils.insertData(context, "http://h/other", "u5", "y", "new", "t", "h", "1", "e") > 0);
		assertEquals(3, SQLiteUtils.getAllFileName(context).length);
	}

	@Test
	public void downloadRecordUpdatesAndDeletesShowInTheList() {
		SQLiteUtils.insertData(context, "http://h/a", "u1", "a", "new", "t", "h", "1", "e");
		SQLiteUtils.insertData(context, "http://h/b", "u2", "b", "new", "t", "h", "1", "e");
		// Both updates find the row by its URL; status sits at index 5 and the id at index 8.
		SQLiteUtils.updateStatus(context, "http://h/a", "done");
		SQLiteUtils.updateId(context, "http://h/a", "7");
		String[] a = SQLiteUtils.getAllFileName(context)[0];
		assertEquals("done", a[5]);
		assertEquals("7", a[8]);
		// deleteDataById matches the id that updateId stored, and deleteData matches the URL; once
		// both have run the list is empty.
		SQLiteUtils.deleteDataById(context, "7");
		assertEquals("http://h/b", SQLiteUtils.getAllFileName(context)[0][0]);
		SQLiteUtils.deleteData(context, "http://h/b");
		assertEquals(0, SQLiteUtils.getAllFileName(context).length);
	}

	@Test
	public void userLogRowsCarryDateAndTimeAndCanBeDeleted() {
		LogSQLiteUtils.insertData(context, "u", "http://h/1", "x", "visit");
		LogSQLiteUtils.insertData(context, "u", "http://h/2", "x", "visit");
		// Rows come back in insert order: column 0 is the integer key that deleteData takes, 2 and
		// 3 are the date and time stamped at insert, and 4 is the URL.
		String[][] rows = LogSQLiteUtils.getAllUserLog(context);
		assertEquals(2, rows.length);
		assertEquals("http://h/1", rows[0][4]);
		assertTrue(rows[0][2].matches("\\d{4}-\\d{2}-\\d{2}"));
		assertTrue(rows[0][3].matches("\\d{2}:\\d{2}:\\d{2}"));
		LogSQLiteUtils.deleteData(context, Integer.parseInt(rows[0][0]));
		assertEquals("http://h/2", LogSQLiteUtils.getAllUserLog(context)[0][4]);
		assertEquals(1, LogSQLiteUtils.getAllUserLog(context).length);
	}

	@Test
	public void sessionIsSavedAndAMissingIdFallsBackToTheDeviceId() {
		// The permission and a fake device id let getProfile read the device id before any session
		// exists.
		shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-1");
		assertFalse(SharePreferenceUtils.isLogin(context));
		// With no saved session the profile is the device id followed by the text null.
		assertArrayEquals(new String[]{"device-1", "null"}, SharePreferenceUtils.getProfile(context));
		SharePreferenceUtils.saveSession(context, true, "ann", "42");
		assertTrue(SharePreferenceUtils.isLogin(context));
		// After saveSession the profile holds the saved id first, then the saved name.
		assertArrayEquals(new String[]{"42", "ann"}, SharePreferenceUtils.getProfile(context));
	}

	@Test
	public void mediaLinksAreToldApartByExtension() {
		// Type 1 is video and 2 is image. A query string after a video extension keeps it a video,
		// but a query ending in an image extension makes it an image. Text after the extension, or
		// no extension at all, gives null.
		assertEquals(1, X_MyStringUtils.detectMediaObjFromUrl("http://h/v.mp4").type);
		assertEquals(1, X_MyStringUtils.detectMediaObjFromUrl("http://h/v.mp4?id=3").type);
		assertEquals(2, X_MyStringUtils.detectMediaObjFromUrl("http://h/a.mp4?x.jpg").type);
		assertEquals(2, X_MyStringUtils.detectMediaObjFromUrl("http://h/p.png").type);
		assertNull(X_MyStringUtils.detectMediaObjFromUrl("http://h/v.mp4.html"));
		assertNull(X_MyStringUtils.detectMediaObjFromUrl("http://h/page"));
	}

	@Test
	public void typedTextBecomesAnAddressOrASearch() {
		// Dotless text, one word or several, becomes a search URL with the text left unescaped
		// after #q=; text with a dot is kept as an address.
		assertEquals("http://www.google.com/#q=two words", X_MyStringUtils.getUrlFromString("two words"));
		assertEquals("http://www.google.com/#q=word", X_MyStringUtils.getUrlFromString("word"));
		assertEquals("http://h.example", X_MyStringUtils.getUrlFromString("h.example"));
		assertEquals("https://h.example", X_MyStringUtils.getUrlFromString("https://h.example"));
	}

	@Test
	public void errorPageIsWrittenWithTheUrlEscaped() throws Exception {
		File file = new File(context.getFilesDir(), "error.html");
		assertEquals("file://" + file, ErrorPage.getErrorPage(context, "h'\\<>&\"", 0));
		String page = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// The URL is escaped twice inside the loadUrl call: quote and backslash for the
		// single-quoted script string, then angle brackets, ampersand and double quote for HTML.
		assertTrue(page.contains("loadUrl('h\\'\\\\&lt;&gt;&amp;&quot;');"));
		// The page's android_asset reference is extracted and opened, so the asset it points to
		// must exist.
		context.getAssets().open(page.replaceAll("(?s).*file:///android_asset/([^\"]+)\".*", "$1")).close();
		// A null URL is written as the text null instead of failing.
		ErrorPage.getErrorPage(context, null, 0);
		assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("loadUrl('null');"));
	}
}

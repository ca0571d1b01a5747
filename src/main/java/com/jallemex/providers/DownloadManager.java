package com.jallemex.providers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The app's downloads: rows of the downloads table in coccoc_ntt_downloads.db, each fetched over
 * HTTP by a worker thread into a file of the app's files folder. A row's status tells its worker
 * whether to go on, and cursors from query() are told of every change.
 */
public class DownloadManager {
	public static final int STATUS_PENDING = 1;
	public static final int STATUS_RUNNING = 2;
	public static final int STATUS_PAUSED = 4;
	public static final int STATUS_SUCCESSFUL = 8;
	public static final int STATUS_FAILED = 16;
	public static final Uri CONTENT_URI = Uri.parse("content://com.jallemex.providers.downloads/downloads");
	private static final String TABLE = "downloads";
	private static final long PROGRESS_INTERVAL_MS = 500;
	/** The open transfers by download id, so that pause and remove can cut them off. */
	private static final Map<Long, HttpGet> sRequests = new HashMap<Long, HttpGet>();

	private final Context mContext;
	private final SQLiteDatabase mDb;

	public static class Query {
		public static final int ORDER_DESCENDING = 2;
		private boolean mOnlyVisible;
		private String mOrderBy = "_id";

		public Query setOnlyIncludeVisibleInDownloadsUi(boolean value) {
			mOnlyVisible = value;
			return this;
		}

		public Query orderBy(String column, int direction) {
			mOrderBy = column + (direction == ORDER_DESCENDING ? " DESC" : " ASC");
			return this;
		}
	}

	public DownloadManager(Context context) {
		mContext = context.getApplicationContext();
		mDb = mContext.openOrCreateDatabase("coccoc_ntt_downloads.db", Context.MODE_PRIVATE, null);
		mDb.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "uri TEXT,"
				+ "title TEXT,"
				+ "local_filename TEXT,"
				+ "status INTEGER,"
				+ "reason INTEGER DEFAULT 0,"
				+ "total_size INTEGER DEFAULT -1,"
				+ "bytes_so_far INTEGER DEFAULT 0,"
				+ "media_type TEXT,"
				+ "last_modified_timestamp INTEGER,"
				+ "is_visible_in_downloads_ui INTEGER DEFAULT 1"
				+ ")");
	}

	/**
	 * Starts downloading url into a file named title, or named after the URL's last segment when
	 * the title is empty, and returns the download's id.
	 */
	public long enqueue(String url, String title) {
		String name = title.length() > 0 ? title : Uri.parse(url).getLastPathSegment();
		File dir = new File(mContext.getFilesDir(), "Download");
		dir.mkdirs();
		ContentValues values = new ContentValues();
		values.put("uri", url);
		values.put("title", title);
		values.put("local_filename", new File(dir, name).getPath());
		values.put("status", STATUS_PENDING);
		values.put("last_modified_timestamp", System.currentTimeMillis());
		long id = mDb.insert(TABLE, null, values);
		start(id);
		return id;
	}

	public Cursor query(Query query) {
		Cursor cursor = mDb.query(TABLE, null, query.mOnlyVisible ? "is_visible_in_downloads_ui=1" : null,
				null, null, null, query.mOrderBy);
		cursor.setNotificationUri(mContext.getContentResolver(), CONTENT_URI);
		return cursor;
	}

	public void pauseDownload(long id) {
		ContentValues values = new ContentValues();
		values.put("status", STATUS_PAUSED);
		update(id, values);
		abort(id);
	}

	public void resumeDownload(long id) {
		ContentValues values = new ContentValues();
		values.put("status", STATUS_PENDING);
		if (mDb.update(TABLE, values, "_id=? AND status=?", new String[]{id + "", STATUS_PAUSED + ""}) > 0) {
			notifyChange();
			start(id);
		}
	}

	/**
	 * Stops the download, then deletes its file and its row.
	 */
	public void remove(long id) {
		abort(id);
		Cursor cursor = mDb.query(TABLE, new String[]{"local_filename"}, "_id=?", new String[]{id + ""},
				null, null, null);
		if (cursor.moveToFirst()) {
			new File(cursor.getString(0)).delete();
		}
		cursor.close();
		mDb.delete(TABLE, "_id=?", new String[]{id + ""});
		notifyChange();
	}

	private void notifyChange() {
		mContext.getContentResolver().notifyChange(CONTENT_URI, null);
	}

	/**
	 * Writes to a pending or running download; false when it is no longer under way (paused,
	 * finished or removed), which tells its worker to stop.
	 */
	private boolean update(long id, ContentValues values) {
		values.put("last_modified_timestamp", System.currentTimeMillis());
		int count = mDb.update(TABLE, values, "_id=? AND status<?", new String[]{id + "", STATUS_PAUSED + ""});
		notifyChange();
		return count > 0;
	}

	private void abort(long id) {
		HttpGet request;
		synchronized (sRequests) {
			request = sRequests.remove(id);
		}
		if (request != null) {
			request.abort();
		}
	}

	private void start(final long id) {
		new Thread() {
			@Override
			public void run() {
				try {
					download(id);
				} catch (IOException e) {
					ContentValues values = new ContentValues();
					values.put("status", STATUS_FAILED);
					update(id, values);
				}
			}
		}.start();
	}

	/**
	 * Fetches the download's URL into its file, going on from the bytes already there when the
	 * server answers the range asked for, from the start when it sends the whole file.
	 */
	private void download(long id) throws IOException {
		Cursor cursor = mDb.query(TABLE, new String[]{"uri", "local_filename"}, "_id=?", new String[]{id + ""},
				null, null, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			return;
		}
		String url = cursor.getString(0);
		File file = new File(cursor.getString(1));
		cursor.close();
		long bytes = file.length();
		HttpGet request = new HttpGet(url);
		if (bytes > 0) {
			request.setHeader("Range", "bytes=" + bytes + "-");
		}
		synchronized (sRequests) {
			sRequests.put(id, request);
		}
		try {
			HttpResponse response = new DefaultHttpClient().execute(request);
			int code = response.getStatusLine().getStatusCode();
			if (code >= 400) {
				throw new IOException("HTTP " + code);
			}
			boolean append = code == HttpStatus.SC_PARTIAL_CONTENT;
			if (!append) {
				bytes = 0;
			}
			HttpEntity entity = response.getEntity();
			long length = entity.getContentLength();
			Header type = entity.getContentType();
			ContentValues values = new ContentValues();
			values.put("status", STATUS_RUNNING);
			values.put("total_size", length < 0 ? -1 : bytes + length);
			values.put("bytes_so_far", bytes);
			values.put("media_type", type == null ? null : type.getValue());
			if (!update(id, values)) {
				return;
			}
			InputStream in = entity.getContent();
			FileOutputStream out = new FileOutputStream(file, append);
			try {
				byte[] buffer = new byte[8192];
				long lastUpdate = System.currentTimeMillis();
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					bytes += n;
					if (System.currentTimeMillis() - lastUpdate >= PROGRESS_INTERVAL_MS) {
						lastUpdate = System.currentTimeMillis();
						values = new ContentValues();
						values.put("bytes_so_far", bytes);
						if (!update(id, values)) {
							return;
						}
					}
				}
			} finally {
				out.close();
				in.close();
			}
			values = new ContentValues();
			values.put("status", STATUS_SUCCESSFUL);
			values.put("total_size", bytes);
			values.put("bytes_so_far", bytes);
			update(id, values);
		} finally {
			synchronized (sRequests) {
				sRequests.remove(id, request);
			}
			request.abort();
		}
	}
}

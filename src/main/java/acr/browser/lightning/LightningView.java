package acr.browser.lightning;

import android.content.Context;
import android.net.Uri;

import arc.browser.lightning.download.SQLiteUtils;

import com.jallemex.providers.DownloadManager;

public class LightningView {
	private Context mContext;
	private DownloadManager mDownloadManager;

	public LightningView(Context context) {
		mContext = context;
		mDownloadManager = new DownloadManager(context);
	}

	/**
	 * Records the file, then downloads it under the given name and keeps the download's id in the
	 * record.
	 */
	public void downloadFile(String url, String name) {
		SQLiteUtils.insertData(mContext, url, url, name, "downloading", "", Uri.parse(url).getHost(), "", "");
		long id = mDownloadManager.enqueue(url, name);
		SQLiteUtils.updateId(mContext, url, id + "");
	}
}

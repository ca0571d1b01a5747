/*
 * Builds the main screen from two lists. The media list is filled by a background crawl of the
 * typed address, and each item's download goes through the LightningView handed to its adapter.
 * The downloads list is backed by a DownloadManager cursor that is told of every change. Tapping
 * Go turns the typed text into an address and crawls it off the main thread. On return, the media
 * list is replaced with the distinct links that X_MyStringUtils recognises as media. The More apps
 * button opens MoreAppActivity.
 */
package com.talvedex.coccoc;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import acr.browser.lightning.LightningView;
import acr.browser.lightning.X_ListVideoAdapter;
import acr.browser.lightning.X_MediaObject;
import acr.browser.lightning.X_MyStringUtils;
import acr.browser.lightning.crawler.Info;
import acr.browser.lightning.crawler.LinkCrawler;

import com.jallemex.providers.DownloadManager;
import com.jallemex.providers.downloads.ui.DownloadAdapterNew;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The launcher: lists the media links of the page at the typed address for download, and the
 * downloads below them.
 */
public class MainActivity extends Activity {
	X_ListVideoAdapter mediaAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		final EditText etAddress = (EditText) findViewById(R.id.etAddress);
		mediaAdapter = new X_ListVideoAdapter(this, new ArrayList<X_MediaObject>(), new LightningView(this));
		((ListView) findViewById(R.id.lvMedia)).setAdapter(mediaAdapter);

		DownloadManager downloadManager = new DownloadManager(this);
		// Only rows flagged visible are listed, largest total_size first; an unknown size is
		// stored as -1, so those rows sort after every known size, even 0.
		DownloadManager.Query query = new DownloadManager.Query()
				.setOnlyIncludeVisibleInDownloadsUi(true).orderBy("total_size", DownloadManager.Query.ORDER_DESCENDING);
		((ListView) findViewById(R.id.lvDownloads)).setAdapter(
				new DownloadAdapterNew(this, downloadManager.query(query), downloadManager));

		findViewById(R.id.btGo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Text without a dot becomes a search address and an address keeps its scheme or
				// gets http, so the crawl always receives a full URL.
				new CrawlAsync().execute(X_MyStringUtils.getUrlFromString(etAddress.getText().toString()));
			}
		});
		findViewById(R.id.btMoreApp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MoreAppActivity.class));
			}
		});
	}

	class CrawlAsync extends AsyncTask<String, Void, List<Info>> {

		@Override
		protected List<Info> doInBackground(String... params) {
			// Runs on a background thread; an unreachable page yields an empty list, so
			// onPostExecute then just empties the media list.
			return new LinkCrawler().crawl(params[0]);
		}

		@Override
		protected void onPostExecute(List<Info> links) {
			// Results of the previous crawl are dropped before the new links are added.
			mediaAdapter.clearData();
			// The crawler can give a link more than once; it is listed once.
			Set<String> listed = new HashSet<String>();
			for (Info info : links) {
				X_MediaObject media = X_MyStringUtils.detectMediaObjFromUrl(info.getLink());
				// Set.add returns false for a link already listed, so a repeat is skipped; links
				// that are not media give null and are skipped too.
				if (media != null && listed.add(info.getLink())) {
					mediaAdapter.addItem(media);
				}
			}
			mediaAdapter.notifyDataSetChanged();
		}
	}
}

/*
 * Screen that lists other apps and opens each one in a store app or, failing that, through its web
 * URL. onCreate builds the custom action bar and the list, sends an analytics screen view,
 * registers a connectivity receiver and adds at most one bottom ad banner. It then starts
 * GetHomeItemAsync, which downloads JSON off the main thread; its onPostExecute parses that JSON
 * into arrHomeItem and binds a MoreAppAdapter. The click listener reads arrHomeItem directly, so
 * list positions and list indexes must stay in step. onCreate registers the receiver and onDestroy
 * unregisters it, and onDestroy also destroys whichever banner was created.
 */
package com.talvedex.coccoc;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gc.materialdesign.widgets.Dialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class MoreAppActivity extends Activity {
	ListView lvMoreApp;
	MoreAppAdapter adapter;
	TextView tvEmpty;
	ProgressBarCircularIndeterminate progressBar;
	/**
	 * Only onPostExecute fills this list, and the adapter is built over this same list, so a row
	 * position is a valid index here.
	 */
	ArrayList<HomeItem> arrHomeItem = new ArrayList<HomeItem>();
	AdView admobAdView;
	Dialog dialogConnect;
	/**
	 * No path creates more than one of the two banners; onDestroy releases whichever one is
	 * non-null.
	 */
	private com.facebook.ads.AdView fbAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_activity_layout);
		customActionBar(getResources().getString(R.string.more_app));
		
		lvMoreApp = (ListView) findViewById(R.id.lvMoreApp);
		tvEmpty = (TextView) findViewById(R.id.empty);
		progressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.pb_loading);
		// Hidden at start; the task's constructor shows it and onPostExecute hides it again.
		progressBar.setVisibility(View.GONE);
		lvMoreApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				HomeItem i = arrHomeItem.get(position);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("market://details?id=" + i.getAppId()));
				// Fall back to the web URL when no store app can handle the market link
				if(!SettingManage.MyStartActivity(intent, MoreAppActivity.this)) {
					intent.setData(Uri.parse(i.getUrl()));
					SettingManage.MyStartActivity(intent, MoreAppActivity.this);
				}
			}

		});
		
		// initFacebookAds uses lvMoreApp, so it must run after the findViewById calls above.
		initGAnalytics();
		registerConnectionReceiver();
		initFacebookAds();
		
		// doInBackground ignores this argument and always requests Constant.URL_MORE_APP.
		new GetHomeItemAsync().execute("");
	}
	
	/**
	 * When the AdMob-over-Facebook setting is on, an AdMob banner appears only if its own banner
	 * flag is set, and Facebook is not tried. Otherwise a Facebook banner appears if enabled.
	 * Adding a banner also gives the list a bottom padding of height_bottom_bar so its last rows
	 * stay visible above the banner; with no banner the padding is reset to 0.
	 */
	private void initFacebookAds() {
		if (SettingManage.isShowAdmobOverFB(this)) {
			if (SettingManage.isShowBannerAdmob(this)) {

				lvMoreApp.setPadding(lvMoreApp.getPaddingLeft(), lvMoreApp.getPaddingTop(),
						lvMoreApp.getPaddingRight(), (int) getResources().getDimension(R.dimen.height_bottom_bar));

				admobAdView = new AdView(this);
				admobAdView.setAdSize(AdSize.BANNER);
				admobAdView.setAdUnitId(SettingManage.getAdmobBannerId(this));
				AdRequest adRequest = new AdRequest.Builder().build();
				admobAdView.loadAd(adRequest);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// These rules only work because main_tab is a RelativeLayout; they pin the banner
				// to the bottom edge over the list.
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				admobAdView.setLayoutParams(params);

				((RelativeLayout) findViewById(R.id.main_tab)).addView(admobAdView);
			} else {
				lvMoreApp.setPadding(lvMoreApp.getPaddingLeft(), lvMoreApp.getPaddingTop(),
						lvMoreApp.getPaddingRight(), 0);
			}
		} else if (SettingManage.isShowFacebookBanner(this)) {
			lvMoreApp.setPadding(lvMoreApp.getPaddingLeft(), lvMoreApp.getPaddingTop(),
					lvMoreApp.getPaddingRight(), (int) getResources().getDimension(R.dimen.height_bottom_bar));
			fbAdView = new com.facebook.ads.AdView(this, SettingManage.getFacebookBannerId(this),
					com.facebook.ads.AdSize.BANNER_HEIGHT_50);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			fbAdView.setLayoutParams(params);

			((RelativeLayout) findViewById(R.id.main_tab)).addView(fbAdView);
			fbAdView.loadAd();
		} else {
			lvMoreApp.setPadding(lvMoreApp.getPaddingLeft(), lvMoreApp.getPaddingTop(),
					lvMoreApp.getPaddingRight(), 0);
		}
	}
	
	/**
	 * Paired with unregisterReceiver in onDestroy; the receiver then runs on every connectivity
	 * change while the activity exists.
	 */
	public void registerConnectionReceiver() {
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mConnectReceived, filter);
	}
	@Override
	protected void onDestroy() {
		// The ad views are destroyed before super.onDestroy, and the receiver is unregistered
		// after it.
		if (fbAdView != null) {
			fbAdView.destroy();
		}
		if (admobAdView != null) {
			admobAdView.destroy();
		}
		super.onDestroy();
		if (mConnectReceived != null) {
			unregisterReceiver(mConnectReceived);
		}
	}
	
	/**
	 * When the connection is back, any dialog still showing is dismissed. When it is lost, a new
	 * dialog is built and stored in dialogConnect, replacing the reference to any earlier one.
	 */
	private final BroadcastReceiver mConnectReceived = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent intent) {
			if (Utils.checkConnection(MoreAppActivity.this)) {
				if (dialogConnect != null && dialogConnect.isShowing()) {
					dialogConnect.dismiss();
				}
			} else {
				showDialogConnect();
			}
		}
	};
	/**
	 * Accept only closes the dialog. Cancel, labelled with the action_settings string, opens Wi-Fi
	 * settings and then closes it.
	 */
	private void showDialogConnect() {
		dialogConnect = new Dialog(this, getResources().getString(R.string.action_notify), 
				getResources().getString(R.string.lost_connect));
		dialogConnect.addCancelButton(getResources().getString(R.string.action_settings));
		dialogConnect.show();
		
		dialogConnect.setOnAcceptButtonClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogConnect.dismiss();
			}
		});
		
		dialogConnect.setOnCancelButtonClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
				dialogConnect.dismiss();
			}
		});
		// Set after show(), so the accept button always reads "OK".
		dialogConnect.getButtonAccept().setText("OK");
		dialogConnect.getButtonCancel();
	}
	
	/**
	 * Sends one "More App" screen view each time onCreate runs.
	 */
	private void initGAnalytics() {

		Tracker t = ((BrowserApp) getApplication()).getTracker(BrowserApp.TrackerName.APP_TRACKER);
		// Set screen name.
		t.setScreenName("More App");

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

	}
	/**
	 * Swaps the default title and home icon for custom_action_bar. On this screen the back icon
	 * finishes the activity and the download-guide icon is hidden.
	 */
	public void customActionBar(String title) {

		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater
				.inflate(R.layout.custom_action_bar, null);
		TextView tvTitle = (TextView) mCustomView
				.findViewById(R.id.tvTitleActionBar);

		ImageView ivBack = (ImageView) mCustomView
				.findViewById(R.id.ibIconActionBar);

		ImageView ivDownloadGuide = (ImageView) mCustomView
				.findViewById(R.id.ibDownloadGuide);
		ivDownloadGuide.setVisibility(View.GONE);
		
		tvTitle.setText(title);
		ivBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_previous_normal));
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}

		});

		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}
	/**
	 * Its constructor touches progressBar, so the task must be created on the main thread, as
	 * onCreate does.
	 */
	class GetHomeItemAsync extends AsyncTask<String, Void, String> {

		public GetHomeItemAsync() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {
			// Stays null when there is no connection or the request throws; onPostExecute treats
			// null as nothing to show.
			String noidung = null;
			if (Utils.checkConnection(MoreAppActivity.this)) {
				String path = Constant.URL_MORE_APP;
				try {
					HttpParams httpParams = new BasicHttpParams();
					// Connecting gives up after 5000 ms, and that timeout is an IOException, so
					// the catch below handles it.
					HttpConnectionParams.setConnectionTimeout(httpParams, 5000);// 5s
					HttpClient client = new DefaultHttpClient(httpParams);
					HttpGet request = null;
					request = new HttpGet(path);
					HttpResponse response = client.execute(request);
					HttpEntity entity = response.getEntity();
					InputStream instream = entity.getContent();
					try {
						StringBuilder sb = new StringBuilder();
						BufferedReader br = new BufferedReader(
								new InputStreamReader(instream));
						// Lines are joined without their breaks, so "[\n{...}\n]" becomes
						// "[{...}]"; for JSON this is harmless because newlines between tokens are
						// only whitespace.
						String line = br.readLine();
						while (line != null) {
							sb.append(line);
							line = br.readLine();
						}
						noidung = sb.toString();
					} finally {
						// Closing in finally releases the stream even when readLine throws.
						instream.close();
					}
					return noidung;
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return noidung;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			JSONParser parser = new JSONParser();
			if (result != null) {
				try {
					// parse throws before any item is added, so on a ParseException arrHomeItem
					// keeps its earlier contents, which are empty on first load.
					JSONArray groupArr = (JSONArray) parser.parse(result);

					for (int i = 0; i < groupArr.size(); i++) {
						JSONObject ob = (JSONObject) groupArr.get(i);
						String name;
						String icon;
						String url;
						String appId;
						String des;
						int rating;
						name = (String) ob.get("name");
						icon = (String) ob.get("icon");
						url = (String) ob.get("url");
						appId = (String) ob.get("app_id");
						des = (String) ob.get("description");
						// rating arrives as a string holding an integer, so "4" becomes 4 and
						// lights four stars in the adapter.
						rating = Integer.parseInt((String) ob.get("rating"));
						HomeItem item = new HomeItem(name, icon, url, appId,
								des, rating);
						arrHomeItem.add(item);
					}
				} catch (ParseException e) {
				}

				// With zero items the empty text shows, but the adapter is still set.
				if (arrHomeItem.size() > 0) {
					tvEmpty.setVisibility(View.GONE);
				} else {
					tvEmpty.setVisibility(View.VISIBLE);
				}
				adapter = new MoreAppAdapter(MoreAppActivity.this,
						R.layout.gv_home_item_layout, arrHomeItem);
				lvMoreApp.setAdapter(adapter);
				
			} else {
				// A null result, from no connection or a network error, shows the empty text and
				// sets no adapter.
				tvEmpty.setVisibility(View.VISIBLE);
			}
			progressBar.setVisibility(View.GONE);
		}

	}
}

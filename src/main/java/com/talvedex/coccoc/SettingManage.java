package com.talvedex.coccoc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, read from its default SharedPreferences under the Constant keys; a setting
 * that was never saved is off.
 */
public class SettingManage {

	/**
	 * Returns false when no activity handles the intent.
	 */
	public static boolean MyStartActivity(Intent intent, Activity activity) {
		try {
			activity.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	private static SharedPreferences getSettings(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean isShowAdmobOverFB(Context context) {
		return getSettings(context).getBoolean(Constant.KEY_ADMOB_OVER_FB, false);
	}

	public static boolean isShowBannerAdmob(Context context) {
		return getSettings(context).getBoolean(Constant.KEY_ADMOB_SHOW_BANNER, false);
	}

	public static String getAdmobBannerId(Context context) {
		return getSettings(context).getString(Constant.KEY_ADMOB_BANNER_ID, "");
	}

	public static boolean isShowFacebookBanner(Context context) {
		return getSettings(context).getBoolean(Constant.KEY_FB_SHOW_BANNER, false);
	}

	public static String getFacebookBannerId(Context context) {
		return getSettings(context).getString(Constant.KEY_FB_BANNER_ID, "");
	}
}

/*
 * Shared compile-time constants: two remote URLs for a JSON config and a file resource base, a
 * long set of string keys grouped by name prefix, the URL of the more-app list, and two integer
 * offsets. The constants are all static final, so other classes read them directly without
 * creating an instance.
 */
package com.talvedex.coccoc;

public class Constant {
	public static final String BASE_URL_FILE_RESOURCE = "http://apps.example/browser/file/";
	public static final String URL_CONFIG = "http://apps.example/coccoc/config.json";
	/**
	 * Each KEY_ value is a literal string, so changing a value changes every lookup that uses that
	 * constant, while renaming the Java field does not.
	 */
	public static final String KEY_APP_VERSION = "app_version";
	public static final String KEY_URL_GETLINK_API = "api_url_getlink";
	public static final String KEY_FB_SHOW_BANNER = "fb_show_banner";
	public static final String KEY_FB_BANNER_ID = "fb_banner_id";
	public static final String KEY_FB_SHOW_POPUP = "fb_show_popup";
	public static final String KEY_FB_POPUP_ID = "fb_popup_id";
	public static final String KEY_FB_POPUP_FREQUENT= "fb_popup_freq";
	public static final String KEY_ENABLE_DOWNLOAD = "enable_download";
	public static final String KEY_SHOW_WEB_DIR= "show_web_dir";
	public static final String KEY_ADMOB_BANNER_ID = "admob_banner_id";
	public static final String KEY_ADMOB_OVER_FB = "admob_over_facebook";
	public static final String KEY_ADMOB_POPUP_ID = "admob_popup_id";
	public static final String KEY_ADMOB_POPUP_FREQUENT = "admob_popup_freq";
	public static final String KEY_FORCE_UPDATE = "force_update";
	public static final String KEY_ADMOB_SHOW_BANNER = "admob_show_banner";
	public static final String KEY_ADMOB_SHOW_POPUP = "admob_show_popup";
	public static final String KEY_FB_SHOW_NATIVE = "fb_show_native";
	public static final String KEY_SHOW_ALL_FB= "show_all_fb";
	public static final String KEY_FB_NATIVE_ID = "fb_native_id";
	public static final String KEY_COUNT_RATE_APP = "count_rate_app";
	public static final String KEY_MORE_APP = "more_app";
	public static final String KEY_ANALYSTIC = "app_analystic";
	public static final String KEY_SHOW_AD_MAIN = "show_ad_main";
	public static final String KEY_ADMOB_APP_OPEN = "admob_app_open";
	public static final String KEY_ADMOB_APP_EXIT = "admob_app_exit";
	public static final String KEY_STARTAPP_ID = "starapp_id";
	public static final String KEY_STORE_URL = "store_url";
	public static final String KEY_STORE_ID = "store_app_id";
	
	public static final String KEY_STARTAPP_SPLASH = "startapp_splash";
	public static final String KEY_STARTAPP_SHOW_BANNER = "startapp_show_banner";
	public static final String KEY_STARTAPP_SHOW_POPUP = "startapp_show_popup";
	public static final String KEY_STARTAPP_POPUP_FREQUENT = "startapp_popup_freq";
	
	/**
	 * MoreAppActivity's background task downloads this URL and expects a top-level JSON array of
	 * app objects.
	 */
	public static final String URL_MORE_APP = "http://apps.example/app/file/app.json";
	
	/**
	 * Both tab offsets are currently 8, but they are separate fields, so changing one does not
	 * change the other.
	 */
	public static final int NATIVE_OFFSET_TAB_1 = 8;
	public static final int NATIVE_OFFSET_TAB_2 = 8;
	
}

/*
 * Saves a login session (flag, username, id) in private shared preferences and reads it back.
 * getProfile returns {id, username} and falls back to the telephony device ID when no id is
 * stored.
 */
package arc.browser.lightning.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

public class SharePreferenceUtils {
	static final String SHARE_SESSION = "share_session_coccoc";
	public static void saveSession(Context context,boolean isLogin,String username,String id){
		SharedPreferences pre = context.getSharedPreferences(SHARE_SESSION, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pre.edit();
		edit.putBoolean("login", isLogin);
		edit.putString("username", username);
		edit.putString("id", id);
		// commit writes synchronously; its success result is not checked.
		edit.commit();
	}
	public static boolean isLogin(Context context){
		SharedPreferences pre = context.getSharedPreferences(SHARE_SESSION, Context.MODE_PRIVATE);
		return pre.getBoolean("login", false);
	}
	public static String[] getProfile(Context context){
		SharedPreferences pre = context.getSharedPreferences(SHARE_SESSION, Context.MODE_PRIVATE);
		String id = pre.getString("id", "null");
		String username = pre.getString("username", "null");
		// "null" is the default, so a missing id, or one stored as "null" in any case, triggers
		// the fallback. A missing username comes back as "null".
		if(id.equalsIgnoreCase("null")){
			TelephonyManager mTelephonyMgr;
			mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId needs the READ_PHONE_STATE permission.
			id = mTelephonyMgr.getDeviceId();
		}
		return new String[]{id,username};
	}
}

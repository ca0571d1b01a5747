// Stand-in for Google Analytics' tracker: analytics are not rebuilt here, so hits go nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

	public void setScreenName(String screenName) {
	}

	public void send(Map<String, String> hit) {
	}
}

// Stand-in for Google Analytics' hit builders: analytics are not rebuilt here, so a hit is empty.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class AppViewBuilder {
		public Map<String, String> build() {
			return new HashMap<String, String>();
		}
	}
}

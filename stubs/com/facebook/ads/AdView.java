// Stand-in for Facebook's ad banner view: ads are not rebuilt here, so it shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void loadAd() {
	}

	public void destroy() {
	}
}

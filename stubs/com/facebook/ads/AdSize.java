// Stand-in for Facebook's ad sizes: ads are not rebuilt here.
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50
}

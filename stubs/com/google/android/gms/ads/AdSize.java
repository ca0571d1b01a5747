// Stand-in for Google's ad sizes: ads are not rebuilt here.
package com.google.android.gms.ads;

public enum AdSize {
	BANNER
}

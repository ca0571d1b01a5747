/*
 * Static shortcut that asks a new CheckConnectionReceiver whether the device is connected.
 */
package com.talvedex.coccoc;

import android.content.Context;

import arc.browser.lightning.download.CheckConnectionReceiver;

public class Utils {

	public static boolean checkConnection(Context context) {
		return new CheckConnectionReceiver().checkConnection(context);
	}
}

// Stand-in for the Mars ad SDK's switch: ads are always on here.
package com.mt.util;

import android.content.Context;

public class ControlCenter {

	public static boolean isShowAd(Context context) {
		return true;
	}
}

package com.torsavio.fzdzz;

import android.util.Log;

/**
 * Runs the numbered calls that the game's scripts make on the activity. What a call throws is
 * caught and logged.
 */
public class FWanUtil {

	public static void SafeCall(int type, MainActivity activity, Object... args) {
		try {
			switch (type) {
			case 3:
				activity.initMars();
				break;
			case 10:
				activity.openMarsAd((String) args[0], (Integer) args[1]);
				break;
			case 101:
				activity.initDataEye();
				break;
			case 102:
				activity.DCCustomEvent_DataEye((String) args[0]);
				break;
			case 103:
				activity.DCItem_DataEye((String) args[0], (String) args[1]);
				break;
			case 104:
				activity.DCVC_DataEye((String) args[0]);
				break;
			default:
				Log.e("Unity", "SafeCall unknown type=" + type);
			}
		} catch (Exception e) {
			Log.e("Unity", "SafeCall type=" + type + " failed", e);
		}
	}
}

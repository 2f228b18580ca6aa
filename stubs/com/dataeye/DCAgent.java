// Stand-in for the DataEye analytics SDK: each call writes one log line; nothing is reported.
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {

	public static void setDebugMode(boolean debug) {
		Log.i("DataEye", "DCAgent.setDebugMode(" + debug + ")");
	}

	public static void setReportMode(int mode) {
		Log.i("DataEye", "DCAgent.setReportMode(" + mode + ")");
	}

	public static void onResume(Context context) {
		Log.i("DataEye", "DCAgent.onResume");
	}

	public static void onPause(Context context) {
		Log.i("DataEye", "DCAgent.onPause");
	}

	public static void onKillProcessOrExit() {
		Log.i("DataEye", "DCAgent.onKillProcessOrExit");
	}
}

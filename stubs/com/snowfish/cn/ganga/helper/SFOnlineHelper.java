// Stand-in for the channel SDK: onCreate answers "success"; the lifecycle calls write a log line each.
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.util.Log;

public class SFOnlineHelper {

	public static void onCreate(Activity activity, SFOnlineInitListener listener) {
		Log.i("SFOnlineHelper", "SFOnlineHelper.onCreate");
		listener.onResponse("success", "");
	}

	public static void onPause(Activity activity) {
		Log.i("SFOnlineHelper", "SFOnlineHelper.onPause");
	}

	public static void onResume(Activity activity) {
		Log.i("SFOnlineHelper", "SFOnlineHelper.onResume");
	}

	public static void onStop(Activity activity) {
		Log.i("SFOnlineHelper", "SFOnlineHelper.onStop");
	}

	public static void onRestart(Activity activity) {
		Log.i("SFOnlineHelper", "SFOnlineHelper.onRestart");
	}

	public static void onDestroy(Activity activity) {
		Log.i("SFOnlineHelper", "SFOnlineHelper.onDestroy");
	}
}

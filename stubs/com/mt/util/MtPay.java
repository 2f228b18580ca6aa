// Stand-in for the Mars pay SDK: start writes a log line; nothing here pays.
package com.mt.util;

import android.app.Activity;
import android.util.Log;

public class MtPay {

	public static void start(Activity activity) {
		Log.i("MtPay", "MtPay.start");
	}
}

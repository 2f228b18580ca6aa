// Stand-in for the DataEye analytics SDK: each call writes one log line; nothing is reported.
package com.dataeye;

import android.util.Log;

public class DCEvent {

	public static void onEvent(String eventId) {
		Log.i("DataEye", "DCEvent.onEvent(" + eventId + ")");
	}
}

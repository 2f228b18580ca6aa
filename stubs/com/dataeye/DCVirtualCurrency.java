// Stand-in for the DataEye analytics SDK: each call writes one log line; nothing is reported.
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {

	public static void paymentSuccess(String orderId, String iapId, double currencyAmount,
			String currencyType, String paymentType) {
		Log.i("DataEye", "DCVirtualCurrency.paymentSuccess(" + orderId + "," + iapId + ","
				+ currencyAmount + "," + currencyType + "," + paymentType + ")");
	}
}

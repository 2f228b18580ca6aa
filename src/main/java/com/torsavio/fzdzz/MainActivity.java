/*
 * Bridges the Unity game to ad, analytics and payment SDKs, and reports results back to the Unity
 * object "LuaManager" through UnitySendMessage. Calls from Unity are either handled here or posted
 * to the UI thread as FWanUtil.SafeCall with a numeric code. The fields adType, adPosition and
 * mTransNo carry state between calls. charge must run before NotifyServer for a transaction number
 * to be sent. openMarsAd routes ad requests, and the interstitial close callback reports the
 * stored position back to Unity.
 */
package com.torsavio.fzdzz;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.dataeye.DCAgent;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.mt.ad.callback.IAdClick;
import com.mt.util.ControlCenter;
import com.mt.util.MarsAd;
import com.mt.util.MtPay;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends SoapWarActivity {

	/**
	 * Created with no Looper argument, so it binds to the thread that constructs the activity,
	 * normally the main thread; showMsg relies on this.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Written by charge and read by NotifyServer; until charge runs it is null, and the
	 * concatenation in NotifyServer sends the text "null".
	 */
	private String mTransNo = null;
	private String videoType = "";
	private String adType = "";
	/**
	 * Holds the latest interstitial position as text; the close callback reads the field when it
	 * fires, so a second addMarsAdInsert before the first ad closes makes both closes report the
	 * newer position.
	 */
	private String adPosition="";

	private void addMarsAdBanner() {
		Log.e("Unity", "addMarsAdBanner");
		MarsAd.addBanner(MainActivity.this, "", 0, null);
	}

	private void addMarsAdInsert(int position) {
		Log.i("Unity", " addMarsAdInsert positionId=" + position);
		// Stored before the ad is requested so onAdClosed can report it, e.g. position 2 is kept
		// as "2".
		adPosition = String.valueOf(position);
		
		MarsAd.addInsert(MainActivity.this, position, new IAdClick() {
			@Override
			public void onAdClick(String arg0) {
				Log.i("Unity", " onAdClick arg0=" + arg0);
			}

			@Override
			public void onAdClosed(String arg0) {
				Log.i("Unity", " onAdClosed arg0=" + arg0);
				// Nothing is reported while no position has been recorded; the field starts as "".
				if (adPosition != null && adPosition.length() > 0) {
					Log.i("Unity", " adPosition=" + adPosition);
							notifyInterstitialAdPlayFinish(adPosition);
				}
			};

			@Override
			public void onAdFailed(String arg0) {
				Log.i("Unity", " onAdFailed arg0=" + arg0);
			};

			@Override
			public void onAdPresent(String arg0) {
				Log.i("Unity", " onAdPresent arg0=" + arg0);
			};
		});

	}

	private void deleteMarsAdBanner() {
		Log.e("Unity", "deleteMarsAdBanner");
		MarsAd.deleteBanner(MainActivity.this);
	}

	private void doDataEyeBeforeExit() {
		DCAgent.onKillProcessOrExit();
	}

	/**
	 * killProcess ends the process at once, so lifecycle callbacks that finish would trigger may
	 * never run.
	 */
	private void killSelf() {
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void notifyADPlayFinish(String adType) {
		UnityPlayer.UnitySendMessage("LuaManager", "NotifyAdPlayFinish", adType);
	}

	private void notifyInterstitialAdPlayFinish(String position) {
		Log.i("Unity", "NotifyInterstitialAdPlayFinish adType=" + position);
		UnityPlayer.UnitySendMessage("LuaManager",
				"NotifyInterstitialAdPlayFinish", position);
	}

	public void CallAd() {
		adType = "";
	}

	public void CallAd(String adType) {
		Log.e("Unity", "CallAd adType=" + adType);

		this.adType = adType;
		this.runOnUiThread(new Runnable() {
			public void run() {

			}
		});

	}

	public void CallDataEye(String methodType, String arg1, String arg2) {
		Log.e("Unity", "MethodType:" + methodType + "   arg1:" + arg1
				+ "   arg2:" + arg2);

		// Parsed on the calling thread before posting, so a non-numeric methodType throws
		// NumberFormatException to the caller and nothing is posted.
		final int type = Integer.parseInt(methodType);
		this.runOnUiThread(new Runnable() {
			public void run() {
				FWanUtil.SafeCall(type, MainActivity.this, arg1, arg2);
			}
		});
	}

	/**
	 * Expects JSON such as {"adType":"3","position":"2"}, giving adType "3", position 2 and
	 * SafeCall(10, ...). Any parse failure is printed and nothing is posted. The runnable reads
	 * the adType field when it runs, so it sees the latest value written.
	 */
	public void CallMarsAd(String params) {
		Log.e("Unity", params);
		try {
			JSONObject obj = new JSONObject(params);
			adType = JsonParser.getString(obj, "adType");
			final int position = Integer.parseInt(JsonParser.getString(obj,
					"position"));
			if (adType != null && adType.length() > 0) {
				this.runOnUiThread(new Runnable() {
					public void run() {
						FWanUtil.SafeCall(10, MainActivity.this, adType,
								position);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void CallVideoAd(String videoType) {

	}

	public void DCCustomEvent_DataEye(String eventId) {
		DCEvent.onEvent(eventId);
	}

	/**
	 * methodType picks one branch; values other than GET, CONSUME or BUY do nothing. A null
	 * methodType throws NullPointerException, which the catch does not handle.
	 */
	public void DCItem_DataEye(String methodType, String params) {
		try {
			JSONObject obj = new JSONObject(params);
			if (methodType.equals("GET")) {
				// The parseInt calls in GET and BUY throw NumberFormatException on a missing or
				// non-numeric value; the catch below logs it. CONSUME falls back to 0 instead.
				DCItem.get(JsonParser.getString(obj, "itemId", "no itemId"),
						JsonParser.getString(obj, "itemType", "no itemType"),
						Integer.parseInt(JsonParser.getString(obj, "itemCnt")),
						JsonParser.getString(obj, "reason", "no reason"));
			}
			if (methodType.equals("CONSUME")) {
				DCItem.consume(
						JsonParser.getString(obj, "itemId", "no itemId"),
						JsonParser.getString(obj, "itemType", "no itemType"),
						JsonParser.getInt(obj, "itemCnt", 0),
						JsonParser.getString(obj, "reason", "no reason"));
			}
			if (methodType.equals("BUY")) {

				DCItem.buy(JsonParser.getString(obj, "itemId", "no itemId"),
						JsonParser.getString(obj, "itemType", "no itemType"),
						Integer.parseInt(JsonParser.getString(obj, "itemCnt")),
						Integer.parseInt(JsonParser.getString(obj,
								"vituralCurrency")),
						JsonParser.getString(obj, "currencyType",
								"no currencyType"),
						JsonParser.getString(obj, "consumePoint",
								"no consumePoint"));
			}
		} catch (JSONException | NumberFormatException e) {
			Log.i("DCLOG", "DCItem_DataEye:" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Maps the JSON fields one to one onto DCVirtualCurrency.paymentSuccess, with currencyAmount
	 * parsed as a double.
	 */
	public void DCVC_DataEye(String params) {
		JSONObject obj = null;
		try {
			obj = new JSONObject(params);
			// parseDouble on a missing or non-numeric amount throws NumberFormatException, which
			// the catch below logs.
			DCVirtualCurrency.paymentSuccess(
					JsonParser.getString(obj, "orderId"),
					JsonParser.getString(obj, "iapId"),

					Double.parseDouble(JsonParser.getString(obj,
							"currencyAmount")),
					JsonParser.getString(obj, "currencyType"),
					JsonParser.getString(obj, "paymentType"));
		} catch (JSONException | NumberFormatException e) {
			Log.i("DCLOG", "DCVC_DataEye:" + e.getMessage());
			e.printStackTrace();
		}
	}

	public boolean IsShowAd() {
		boolean isshow = ControlCenter.isShowAd(this);
		Log.e("eeee", "IsShowAd "+isshow);
		return isshow;
	}

	public void NotifyServer(String cpserverParams) {
		// Sends "transNo|params", e.g. charge("T1") then NotifyServer("ok") sends "T1|ok".
		UnityPlayer.UnitySendMessage("LuaManager", "NotifyServer", mTransNo
				+ "|" + cpserverParams);
	}

	public void charge(String transNo) {
		mTransNo = transNo;
	}

	public void doBeforeExit() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				doDataEyeBeforeExit();
			}
		});
	}

	public void doExit() {
		killSelf();
	}

	public void gamePause() {
	}

	public void initDataEye() {
		DCAgent.setDebugMode(false);
		DCAgent.setReportMode(1);
	}

	public void initMars() {
		MtPay.start(MainActivity.this);
	}

	public void login(String transNo) {
	}

	public void notifyLogin(String extra) {
		UnityPlayer.UnitySendMessage("LuaManager", "LoginResult", extra);
	}

	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate sets the content view. Window features cannot be
		// requested after that.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, which builds any splash overlay synchronously, because
		// runOnUiThread runs at once on the UI thread.
		FWanUtil.SafeCall(101, this);
		FWanUtil.SafeCall(3, this);
	}

	public void onPause() {
		super.onPause();
		// super runs first, so the parent's SDK pause handling happens before DataEye's.
		DCAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		DCAgent.onResume(this);
	}

	public void openMarsAd(String adType, int position) {
		Log.e("Unity", "adType:" + adType + "*****position:" + position);
		// "1" adds the banner, "2" removes it, and "3" shows an interstitial at position. Other
		// values are ignored, and a null adType throws.
		if (adType.equals("1")) {
			addMarsAdBanner();
		} else if (adType.equals("2")) {
			deleteMarsAdBanner();
		} else if (adType.equals("3")) {
			addMarsAdInsert(position);
		}
	}

	public void payResult(String result) {
		UnityPlayer.UnitySendMessage("LuaManager", "PayResult", result);
	}

	/**
	 * Posting through mHandler lets this be called from any thread, while the toast is still shown
	 * on the handler's thread.
	 */
	public void showMsg(final String s) {
		mHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(MainActivity.this, s, Toast.LENGTH_LONG).show();
			}
		});
	}

	public void switchAccount() {
	}
}

/*
 * Hosts the Unity player, can show a static splash image over it, then starts SFOnlineHelper and
 * forwards lifecycle events to it. onCreate reads the manifest meta-data "OnSplash", and a
 * non-empty value makes OnSplash swap in a CUnityPlayer under a full-screen frame holding the
 * splash drawable. Init must run later to create the shared handler, remove the splash after 500
 * ms and start the SDK. SDK lifecycle calls are made only once Init has set bInit.
 */
package com.torsavio.fzdzz;

import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineInitListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class SoapWarActivity extends UnityPlayerActivity {

	/**
	 * Static and null until Init runs; the lifecycle overrides use it only when bInit is true, and
	 * Init sets bInit after creating it.
	 */
	public static Handler hd;
	/**
	 * Per activity instance, so a destroyed activity's views are not kept. They are set only by
	 * OnSplash.
	 */
	private FrameLayout layout = null;
	private ImageView iv = null;
	// Keeps the Unity surface below the splash overlay
	class CUnityPlayer extends UnityPlayer {
		public CUnityPlayer(ContextWrapper contextWrapper) {
			super(contextWrapper);
		}

		public void addView(View view) {
			// Keeps the Unity surface from being composited above the splash frame added
			// afterwards.
			if (view instanceof SurfaceView)
				((SurfaceView) view).setZOrderOnTop(false);
			super.addView(view);
		}
	}
	
	/**
	 * Set and read on the UI thread; it turns on SDK lifecycle forwarding.
	 */
	boolean bInit = false;
	
	/**
	 * Returns the meta-data value as text, e.g. an integer 1 gives "1". It returns "" when the key
	 * is absent or the lookup throws, which includes a null metaData bundle.
	 */
	public String GetMetaData(String key) {

		PackageManager packageManager = null;  
        ApplicationInfo applicationInfo = null;  
        try {  
            packageManager = getPackageManager();  
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);  
            Object obj = applicationInfo.metaData.get(key);  
            if (obj == null) {  
                return "";  
            }  
            return String.valueOf(obj);  
        } catch (Exception e) {  
            Log.e("eeee", e.getMessage());  
        }  
        return "";  
    }  
	
	public void Init(){
		
		this.runOnUiThread(new Runnable() {
			public void run() {
				Log.e("eeee","Init");
				hd = new Handler();
				
				// layout is non-null only if OnSplash ran, so without a splash nothing is removed.
				if (layout != null ) {
					hd.postDelayed(new Runnable() {
						public void run() {
							layout.removeView(iv);
							
						}
					}, 500);
				}
				
				Log.e("eeee","Init SFOnlineHelper");

				SFOnlineHelper.onCreate(SoapWarActivity.this, new SFOnlineInitListener() {

						@Override
						public void onResponse(String status, String extInfo) {
							// Compared ignoring case. "success" asks Unity to start login through
							// LuaManager's Call, "fail" is only logged, and other statuses are
							// ignored.
							if (status.equalsIgnoreCase("success")) {
								Log.e("eeee","ok SFOnlineHelper");
								UnityPlayer.UnitySendMessage("LuaManager",
										"Call", "YiJieLogin");
								
							} else if (status
									.equalsIgnoreCase("fail")) {
								Log.e("eeee","Error SFOnlineHelper");
							}
						}
					});
				
				// Set as soon as onCreate is called, without waiting for the listener's response.
				bInit = true;
			}
		});
	}
	
	public void OnSplash(){
		
		Log.e("eeee", "OnSplash");
		layout = new FrameLayout(this);
		// Replaces the player built by UnityPlayerActivity. setContentView and then addContentView
		// stack the frame above it.
		mUnityPlayer = new CUnityPlayer(this);
		setContentView(this.mUnityPlayer);
		this.mUnityPlayer.requestFocus();
		addContentView(layout,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
		iv = new ImageView(this);
		// getIdentifier returns 0 when the drawable is absent, and setBackgroundResource(0) leaves
		// the image without a background.
		int resource_id = getResources().getIdentifier("unity_static_splash", "drawable", getPackageName());
		iv.setBackgroundResource(resource_id);
		layout.addView(iv,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(!GetMetaData("OnSplash").equals(""))
		{
			this.runOnUiThread(new Runnable() {
				public void run() {
					OnSplash();
				}
			});
		}

	}

	protected void onDestroy() {
		super.onDestroy();
		if(bInit)
		SFOnlineHelper.onDestroy(this);
	}
	
	public void onPause(){
    	super.onPause();
    	Log.e("eeee", "onPause");
    	if(bInit) {
    		// The activity is the token, so only callbacks posted with it, such as the delayed
    		// resume, are dropped.
    		hd.removeCallbacksAndMessages(this);
    		SFOnlineHelper.onPause(this);
    	}
    }

	protected void onRestart() {
		Log.e("eeee", "onRestart");
		super.onRestart();
		if (bInit)
			SFOnlineHelper.onRestart(this);
	}

	public void onResume() {
		super.onResume();
		Log.e("eeee", "onResume");
		if (bInit) {
			// SDK resume is delayed by 500 ms instead of running inline. onPause cancels it if it
			// is still pending, so the SDK never gets a resume after a pause.
			hd.postAtTime(new Runnable() {
				public void run() {
					SFOnlineHelper.onResume(SoapWarActivity.this);
				}
			}, this, SystemClock.uptimeMillis() + 500);

		}
	}

	protected void onStop() {
		Log.e("eeee", "onStop");
		super.onStop();
		if (bInit)
			SFOnlineHelper.onStop(this);
	}
}

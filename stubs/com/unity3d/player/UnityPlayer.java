// Stand-in for the Unity engine's player view: no engine runs here. It holds the SurfaceView that
// Unity would render into, and UnitySendMessage writes one log line instead of reaching the scripts.
package com.unity3d.player;

import android.content.ContextWrapper;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(ContextWrapper contextWrapper) {
		super(contextWrapper);
		addView(new SurfaceView(contextWrapper));
	}

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", "UnitySendMessage " + object + "." + method + "(" + message + ")");
	}
}

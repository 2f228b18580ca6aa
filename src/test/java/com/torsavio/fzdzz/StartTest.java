/*
 * Checks start-up. The manifest's launcher is MainActivity, created without a title bar, and
 * creating it sets up DataEye and MtPay and resumes DCAgent. The content frame holds the Unity
 * player first, with a splash layer over it. Init, which the game calls later, sends YiJieLogin
 * and removes the splash after 500 ms. Only after Init does the activity pass its lifecycle calls
 * to SFOnlineHelper, and the onResume call follows 500 ms after the activity's own onResume.
 */
package com.torsavio.fzdzz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.torsavio.fzdzz.Game.idle;
import static com.torsavio.fzdzz.Game.logged;
import static com.torsavio.fzdzz.Game.unityGot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherActivityStartsAndSetsUpDataEyeAndPay() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Finds the launcher through the package manager as Android does, so the test uses
		// whatever activity the manifest names rather than assuming MainActivity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();

		assertTrue(activity instanceof MainActivity);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue(logged("DataEye", "DCAgent.setDebugMode(false)"));
		assertTrue(logged("DataEye", "DCAgent.setReportMode(1)"));
		assertTrue(logged("MtPay", "MtPay.start"));
		assertTrue(logged("DataEye", "DCAgent.onResume"));
	}

	@Test
	public void splashCoversThePlayer() {
		MainActivity activity = Game.start();
		ViewGroup content = activity.findViewById(android.R.id.content);

		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		// Child 1 of the content frame is a FrameLayout whose first child is the splash image.
		ImageView splash = (ImageView) ((FrameLayout) content.getChildAt(1)).getChildAt(0);
		assertNotNull(splash.getBackground());
		// A meta-data key that is absent gives an empty string.
		assertEquals("", activity.GetMetaData("absent"));
	}

	@Test
	public void initRemovesTheSplashLoginsAndHandsOverTheLifecycle() {
		MainActivity activity = Game.start();
		// Before Init, pausing is not passed on to SFOnlineHelper.
		activity.onPause();
		assertFalse(logged("SFOnlineHelper", "SFOnlineHelper.onPause"));
		FrameLayout splashLayer = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);

		activity.Init();
		assertTrue(unityGot("Call", "YiJieLogin"));
		// At 499 ms the splash is still present and at 500 ms it is gone, which pins the delay at
		// exactly 500 ms.
		idle(499);
		assertEquals(1, splashLayer.getChildCount());
		idle(1);
		assertEquals(0, splashLayer.getChildCount());

		activity.onPause();
		assertTrue(logged("SFOnlineHelper", "SFOnlineHelper.onPause"));
		activity.onResume();
		// Forwarding onResume to SFOnlineHelper waits the same 500 ms, checked on both sides as
		// with the splash.
		idle(499);
		assertFalse(logged("SFOnlineHelper", "SFOnlineHelper.onResume"));
		idle(1);
		assertTrue(logged("SFOnlineHelper", "SFOnlineHelper.onResume"));
	}
}

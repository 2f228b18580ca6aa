/*
 * Sends JSON ad requests to CallMarsAd and checks the result through the MarsAd stub, which shows
 * an interstitial as a dialog with a Close button and a banner as a view added to the content
 * frame. adType 3 opens the interstitial, and only closing it sends NotifyInterstitialAdPlayFinish
 * with the position to the game. adType 1 adds the banner and adType 2 removes it. A position that
 * is not a number, text that is not JSON, and a request without a position all show nothing.
 */
package com.torsavio.fzdzz;

import android.app.AlertDialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.torsavio.fzdzz.Game.idle;
import static com.torsavio.fzdzz.Game.unityGot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarsAdTest {

	private MainActivity activity = Game.start();

	@Test
	public void closedInterstitialNotifiesTheGameWithItsPosition() {
		activity.CallMarsAd("{\"adType\":\"3\",\"position\":\"7\"}");
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		// Showing the interstitial alone does not notify the game; only the Close click below
		// does.
		assertFalse(unityGot("NotifyInterstitialAdPlayFinish", "7"));

		ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertFalse(ad.isShowing());
		assertTrue(unityGot("NotifyInterstitialAdPlayFinish", "7"));
	}

	@Test
	public void bannerIsAddedAndRemoved() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		int before = content.getChildCount();
		activity.CallMarsAd("{\"adType\":\"1\",\"position\":\"0\"}");
		assertEquals(before + 1, content.getChildCount());
		activity.CallMarsAd("{\"adType\":\"2\",\"position\":\"0\"}");
		assertEquals(before, content.getChildCount());
	}

	@Test
	public void badRequestsShowNothing() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		int before = content.getChildCount();
		activity.CallMarsAd("{\"adType\":\"3\",\"position\":\"top\"}");
		activity.CallMarsAd("not json");
		// Without a position, even adType 1 adds no banner.
		activity.CallMarsAd("{\"adType\":\"1\"}");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(before, content.getChildCount());
	}
}

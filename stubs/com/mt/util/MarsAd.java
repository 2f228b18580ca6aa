// Stand-in for the Mars ad SDK: no ad is fetched. The banner is a plain view over the content, the
// interstitial a plain dialog with a "Close" button.
package com.mt.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mt.ad.callback.IAdClick;

public class MarsAd {

	private static final String BANNER = "MarsAd.banner";

	public static void addBanner(Activity activity, String id, int style, IAdClick listener) {
		if (activity.getWindow().getDecorView().findViewWithTag(BANNER) != null)
			return;
		TextView banner = new TextView(activity);
		banner.setTag(BANNER);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.YELLOW);
		activity.addContentView(banner, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 120, Gravity.BOTTOM));
	}

	public static void deleteBanner(Activity activity) {
		View banner = activity.getWindow().getDecorView().findViewWithTag(BANNER);
		if (banner != null)
			((ViewGroup) banner.getParent()).removeView(banner);
	}

	public static void addInsert(Activity activity, final int position, final IAdClick listener) {
		new AlertDialog.Builder(activity).setMessage("Ad " + position).setCancelable(false)
				.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onAdClosed(String.valueOf(position));
					}
				}).show();
		listener.onAdPresent(String.valueOf(position));
	}
}

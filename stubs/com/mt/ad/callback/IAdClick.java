// Stand-in for the Mars ad SDK's ad callback.
package com.mt.ad.callback;

public interface IAdClick {

	void onAdClick(String arg0);

	void onAdClosed(String arg0);

	void onAdFailed(String arg0);

	void onAdPresent(String arg0);
}

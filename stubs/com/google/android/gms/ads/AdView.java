// Stand-in for Google Mobile Ads' AdView (no ad service here): an empty view that logs what it would show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	AdSize adSize;
	String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Only logs here; the SDK's AdView fetches and displays an ad.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "banner " + adSize.width + "x" + adSize.height + " for " + adUnitId);
	}
}

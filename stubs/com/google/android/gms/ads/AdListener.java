// Stand-in for Google Mobile Ads' AdListener (no ad service here): the calls an ad makes back.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

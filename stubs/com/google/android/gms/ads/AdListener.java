// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only what the library calls.
package com.google.android.gms.ads;

/**
 * What an ad reports; each call does nothing unless overridden.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}

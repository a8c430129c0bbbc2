/*
 * Bridges AdMob's AdListener callbacks to the game's IAdListener and to an optional
 * FreeCoinProvider, showing the interstitial as soon as it loads.
 */
package com.h.ad.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.h.free.FreeCoinProvider;

/**
 * Shows the interstitial once it has loaded and tells listener of what follows. provider, when
 * set, hears whether the ad completed. A failed load starts a retry of the network after 10 s.
 */
class MyAdmobListener extends AdListener {
	MyAdmobListener(PublisherInterstitialAd interstitial, IAdListener listener, FreeCoinProvider provider) {
		this.interstitial = interstitial;
		this.listener = listener;
		this.provider = provider;
	}

	final PublisherInterstitialAd interstitial;
	final IAdListener listener;
	final FreeCoinProvider provider;
	final AdmobInterstitialAd ad = AdmobInterstitialAd.getInstance();

	@Override
	public void onAdLoaded() {
		// Loading and showing are one step: every successful load is shown at once.
		this.interstitial.show();
	}

	@Override
	public void onAdOpened() {
		if (listener != null) {
			listener.onAdShow();
		}
	}

	@Override
	public void onAdLeftApplication() {
		if (listener != null) {
			// A tap that leaves the app is what reaches the game as a click.
			listener.onAdClick();
		}
	}

	@Override
	public void onAdClosed() {
		if (listener != null) {
			listener.onAdHide();
		}
		if (provider != null) {
			// Closing counts as a completed ad, reported after onAdHide has reached the listener.
			provider.notifyFreeResult(true);
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		if (listener != null) {
			listener.onAdFailed(errorCode);
		}
		if (provider != null) {
			provider.notifyFreeResult(false);
		}
		// Each failure starts its own retry timer.
		new AdmobRetryTimer(this, 10000, 1000).start();
	}
}

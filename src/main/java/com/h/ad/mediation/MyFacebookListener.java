/*
 * Bridges the Facebook ads SDK's interstitial callbacks to the game's IAdListener and to an
 * optional FreeCoinProvider, showing the ad as soon as it loads.
 */
package com.h.ad.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.h.free.FreeCoinProvider;

/**
 * Shows the interstitial once it has loaded and tells listener of what follows. provider, when
 * set, hears whether the ad completed. A failed load starts a retry of the network after 10 s.
 */
class MyFacebookListener implements InterstitialAdListener {
	MyFacebookListener(InterstitialAd interstitial, IAdListener listener, FreeCoinProvider provider) {
		this.interstitial = interstitial;
		this.listener = listener;
		this.provider = provider;
	}

	final InterstitialAd interstitial;
	final IAdListener listener;
	final FreeCoinProvider provider;
	final FacebookInterstitialAd ad = FacebookInterstitialAd.getInstance();

	@Override
	public void onAdLoaded(Ad a) {
		// Every successful load is shown at once, so a load request is in effect a show request.
		this.interstitial.show();
	}

	@Override
	public void onInterstitialDisplayed(Ad a) {
		if (listener != null) {
			listener.onAdShow(a);
		}
	}

	@Override
	public void onAdClicked(Ad a) {
		if (listener != null) {
			listener.onAdClick(a);
		}
	}

	@Override
	public void onInterstitialDismissed(Ad a) {
		if (listener != null) {
			listener.onAdHide(a);
		}
		if (provider != null) {
			// Dismissal counts as a completed ad.
			provider.notifyFreeResult(true);
		}
	}

	@Override
	public void onError(Ad a, AdError error) {
		if (listener != null) {
			// The game gets both the ad and the AdError, in that order.
			listener.onAdFailed(a, error);
		}
		if (provider != null) {
			provider.notifyFreeResult(false);
		}
		// Each error starts its own retry timer, after the listener and the provider have been
		// told.
		new FacebookRetryTimer(this, 10000, 1000).start();
	}
}

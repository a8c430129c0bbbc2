/*
 * Bridges Chartboost delegate callbacks to the game's IAdListener and to an optional
 * FreeCoinProvider, passing the Chartboost location through as each event's argument.
 */
package com.h.ad.mediation;

import com.chartboost.sdk.ChartboostDelegate;
import com.h.free.FreeCoinProvider;

/**
 * Tells listener of the interstitial's events. provider, when set, hears whether the ad
 * completed. A failed load starts a retry of the network after 10 s.
 */
class MyChartboostListener extends ChartboostDelegate {
	MyChartboostListener(IAdListener listener, FreeCoinProvider provider) {
		this.listener = listener;
		this.provider = provider;
	}

	final IAdListener listener;
	final FreeCoinProvider provider;
	final ChartboostInterstitialAd ad = ChartboostInterstitialAd.getInstance();

	@Override
	public void didDisplayInterstitial(String location) {
		if (listener != null) {
			listener.onAdShow(location);
		}
	}

	@Override
	public void didClickInterstitial(String location) {
		if (listener != null) {
			listener.onAdClick(location);
		}
	}

	@Override
	public void didCloseInterstitial(String location) {
		if (listener != null) {
			listener.onAdHide(location);
		}
		if (provider != null) {
			// A closed interstitial counts as completed; a click alone reports nothing to
			// provider.
			provider.notifyFreeResult(true);
		}
	}

	@Override
	public void didFailToLoadInterstitial(String location) {
		if (listener != null) {
			listener.onAdFailed(location);
		}
		if (provider != null) {
			// A failed load is reported as not completed, after the listener has heard of it.
			provider.notifyFreeResult(false);
		}
		// Each failure starts its own retry timer.
		new ChartboostRetryTimer(this, 10000, 1000).start();
	}
}

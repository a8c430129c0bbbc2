// Stand-in for the Chartboost SDK, which no registry serves here: only what the library calls.
package com.chartboost.sdk;

/**
 * What the interstitials report; each call does nothing unless overridden.
 */
public abstract class ChartboostDelegate {
	public void didDisplayInterstitial(String location) {
	}

	public void didClickInterstitial(String location) {
	}

	public void didCloseInterstitial(String location) {
	}

	/**
	 * Takes no error argument here, unlike the SDK's callback.
	 */
	public void didFailToLoadInterstitial(String location) {
	}
}

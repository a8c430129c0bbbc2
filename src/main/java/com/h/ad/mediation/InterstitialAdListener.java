/*
 * Wraps the caller's listener for one network slot and position, and tracks each event under the
 * slot's network name, such as "<name>_SHOW", before forwarding it. It also drives fallback in
 * InterstitialManager: a failure triggers showNextAd, and a show zeroes the failure count.
 */
package com.h.ad.mediation;

import com.h.a.z.u.Facade;

class InterstitialAdListener implements IAdListener {
	InterstitialAdListener(InterstitialManager p, IAd.AD_POS pos, int adIndex, IAdListener callback){
		parent = p;
		this.pos = pos;
		this.adIndex = adIndex;
		this.callback = callback;
	}

	final InterstitialManager parent;
	final IAd.AD_POS pos;
	final int adIndex;
	final IAdListener callback;
	
	@Override
	public void onAdClick(Object... args) {
		Facade.Instance().trackEvent(pos.toString(), parent.ads[adIndex].getName() + "_CLICK", 0L);
		if (callback != null){
			callback.onAdClick(args);
		}
	}

	@Override
	public void onAdFailed(Object... args) {
		Facade.Instance().trackEvent(pos.toString(), parent.ads[adIndex].getName() + "_FAILED", 0L);
		if (callback != null){
			callback.onAdFailed(args);
		}
		// Passing this wrapper on means the next network's events come back here, so each later
		// failure re-enters showNextAd.
		parent.showNextAd(this);
	}

	@Override
	public void onAdHide(Object... args) {
		if (callback != null){
			callback.onAdHide(args);
		}
	}

	@Override
	public void onAdShow(Object... args) {
		parent.failCount = 0;
		Facade.Instance().trackEvent(pos.toString(), parent.ads[adIndex].getName() + "_SHOW", 0L);
		if (callback != null){
			callback.onAdShow(args);
		}
	}
}

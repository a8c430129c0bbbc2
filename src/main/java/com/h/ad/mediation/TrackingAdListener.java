/*
 * Wraps a caller's listener for one position. Click, failure and show are recorded through Facade
 * as MYAD_CLICK, MYAD_FAILED or MYAD_SHOW under the position name, then forwarded when the
 * callback is not null. Hide is forwarded without tracking, the same behaviour as
 * FallbackTrackingAdListener.
 */
package com.h.ad.mediation;

import com.h.a.z.u.Facade;

class TrackingAdListener implements IAdListener {
	final InterstitialAdManager owner;
	final IAd.AD_POS pos;
	final IAdListener callback;
	TrackingAdListener(InterstitialAdManager owner, IAd.AD_POS pos, IAdListener callback) {
		this.owner = owner;
		this.pos = pos;
		this.callback = callback;
	}
	@Override
	public void onAdClick(Object... args) {
		Facade.Instance().trackEvent(pos.toString(), "MYAD_CLICK", 0L);
		if (callback != null) {
			callback.onAdClick(args);
		}
	}
	@Override
	public void onAdFailed(Object... args) {
		Facade.Instance().trackEvent(pos.toString(), "MYAD_FAILED", 0L);
		if (callback != null) {
			callback.onAdFailed(args);
		}
	}
	@Override
	public void onAdHide(Object... args) {
		if (callback != null) {
			callback.onAdHide(args);
		}
	}
	@Override
	public void onAdShow(Object... args) {
		Facade.Instance().trackEvent(pos.toString(), "MYAD_SHOW", 0L);
		if (callback != null) {
			callback.onAdShow(args);
		}
	}
}

/*
 * Receives SoloHelper status callbacks for the SOLO_AD mode and records each as a SOLO_AD event
 * (ERROR, LOADING or SUCCESS) through Facade; nothing else happens.
 */
package com.h.ad.mediation;

import com.h.a.z.u.Facade;
import com.h.a.z.u.solo.SoloHelper;

class SoloAdListener implements SoloHelper.SoloListener {
	SoloAdListener(InterstitialManager p){
		parent =p;
	}
	final InterstitialManager parent;
	@Override
	public void onError() {
		Facade.Instance().trackEvent("SOLO_AD", "ERROR", 0L);
	}

	@Override
	public void onLoading() {
		Facade.Instance().trackEvent("SOLO_AD", "LOADING", 0L);
	}

	@Override
	public void onSuccess() {
		Facade.Instance().trackEvent("SOLO_AD", "SUCCESS", 0L);
	}
}

/*
 * CustomAdTask fixed to the GAME_PASSLEVEL position, which it passes to the manager's inflateAd.
 */
package com.h.ad.mediation;

/**
 * Puts the pass-level ad over the activity.
 */
class PassLevelAdTask extends CustomAdTask {
	PassLevelAdTask(InterstitialAdManager owner, IAdListener listener) {
		super(owner, listener, IAd.AD_POS.GAME_PASSLEVEL);
	}
}

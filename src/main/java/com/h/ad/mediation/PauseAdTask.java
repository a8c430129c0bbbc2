/*
 * CustomAdTask fixed to the GAME_PAUSE position.
 */
package com.h.ad.mediation;

/**
 * Puts the pause ad over the activity.
 */
class PauseAdTask extends CustomAdTask {
	PauseAdTask(InterstitialAdManager owner, IAdListener listener) {
		super(owner, listener, IAd.AD_POS.GAME_PAUSE);
	}
}

/*
 * CustomAdTask fixed to the GAME_START position.
 */
package com.h.ad.mediation;

/**
 * Puts the start ad over the activity.
 */
class StartAdTask extends CustomAdTask {
	StartAdTask(InterstitialAdManager owner, IAdListener listener) {
		super(owner, listener, IAd.AD_POS.GAME_START);
	}
}

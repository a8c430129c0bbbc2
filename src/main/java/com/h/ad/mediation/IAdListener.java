/*
 * Four callbacks through which the mediation code reports an ad's show, click, hide and failure to
 * the game.
 */
package com.h.ad.mediation;

/**
 * What the game hears of an ad. The arguments are whatever the source has at hand (a view, an
 * error code, the SDK's ad), or none.
 */
public interface IAdListener {
	public void onAdClick(Object... args);
	public void onAdFailed(Object... args);
	public void onAdHide(Object... args);
	public void onAdShow(Object... args);
}

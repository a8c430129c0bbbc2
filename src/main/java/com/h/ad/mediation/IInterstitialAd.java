/*
 * Contract for an interstitial network: init with the game's activity and config comes first, then
 * showAd and loadAll, with the activity's lifecycle forwarded throughout.
 */
package com.h.ad.mediation;

import android.app.Activity;

import org.json.JSONObject;

/**
 * One interstitial network as InterstitialManager drives it.
 */
public interface IInterstitialAd {
	public void init(Activity activity, JSONObject config);
	public boolean isEnabled();
	public String getName();
	public void showAd(boolean now, IAdListener callback, Object... params);
	public void loadAll();
	public void onStart();
	public void onPause();
	public void onResume();
	public void onStop();
	public void onDestroy();
}

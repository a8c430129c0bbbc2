/*
 * Common base for interstitial networks and managers. init stores the activity and config and
 * pushes the config into the shared PluginConfig and Facade. show only records the listener, for a
 * subclass to use. The activity callbacks become numbered lifecycle states, and a free-coin
 * request keeps one IFreeResultListener until notifyFreeResult delivers it.
 */
package com.h.ad.mediation;

import android.app.Activity;

import com.h.a.z.u.Facade;
import com.h.a.z.u.df.PluginConfig;
import com.h.free.IFreeResultListener;

import org.json.JSONObject;

/**
 * Base of the interstitial networks and managers. lifecycleState holds the last lifecycle call:
 * start 2, resume 3, stop 4, release 5, destroy 6. onStart, onResume, onStop, onPause and
 * onDestroy go to start, resume, stop, release and destroy.
 */
public abstract class AbsInterstitialAd implements IInterstitialAd {
	Activity activity;
	JSONObject config;
	boolean enabled;
	/**
	 * The listener of the last show; adListener is the one set by setAdListener.
	 */
	IAdListener listener;
	IAdListener adListener;
	float ratio;
	int lifecycleState;
	private IFreeResultListener freeResultListener;

	/**
	 * Keeps the game's activity and config, loads the position settings from the config, and
	 * starts over: no lifecycle state yet, and disabled until the subclass enables it.
	 */
	@Override
	public void init(Activity activity, JSONObject config) {
		this.activity = activity;
		this.config = config;
		// Reset on every init, so a subclass that enables itself must do so after calling this
		// one.
		this.enabled = false;
		this.lifecycleState = 0;
		// These settings are static: every init of any subclass reloads them, so the last config
		// wins.
		PluginConfig.load(config);
		Facade.Instance().init(activity);
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String getName() {
		return getClass().getSimpleName();
	}

	public void show(IAdListener callback) {
		// The one-argument form always shows now.
		show(true, callback);
	}

	public void show(boolean show, IAdListener listener, Object... args) {
		// Only the listener is kept here; the now flag and args are left to subclasses.
		this.listener = listener;
	}

	@Override
	public void showAd(boolean now, IAdListener callback, Object... params) {
		show(now, callback, params);
	}

	public void setAdListener(IAdListener listener) {
		this.adListener = listener;
	}

	/**
	 * Shows an ad through setAdListener; when it completes, result hears whether it did.
	 */
	public void requestFree(IFreeResultListener result) {
		this.freeResultListener = result;
		setAdListener(this.adListener);
	}

	/**
	 * Tells the listener of the last requestFree, once.
	 */
	public void notifyFreeResult(boolean success) {
		IFreeResultListener l = this.freeResultListener;
		// Cleared before the call, so a second notification finds nothing, and a listener that
		// calls requestFree from onFreeResult keeps its new request.
		this.freeResultListener = null;
		if (l != null) {
			l.onFreeResult(success);
		}
	}

	/**
	 * Loads the network's ad again after a failed load.
	 */
	public void reload() {
	}

	@Override
	public void loadAll() {
	}

	@Override
	public void onStart() {
		start();
	}

	@Override
	public void onResume() {
		resume();
	}

	@Override
	public void onPause() {
		// onPause maps to release (5), not to a separate pause state.
		release();
	}

	@Override
	public void onStop() {
		stop();
	}

	@Override
	public void onDestroy() {
		destroy();
	}

	public void start() {
		lifecycleState = 2;
	}

	public void resume() {
		lifecycleState = 3;
	}

	public void stop() {
		lifecycleState = 4;
	}

	public void release() {
		lifecycleState = 5;
	}

	public void destroy() {
		lifecycleState = 6;
	}
}

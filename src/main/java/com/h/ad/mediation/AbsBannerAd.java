/*
 * Shared state and defaults for one banner network. loadAd keeps the activity, config and listener
 * and clears the request flags. A failure goes through notifyFailed to
 * BannerManager.switchBannerType with this banner's type.
 */
package com.h.ad.mediation;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Base of the banner networks. type is the BannerManager banner type (0 AdMob, 1 Facebook) that
 * a failure hands over from.
 */
public abstract class AbsBannerAd implements AdProvider {
	Activity activity;
	JSONObject config;
	IAdListener listener;
	AdCallback callback;
	/**
	 * ready (AdMob) and loaded (Facebook) mean that the last loadAd sent a request.
	 */
	boolean ready;
	boolean loaded;
	int type;
	boolean large;
	int retryCount;

	/**
	 * Keeps what a retry loads with again.
	 */
	@Override
	public void loadAd(Activity c, JSONObject config, final IAdListener l) {
		this.activity = c;
		this.config = config;
		this.listener = l;
		// Cleared on every load, so the flags reflect only the request this call starts.
		this.ready = false;
		this.loaded = false;
	}

	@Override
	public void setCallback(AdCallback cb) {
		this.callback = cb;
	}

	public abstract void setSize(IAd.BANNER_SIZE size);

	/**
	 * For a banner that could send no request.
	 */
	void disable() {
		notifyFailed();
	}

	/**
	 * Hands the banner over to the other network.
	 */
	void notifyFailed() {
		BannerManager.getInstance().switchBannerType(this.type);
	}

	/**
	 * Empty here, so a network that does not override these ignores pause and resume.
	 */
	@Override
	public void resume() {
	}

	@Override
	public void pause() {
	}
}

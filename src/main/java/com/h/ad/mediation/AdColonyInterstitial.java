/*
 * Wraps the AdColony video SDK as one interstitial network behind a single shared instance. init
 * reads the app id and zone from the config, configures the SDK and registers this object for
 * availability changes. show and showAd then play a video ad for that zone, built once and reused.
 * SDK callbacks report no fill or lost availability to the stored adListener, and pause and resume
 * are passed on to AdColony.
 */
package com.h.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.h.free.IFreeResultListener;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

import org.json.JSONObject;

public final class AdColonyInterstitial extends AbsInterstitialAd implements AdColonyAdAvailabilityListener,
		AdColonyAdListener {
	private final static AdColonyInterstitial instance = new AdColonyInterstitial();

	/**
	 * Returns the app's versionName for the SDK options string, falling back to "1.0" when the
	 * package lookup fails.
	 */
	private static String getVersionName(Context context) {
		String version = "1.0";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	private static String appId = null;
	private static String zone = null;

	private AdColonyInterstitial() {
	}

	public static AdColonyInterstitial getInstance() {
		return instance;
	}

	private AdColonyVideoAd videoAd;

	@Override
	public void init(Activity activity, JSONObject json) {
		// Repeat calls with the activity already held return here, so the SDK is configured and
		// the listener registered once. This matters because InterstitialManager holds this
		// instance in two slots and initializes both.
		if (this.activity == activity) {
			return;
		}
		super.init(activity, json);
		try {
			appId = config.optString("adcolony_appid", "");
			zone = config.optString("adcolony_zone", "");
			// Both values must be at least two characters long; an empty or missing key leaves the
			// SDK unconfigured and enabled unchanged.
			if (appId.length() > 1 && zone.length() > 1) {
				AdColony.configure(activity, "version:" + getVersionName(activity) + ",store:google", appId, zone);
				AdColony.addAdAvailabilityListener(this);
				AdColony.forceMobileCache();
				enabled = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			enabled = false;
		}
	}

	private void showVideo() {
		if (videoAd == null) {
			videoAd = new AdColonyVideoAd(zone).withListener(this);
		}
		if (videoAd != null) {
			videoAd.show();
		}
	}

	@Override
	public void show(IAdListener callback) {
		if (enabled) {
			this.adListener = callback;
			this.showVideo();
			this.reload();
		}
	}

	@Override
	public void requestFree(IFreeResultListener result) {
		super.requestFree(result);
		AdColony.resume(this.activity);
	}

	@Override
	public void showAd(boolean now, IAdListener callback, Object... params) {
		super.showAd(now, callback, params);
		if (enabled) {
			this.showVideo();
			if (callback != null) {
				// onAdShow fires as soon as show() is called, not when the SDK starts the video,
				// since onAdColonyAdStarted does nothing.
				callback.onAdShow();
			}
		}
	}

	@Override
	public void onPause() {
		if (lifecycleState != 5) {
			super.onPause();
			AdColony.pause();
		}
	}

	@Override
	public void onResume() {
		if (lifecycleState != 3) {
			super.onResume();
			AdColony.resume(this.activity);
		}
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zoneName) {
		if (!available) {
			if (adListener != null) {
				adListener.onAdFailed();
			}
		}
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		if (ad.noFill()) {
			if (adListener != null) {
				adListener.onAdFailed();
			}
		}
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
	}
}

// Stand-in for the Chartboost SDK, which no registry serves here: only what the library calls.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

/**
 * A shown interstitial reports displayed, then closed, to the delegate on the main looper; while
 * fill is off it reports a failed load instead. Caching and lifecycle calls are only logged,
 * under "Chartboost".
 */
public final class Chartboost {
	/**
	 * Only a test's or a run's own call turns it off.
	 */
	public static boolean fill = true;
	private static ChartboostDelegate delegate;

	private Chartboost() {
	}

	private static void log(String call) {
		Log.d("Chartboost", call);
	}

	/**
	 * Only logs the app id here; the activity and signature are ignored and no session starts,
	 * unlike the Chartboost SDK.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		log("startWithAppId " + appId);
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void setImpressionsUseActivities(boolean use) {
	}

	public static void setDelegate(ChartboostDelegate d) {
		delegate = d;
	}

	public static void cacheInterstitial(final String location) {
		log("cacheInterstitial " + location);
	}

	public static void showInterstitial(final String location) {
		log("showInterstitial " + location);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (delegate != null && fill) {
					delegate.didDisplayInterstitial(location);
					delegate.didCloseInterstitial(location);
				} else if (delegate != null) {
					delegate.didFailToLoadInterstitial(location);
				}
			}
		});
	}

	/**
	 * Always false here, whereas the Chartboost SDK returns true when it closed a shown ad.
	 */
	public static boolean onBackPressed() {
		log("onBackPressed");
		return false;
	}

	public static void onCreate(Activity activity) {
		log("onCreate");
	}

	public static void onStart(Activity activity) {
		log("onStart");
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static void onStop(Activity activity) {
		log("onStop");
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy");
	}
}

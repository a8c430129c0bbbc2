/*
 * Holds the game's activity in one shared instance and uses it to log tracked events, open the
 * publisher's Google Play search and start the in-app web page. init must come first, since both
 * the page and the Play calls start activities from the stored activity.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.PluginUtils;

/**
 * The plug-in's services to the ads: event tracking, more games and web pages. It uses the
 * game's activity that the interstitial managers' init hands it.
 */
public final class Facade {
	private static final Facade INSTANCE = new Facade();
	private Activity activity;

	private Facade() {
	}

	public static Facade Instance() {
		return INSTANCE;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * No analytics service is joined: the event goes to the log under the tag "Facade".
	 */
	public void trackEvent(String category, String action, long value) {
		Log.i("Facade", category + " " + action + " " + value);
	}

	/**
	 * Opens the maker's page in Google Play, for the config's publisher.
	 */
	public void showMoreGame() {
		PluginUtils.openUrl(activity, "market://search?q=pub:" + PluginConfig.PUBLISHER);
	}

	/**
	 * Shows the page in a WebView over the game.
	 */
	public void showInWebView(String url) {
		// Before init, activity is null and this throws a NullPointerException, whereas
		// showMoreGame's openUrl catches the same failure and returns false.
		activity.startActivity(new Intent(activity, HlFrontActivity.class)
				.putExtra(HlFrontActivity.EXTRA_URL, url));
	}
}

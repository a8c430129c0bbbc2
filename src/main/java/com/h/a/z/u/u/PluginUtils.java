/*
 * Logging, plus Google Play and URL intents started from an activity.
 */
package com.h.a.z.u.u;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class PluginUtils {
	private PluginUtils() {
	}

	/**
	 * Logs under the tag "PluginUtils".
	 */
	public static void println(String msg) {
		Log.i("PluginUtils", msg);
	}

	/**
	 * Opens the app's own page in Google Play.
	 */
	public static void rate(Activity activity) {
		openUrl(activity, "market://details?id=" + activity.getPackageName());
	}

	/**
	 * Starts a view of url; false when it cannot be started.
	 */
	public static boolean openUrl(Activity activity, String url) {
		try {
			// An ACTION_VIEW with no app to handle the URI, such as market: on a device without
			// Google Play, throws ActivityNotFoundException, which lands in the catch; a null
			// activity lands there too.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}

// Stand-in for the AdColony SDK, which no registry serves here: only what the library calls.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * forceMobileCache reports each configured zone's availability, on the main looper, to the
 * availability listeners: available, or not while fill is off. Lifecycle calls are logged under
 * "AdColony".
 */
public final class AdColony {
	/**
	 * Only a test's or a run's own call turns it off.
	 */
	public static boolean fill = true;
	private static final List<AdColonyAdAvailabilityListener> LISTENERS = new ArrayList<AdColonyAdAvailabilityListener>();
	private static String[] zones = new String[0];

	private AdColony() {
	}

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		Log.d("AdColony", "configure " + appId);
		// The activity and client options are ignored here; the real configure uses them to start
		// the SDK.
		zones = zoneIds;
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		if (!LISTENERS.contains(listener)) {
			LISTENERS.add(listener);
		}
	}

	public static void forceMobileCache() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (String zone : zones) {
					for (AdColonyAdAvailabilityListener l : LISTENERS) {
						l.onAdColonyAdAvailabilityChange(fill, zone);
					}
				}
			}
		});
	}

	public static void pause() {
		Log.d("AdColony", "pause");
	}

	public static void resume(Activity activity) {
		Log.d("AdColony", "resume");
	}
}

// Stand-in for the Facebook Audience Network SDK, which no registry serves here: only what the library calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A load reports loaded on the main looper, or, while fill is off, an error with no fill. A show
 * of a loaded ad reports displayed, then dismissed.
 */
public class InterstitialAd implements Ad {
	/**
	 * Only a test's or a run's own call turns it off.
	 */
	public static boolean fill = true;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private InterstitialAdListener listener;
	private boolean loaded;

	/**
	 * Context and placement id are ignored here, unlike the SDK.
	 */
	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void loadAd() {
		Log.d("Facebook", "interstitial loadAd");
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = fill;
				if (listener != null && fill) {
					listener.onAdLoaded(InterstitialAd.this);
				} else if (listener != null) {
					listener.onError(InterstitialAd.this, new AdError(1001, "No fill"));
				}
			}
		});
	}

	public boolean show() {
		if (!loaded) {
			return false;
		}
		loaded = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onInterstitialDisplayed(InterstitialAd.this);
					listener.onInterstitialDismissed(InterstitialAd.this);
				}
			}
		});
		return true;
	}

	/**
	 * Empty here; the SDK's destroy releases the ad.
	 */
	public void destroy() {
	}
}

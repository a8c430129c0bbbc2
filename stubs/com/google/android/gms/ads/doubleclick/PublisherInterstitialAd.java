// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only what the library calls.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * A load reports loaded on the main looper, or, while fill is off, a failed load with no fill
 * (3). A show of a loaded ad reports opened, then closed.
 */
public final class PublisherInterstitialAd {
	/**
	 * Only a test's or a run's own call turns it off.
	 */
	public static boolean fill = true;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public PublisherInterstitialAd(Context context) {
	}

	/**
	 * Ignored here; the real SDK keeps the unit id and needs it set before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(PublisherAdRequest request) {
		Log.d("AdMob", "interstitial loadAd");
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = fill;
				if (listener != null && fill) {
					listener.onAdLoaded();
				} else if (listener != null) {
					listener.onAdFailedToLoad(3);
				}
			}
		});
	}

	public void show() {
		if (loaded) {
			loaded = false;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (listener != null) {
						listener.onAdOpened();
						// Real ads close only when the user dismisses them.
						listener.onAdClosed();
					}
				}
			});
		}
	}
}

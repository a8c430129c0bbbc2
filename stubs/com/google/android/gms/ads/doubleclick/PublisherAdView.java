// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only what the library calls.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/**
 * A banner view of its ad size, green. A load reports loaded on the main looper, or, while fill
 * is off, a failed load with no fill (3). Lifecycle calls are logged under "AdMob".
 */
public class PublisherAdView extends View {
	/**
	 * Only a test's or a run's own call turns it off.
	 */
	public static boolean fill = true;
	private AdListener listener;

	public PublisherAdView(Context context) {
		super(context);
		setBackgroundColor(0xFF2E7D32);
	}

	/**
	 * Ignored here; the SDK loads from this unit.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Only the first size counts here, while the SDK accepts any of the sizes given.
	 */
	public void setAdSizes(AdSize... sizes) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth(Math.max(0, Math.round(sizes[0].getWidth() * density)));
		setMinimumHeight(Math.round(sizes[0].getHeight() * density));
	}

	public void loadAd(PublisherAdRequest request) {
		Log.d("AdMob", "banner loadAd");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null && fill) {
					listener.onAdLoaded();
				} else if (listener != null) {
					listener.onAdFailedToLoad(3);
				}
			}
		});
	}

	public void resume() {
		Log.d("AdMob", "banner resume");
	}

	public void pause() {
		Log.d("AdMob", "banner pause");
	}

	public void destroy() {
		Log.d("AdMob", "banner destroy");
	}
}

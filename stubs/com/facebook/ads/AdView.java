// Stand-in for the Facebook Audience Network SDK, which no registry serves here: only what the library calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * A banner view of its ad size, blue. A load reports loaded on the main looper, or, while fill
 * is off, an error with no fill.
 */
public class AdView extends View implements Ad {
	/**
	 * Only a test's or a run's own call turns it off.
	 */
	public static boolean fill = true;
	private AdListener listener;

	/**
	 * The placement id is ignored here, unlike the SDK, which loads for that placement; a width of
	 * -1 gives a minimum width of 0.
	 */
	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		setBackgroundColor(0xFF1565C0);
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth(Math.max(0, Math.round(size.width * density)));
		setMinimumHeight(Math.round(size.height * density));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.d("Facebook", "banner loadAd");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null && fill) {
					listener.onAdLoaded(AdView.this);
				} else if (listener != null) {
					listener.onError(AdView.this, new AdError(1001, "No fill"));
				}
			}
		});
	}

	public void destroy() {
		Log.d("Facebook", "banner destroy");
	}
}

// Stand-in for the AdColony SDK, which no registry serves here: only what the library calls.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A show reports started, then the finished attempt, on the main looper; while AdColony.fill is
 * off only an attempt finished with no fill.
 */
public class AdColonyVideoAd extends AdColonyAd {
	private final String zone;
	private AdColonyAdListener listener;

	public AdColonyVideoAd(String zone) {
		this.zone = zone;
	}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Plays nothing; the real SDK shows a video between started and finished.
	 */
	public void show() {
		Log.d("AdColony", "show " + zone);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				noFill = !AdColony.fill;
				if (listener != null && !noFill) {
					listener.onAdColonyAdStarted(AdColonyVideoAd.this);
				}
				if (listener != null) {
					listener.onAdColonyAdAttemptFinished(AdColonyVideoAd.this);
				}
			}
		});
	}
}

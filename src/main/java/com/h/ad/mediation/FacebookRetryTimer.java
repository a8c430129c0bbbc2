package com.h.ad.mediation;

import android.os.CountDownTimer;

/**
 * One-shot timer. Built with a MyFacebookListener, on finish it calls reload() on listener.ad;
 * built with a FacebookBannerListener, it loads that banner again. Ticks do nothing, so only
 * millisInFuture matters.
 */
class FacebookRetryTimer extends CountDownTimer {
	FacebookRetryTimer(MyFacebookListener l, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.listener = l;
		this.owner = null;
	}

	FacebookRetryTimer(FacebookBannerListener owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
		this.listener = null;
	}

	final MyFacebookListener listener;
	final FacebookBannerListener owner;
	
	@Override
	public void onFinish() {
		if (this.listener != null) {
			this.listener.ad.reload();
			return;
		}
		// Reloads with the activity, config and listener stored on the banner by its last loadAd.
		this.owner.owner.loadAd(this.owner.owner.activity, this.owner.owner.config, this.owner.owner.listener);
	}

	@Override
	public void onTick(long millisUntilFinished) {		
	}
}

package com.h.ad.mediation;

import android.os.CountDownTimer;

class FacebookRetryTimer extends CountDownTimer {
    final FacebookBannerListener owner;

    FacebookRetryTimer(FacebookBannerListener owner, long seconds, long maxSecond) {
        super(seconds, maxSecond);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Reloads with the activity, config and listener stored on the banner by its last loadAd.
        this.owner.owner.loadAd(this.owner.owner.activity, this.owner.owner.config, this.owner.owner.listener);
    }
}

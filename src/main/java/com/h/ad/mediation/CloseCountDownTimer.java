/*
 * Timer started when the banner's close button is pressed. Ticks do nothing; on finish it calls
 * loadBanner with the manager's current size, position and listener, so the banner loads and is
 * shown again.
 */
package com.h.ad.mediation;

import android.os.CountDownTimer;

class CloseCountDownTimer extends CountDownTimer {
    final CloseClickTask owner;

    CloseCountDownTimer(CloseClickTask owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.owner.owner.owner.loadBanner(this.owner.owner.owner.size, this.owner.owner.owner.position, this.owner.owner.owner.listener);
    }
}

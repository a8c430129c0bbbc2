/*
 * One-shot countdown whose ticks do nothing; when it finishes it calls reload() on the listener's
 * ad.
 */
package com.h.ad.mediation;

import android.os.CountDownTimer;

class ChartboostRetryTimer extends CountDownTimer {
	ChartboostRetryTimer(MyChartboostListener l, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.listener = l;
	}

	final MyChartboostListener listener;

	@Override
	public void onFinish() {
		this.listener.ad.reload();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}

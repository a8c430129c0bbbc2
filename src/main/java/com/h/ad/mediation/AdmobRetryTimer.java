/*
 * One-shot countdown: ticks are ignored, and when millisInFuture elapses onFinish calls reload()
 * on the listener's ad.
 */
package com.h.ad.mediation;

import android.os.CountDownTimer;

class AdmobRetryTimer extends CountDownTimer {
	AdmobRetryTimer(MyAdmobListener l, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.listener = l;
	}

	final MyAdmobListener listener;

	@Override
	public void onFinish() {
		this.listener.ad.reload();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}

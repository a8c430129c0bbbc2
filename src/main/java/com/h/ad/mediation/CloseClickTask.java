/*
 * Runs on the UI thread after a close click: it hides the banner, then starts a 60-second timer
 * that loads and shows it again.
 */
package com.h.ad.mediation;

class CloseClickTask implements Runnable {
    final CloseClickListener owner;

    CloseClickTask(CloseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.hideBanner();
        new CloseCountDownTimer(this, 60000, 10000).start();
    }
}

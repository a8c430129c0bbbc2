/*
 * Relays AdMob banner events into the owning AdmobBannerAd. Closing and leaving the app both
 * report a hide, opening reports a click, and a finished load completes the owner's callback. A
 * load failure reports the error code, logs it, then calls the owner's notifyFailed.
 */
package com.h.ad.mediation;

import com.google.android.gms.ads.AdListener;
import com.h.a.z.u.u.PluginUtils;

/**
 * Forwards AdMob banner events to the owner's listener and callback. Each forward is
 * skipped when its field is null.
 */
class AdmobBannerListener extends AdListener {
    final AdmobBannerAd owner;

    AdmobBannerListener(AdmobBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        if (this.owner.listener != null) {
            this.owner.listener.onAdHide();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdFailed(errorCode);
        }
        PluginUtils.println("Admob Banner load failed !!! == " + errorCode);
        this.owner.notifyFailed();
    }

    @Override
    public void onAdLeftApplication() {
        if (this.owner.listener != null) {
            this.owner.listener.onAdHide();
        }
    }

    @Override
    public void onAdLoaded() {
        // A finished load goes only to the callback; the listener is not told.
        if (this.owner.callback != null) {
            this.owner.callback.onComplete();
        }
    }

    @Override
    public void onAdOpened() {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClick();
        }
    }
}

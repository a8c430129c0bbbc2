/*
 * Relays Facebook banner events to the owning FacebookBannerAd. Clicks go to its listener, and a
 * finished load completes its callback and clears failCount. Errors are retried through
 * FacebookRetryTimer before the failure is reported.
 */
package com.h.ad.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    final FacebookBannerAd owner;

    FacebookBannerListener(FacebookBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClick(ad);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (this.owner.callback != null) {
            this.owner.callback.onComplete();
        }
        this.owner.failCount = 0;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Retry loading a couple of times before reporting the failure
        if (this.owner.failCount++ > 1) {
            // The check uses the count before the increment. Errors seen with failCount 0 and 1
            // schedule a retry, and the third consecutive error (count 2) reports failure, as does
            // every later one until a load succeeds.
            this.owner.notifyFailed();
            if (this.owner.listener != null) {
                this.owner.listener.onAdFailed(ad, adError);
                return;
            }
            return;
        }
        // Retries after 2000 ms.
        new FacebookRetryTimer(this, 2000, 1000).start();
    }
}

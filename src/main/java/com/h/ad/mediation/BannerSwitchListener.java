/*
 * The callback set on every banner load by BannerManager. A completed load clears the switch
 * counter and, if the load was meant to be shown, displays the banner.
 */
package com.h.ad.mediation;

class BannerSwitchListener implements AdCallback {
    final BannerManager owner;

    BannerSwitchListener(BannerManager owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        this.owner.switchCount = 0;
        if (this.owner.showAd) {
            this.owner.onBannerShown();
        }
    }
}

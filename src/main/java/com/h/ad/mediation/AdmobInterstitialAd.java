/*
 * Wraps one AdMob interstitial as a process-wide singleton. init reads the ad unit id from the
 * config and, when it is longer than one character, builds the interstitial and enables the
 * wrapper. setAdListener and show both go through loadAndShow, which shows an ad that is already
 * loaded or else starts a load. Both calls are throttled to once per three seconds. reload fetches
 * the next ad with no listener attached.
 */
package com.h.ad.mediation;

import android.app.Activity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.h.free.FreeCoinProvider;

import org.json.JSONObject;

public class AdmobInterstitialAd extends AbsInterstitialAd implements FreeCoinProvider {
    private static String adUnitId = "";
    private static final AdmobInterstitialAd instance = new AdmobInterstitialAd();
    /**
     * Static, so the three-second throttle applies across all callers; it is updated only when an
     * ad is actually shown.
     */
    private static long lastShowTime = 0;
    PublisherInterstitialAd adMobInterstitial;

    private AdmobInterstitialAd() {
    }

    private void loadAndShow(IAdListener listener, FreeCoinProvider provider) {
        // Calls within 3000 ms of the last show do nothing at all, not even a load. For example,
        // after a show at t=10000, a call at t=12500 is ignored and a call at t=13000 proceeds.
        if (System.currentTimeMillis() - lastShowTime >= 3000) {
            // A fresh wrapper replaces any earlier listener, so events go to the latest caller
            // only.
            this.adMobInterstitial.setAdListener(new MyAdmobListener(this.adMobInterstitial, listener, provider));
            if (this.adMobInterstitial.isLoaded()) {
                this.adMobInterstitial.show();
                lastShowTime = System.currentTimeMillis();
            } else {
                // lastShowTime is left unchanged on this path, so repeated calls while nothing is
                // loaded each start another load request.
                this.adMobInterstitial.loadAd(new PublisherAdRequest.Builder().build());
            }
        }
    }

    public static AdmobInterstitialAd getInstance() {
        return instance;
    }

    @Override
    public void init(Activity activity, JSONObject jsonObject) {
        // Calling again with the same activity changes nothing.
        if (this.activity != activity) {
            try {
                super.init(activity, jsonObject);
                this.ratio = 0.4f;
                adUnitId = jsonObject.optString("admob_interstitial_id", "");
                // An id of zero or one character leaves the wrapper disabled and adMobInterstitial
                // unset.
                if (adUnitId.length() > 1) {
                    this.adMobInterstitial = new PublisherInterstitialAd(activity);
                    this.adMobInterstitial.setAdUnitId(adUnitId);
                    // Instantiate the mediation adapters
                    new FacebookAdapter();
                    new AdMobAdapter();
                    this.enabled = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.enabled = false;
            }
        }
    }

    @Override
    public void setAdListener(IAdListener listener) {
        super.setAdListener(listener);
        // This path passes this instance as the coin provider, while show passes null.
        loadAndShow(listener, this);
    }

    @Override
    public void show(boolean show, IAdListener listener, Object... args) {
        super.show(show, listener);
        loadAndShow(listener, null);
    }

    /**
     * Loads without a listener, so a retry neither shows nor reports; the next show finds the ad
     * loaded.
     */
    @Override
    public void reload() {
        if (this.adMobInterstitial != null) {
            this.adMobInterstitial.setAdListener(null);
            this.adMobInterstitial.loadAd(new PublisherAdRequest.Builder().build());
        }
    }

    @Override
    public String getName() {
        return "ADMOB";
    }
}

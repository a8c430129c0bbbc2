/*
 * Wraps one Facebook interstitial as a process-wide singleton. init records the placement id and
 * enables the wrapper when the id is longer than one character. setAdListener and show both go
 * through loadAndShow, which creates the SDK ad lazily, attaches a listener wrapper, and then
 * shows a loaded ad or else starts a load. reload fetches without a listener, and destroy releases
 * the SDK ad so the next call builds a new one.
 */
package com.h.ad.mediation;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.h.a.z.u.u.PluginUtils;
import com.h.free.FreeCoinProvider;

import org.json.JSONObject;

public class FacebookInterstitialAd extends AbsInterstitialAd implements FreeCoinProvider {
    private static final FacebookInterstitialAd instance = new FacebookInterstitialAd();
    /**
     * Static, and overwritten by each init.
     */
    private static String placementId = "";
    private InterstitialAd interstitialAd;

    private FacebookInterstitialAd() {
    }

    private void loadAndShow(IAdListener listener, FreeCoinProvider provider) {
        // null while no placement id is set; in that case nothing is loaded or shown.
        this.interstitialAd = getOrCreateAd();
        if (this.interstitialAd != null) {
            // A new wrapper replaces the previous one on each call. setAdListener passes this
            // instance as the provider and show passes null.
            this.interstitialAd.setAdListener(new MyFacebookListener(this.interstitialAd, listener, provider));
            if (this.interstitialAd.isAdLoaded()) {
                this.interstitialAd.show();
            } else {
                this.interstitialAd.loadAd();
            }
        }
    }

    public static FacebookInterstitialAd getInstance() {
        return instance;
    }

    private InterstitialAd getOrCreateAd() {
        if (this.interstitialAd == null) {
            // Only an empty id is rejected here, while init needs more than one character to
            // enable the wrapper.
            if (placementId.length() < 1) {
                PluginUtils.println("You must set facebook placement id first, then show the interstitial!");
                return null;
            }
            if (this.interstitialAd != null) {
                this.interstitialAd.destroy();
                this.interstitialAd = null;
            }
            // Bound to the activity from init and reused until destroy.
            this.interstitialAd = new InterstitialAd(this.activity, placementId);
        }
        return this.interstitialAd;
    }

    @Override
    public void init(Activity activity, JSONObject jsonObject) {
        // Calling again with the same activity changes nothing.
        if (this.activity != activity) {
            super.init(activity, jsonObject);
            placementId = jsonObject.optString("facebook_interstitial_id", "");
            if (placementId.length() > 1) {
                this.enabled = true;
            }
        }
    }

    @Override
    public void setAdListener(IAdListener listener) {
        super.setAdListener(listener);
        loadAndShow(listener, this);
    }

    @Override
    public void show(boolean show, IAdListener listener, Object... args) {
        super.show(show, listener, args);
        loadAndShow(listener, null);
    }

    /**
     * Loads without a listener, so a retry neither shows nor reports; the next show finds the ad
     * loaded.
     */
    @Override
    public void reload() {
        if (this.interstitialAd != null) {
            this.interstitialAd.setAdListener(null);
            this.interstitialAd.loadAd();
        }
    }

    @Override
    public String getName() {
        return "FACEBOOK";
    }

    @Override
    public void destroy() {
        // Once the field is null, the next loadAndShow creates a new ad.
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
    }
}

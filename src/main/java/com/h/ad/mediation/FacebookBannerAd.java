/*
 * Provides Facebook banners, one instance per BANNER_SIZE, held in a static map. loadAd reads the
 * placement id from the config, builds the AdView lazily on first use and starts a load. It
 * reports failure at once when no load could be started. FacebookBannerListener receives the SDK
 * events, retries errors and resets failCount on success.
 */
package com.h.ad.mediation;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.h.a.z.u.u.PluginUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class FacebookBannerAd extends AbsBannerAd {
    /**
     * Entries are created on first request and never removed.
     */
    private static final HashMap<IAd.BANNER_SIZE, FacebookBannerAd> banners = new HashMap<>();
    private static int bannerSize = 0;
    /**
     * Shared by all sizes and overwritten on each loadAd.
     */
    private static String placementId = "";
    private AdSize adSize = null;
    private AdListener adListener = new FacebookBannerListener(this);
    private AdView adView = null;
    /**
     * Consecutive load errors; FacebookBannerListener retries while the count is low and resets it
     * on success.
     */
    int failCount = 0;

    private FacebookBannerAd() {
    }

    public static FacebookBannerAd getBanner(IAd.BANNER_SIZE size) {
        if (!banners.containsKey(size)) {
            FacebookBannerAd ad = new FacebookBannerAd();
            ad.setSize(size);
            banners.put(size, ad);
        }
        return banners.get(size);
    }

    private AdSize toAdSize(IAd.BANNER_SIZE size) {

        // AUTO and any size without a case use the default, which picks the 90-high banner when
        // large is set and the 50-high one otherwise.
        switch (size) {
            case BANNER:
                return AdSize.BANNER_320_50;
            case FULL_BANNER:
                return AdSize.BANNER_HEIGHT_50;
            case LARGE_BANNER:
                return AdSize.BANNER_HEIGHT_90;
            case LEADERBOARD:
                return AdSize.RECTANGLE_HEIGHT_250;
            case MEDIUM_RECTANGLE:
                return AdSize.RECTANGLE_HEIGHT_250;
            case SMART_BANNER:
                return AdSize.BANNER_HEIGHT_50;
            case WIDE_SKYSCRAPER:
                return AdSize.BANNER_HEIGHT_90;
            default:
                return this.large ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
        }
    }

    @Override
    public View getView() {
        // The view is built once, with the placementId and adSize current at that moment; later
        // changes to either do not reach an existing view.
        if (this.adView == null) {
             this.adView = new AdView(this.activity, placementId, this.adSize);
            this.adView.setAdListener(this.adListener);
        }
        return this.adView;
    }

    @Override
    public void loadAd(Activity activity, JSONObject config, IAdListener listener) {
        super.loadAd(activity, config, listener);
        try {
            this.type = 1;
            placementId = config.optString("facebook_banner_id", "");
            if (placementId.length() > 1) {
                bannerSize = config.optInt("facebook_banner_size", 0);
                // Fills adSize only when it is unset. Instances from getBanner already got one
                // through setSize.
                if (this.adSize == null) {
                    this.adSize = toAdSize(IAd.BANNER_SIZE.valueOf(bannerSize));
                }
                AdView adView = (AdView) getView();
                if (adView != null) {
                    adView.loadAd();
                    // loaded means a load was started, not that an ad arrived; arrival is reported
                    // to FacebookBannerListener.
                    this.loaded = true;
                }
            } else {
                PluginUtils.println("Please check your facebook_banner_id is setting correctly!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A short placement id, or an exception before the load starts, ends here, and the failure
        // is reported at once unless loaded was already set.
        if (!this.loaded) {
            notifyFailed();
        }
    }

    @Override
    public void setSize(IAd.BANNER_SIZE size) {
        this.adSize = toAdSize(size);
    }

    @Override
    public void destroy()
    {
        // Runs only after a load was started. Clearing the view lets getView build a fresh one on
        // the next load.
        if (this.loaded && this.activity != null && this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
    }
}

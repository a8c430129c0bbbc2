/*
 * Drives the static Chartboost SDK for one interstitial location as a process-wide singleton. init
 * starts the SDK only when both the app id and the signatures from the config are longer than one
 * character. setAdListener installs a delegate and shows at once. show(true) caches then shows,
 * and show(false) forwards a back press. The lifecycle overrides forward to the matching SDK call,
 * each guarded by its own state code: 2 start, 3 resume, 4 stop, 5 release and 6 destroy.
 */
package com.h.ad.mediation;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.h.free.FreeCoinProvider;

import org.json.JSONObject;

public class ChartboostInterstitialAd extends AbsInterstitialAd implements FreeCoinProvider {
    private static final ChartboostInterstitialAd instance = new ChartboostInterstitialAd();

    private ChartboostInterstitialAd() {
    }

    public static ChartboostInterstitialAd getInstance() {
        return instance;
    }

    @Override
    public void init(Activity activity, JSONObject jsonObject) {
        if (this.activity != activity) {
            try {
                super.init(activity, jsonObject);
                String appId = jsonObject.optString("chartboost_appid", "");
                String appSignatures = jsonObject.optString("chartboost_appsignatures", "");
                // If either value is too short, the SDK is not started and the wrapper stays
                // disabled.
                if (appId.length() > 1 && appSignatures.length() > 1) {
                    Chartboost.startWithAppId(activity, appId, appSignatures);
                    Chartboost.setLoggingLevel(CBLogging.Level.ALL);
                    Chartboost.setImpressionsUseActivities(true);
                    // Sends the activity's creation to the SDK straight after starting it.
                    Chartboost.onCreate(activity);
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
        // The delegate is set through a static call, so each call replaces the previous wrapper.
        // This path passes this instance as the provider, while show passes null.
        Chartboost.setDelegate(new MyChartboostListener(listener, this));
        Chartboost.showInterstitial("Leaderboard");
    }

    @Override
    public void show(boolean show, IAdListener listener, Object... args) {
        super.show(show, listener);
        if (show) {
            Chartboost.setDelegate(new MyChartboostListener(listener, null));
            Chartboost.cacheInterstitial("Leaderboard");
            Chartboost.showInterstitial("Leaderboard");
            return;
        }
        // With show false the request becomes a back press for the SDK; its boolean result is
        // ignored.
        Chartboost.onBackPressed();
    }

    /**
     * Caches without a delegate, so a retry neither shows nor reports.
     */
    @Override
    public void reload() {
        // Skipped until init has enabled the SDK.
        if (this.enabled) {
            Chartboost.setDelegate(null);
            Chartboost.cacheInterstitial("Leaderboard");
        }
    }

    @Override
    public String getName() {
        return "CHARTBOOST";
    }

    @Override
    public void destroy() {
        // onDestroy, like onStart, is sent whenever an activity is set. release, resume and stop
        // also require enabled.
        if (this.lifecycleState != 6) {
            if (this.activity != null) {
                Chartboost.onDestroy(this.activity);
            }
            super.destroy();
        }
    }

    @Override
    public void release() {
        if (this.lifecycleState != 5) {
            if (this.enabled && this.activity != null) {
                Chartboost.onPause(this.activity);
            }
            super.release();
        }
    }

    @Override
    public void resume() {
        if (this.lifecycleState != 3) {
            if (this.enabled && this.activity != null) {
                Chartboost.onResume(this.activity);
            }
            super.resume();
        }
    }

    @Override
    public void start() {
        if (this.lifecycleState != 2) {
            if (this.activity != null) {
                Chartboost.onStart(this.activity);
            }
            super.start();
        }
    }

    @Override
    public void stop() {
        if (this.lifecycleState != 4) {
            if (this.enabled && this.activity != null) {
                Chartboost.onStop(this.activity);
            }
            super.stop();
        }
    }
}

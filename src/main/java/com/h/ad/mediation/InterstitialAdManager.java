/*
 * Dispatches in-house interstitials by game position. show maps an AD_POS to the pause,
 * pass-level, custom or exit ad. Each ad runs only when its PluginConfig setting is positive, and
 * its task is posted to the activity UI thread. show wraps the caller's listener in a
 * TrackingAdListener; showAdByPosition always serves the start ad, wrapped in a
 * FallbackTrackingAdListener. inflateAd builds an ad layout through the reflective prepare entry
 * point. The listener, layout, contentView and timerEventId fields are shared with the posted
 * tasks.
 */
package com.h.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.h.a.z.u.Facade;
import com.h.a.z.u.SOMaster;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.TimerManager;

import org.json.JSONObject;

public class InterstitialAdManager extends AbsInterstitialAd {
    private static final InterstitialAdManager instance = new InterstitialAdManager();
    /**
     * The ad layout currently in use; releaseLayout empties it, hides it and drops it.
     */
    RelativeLayout layout;
    /**
     * Id of a TimerManager listener, -1 at start. It is removed before pause, pass-level and
     * custom ads, but not before the start ad.
     */
    short timerEventId = -1;
    /**
     * The exit ad's layout while it is shown.
     */
    View contentView;

    private InterstitialAdManager() {
    }

    /**
     * Shows v1 and hides the view with id v2Id, which must exist inside adLayout, then reports a
     * show to the new listener.
     */
    private void swapViews(RelativeLayout adLayout, View v1, int v2Id, IAdListener listener) {
        this.listener = listener;
        View v2 = adLayout.findViewById(v2Id);
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    private boolean hasChildren(RelativeLayout layout) {
        boolean ret = false;
        if (layout != null && layout.getChildCount() > 0) {
            ret = true;
        }
        return ret;
    }

    private void showStartAd(IAdListener listener) {
        // Each show method needs an activity and a positive setting for its ad kind; otherwise it
        // does nothing and the listener gets no event.
        if (this.activity != null && PluginConfig.getSetting(PluginConfig.SETTING_IDX.START_AD) > 0) {
            this.listener = listener;
            this.activity.runOnUiThread(new StartAdTask(this, listener));
        }
    }

    private void showCustomAd(IAdListener listener) {
        if (this.activity != null && PluginConfig.getSetting(PluginConfig.SETTING_IDX.CUSTOM_AD) > 0) {
            TimerManager.removeEventListener(this.timerEventId);
            this.listener = listener;
            this.activity.runOnUiThread(new CustomAdTask(this, listener));
        }
    }

    private void showPauseAd(IAdListener listener) {
        if (this.activity != null && PluginConfig.getSetting(PluginConfig.SETTING_IDX.PAUSE_AD) > 0) {
            this.listener = listener;
            TimerManager.removeEventListener(this.timerEventId);
            this.activity.runOnUiThread(new PauseAdTask(this, listener));
        }
    }

    private void showPassLevelAd(IAdListener listener) {
        if (this.activity != null && PluginConfig.getSetting(PluginConfig.SETTING_IDX.PASSLEVEL_AD) > 0) {
            this.listener = listener;
            TimerManager.removeEventListener(this.timerEventId);
            this.activity.runOnUiThread(new PassLevelAdTask(this, listener));
        }
    }

    /**
     * Takes the exit ad away.
     */
    void hide() {
        // Removes the view from its current parent but keeps the contentView reference.
        if (this.contentView != null && this.contentView.getParent() != null) {
            ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
        }
    }

    public void showAtPosition(boolean show, IAdListener listener, IAd.AD_POS pos) {
        show(show, listener, pos);
    }

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    /**
     * Clearing the field lets the next ad build a fresh layout.
     */
    final void releaseLayout() {
        if (this.layout != null) {
            this.layout.removeAllViews();
            this.layout.setVisibility(View.GONE);
            this.layout = null;
        }
    }

    RelativeLayout inflateAd(int resId, int layoutId, IAd.AD_POS pos) {
        // Inflated without a parent; the frame is passed to prepare along with the layout id,
        // position code and screen orientation.
        FrameLayout frameLayout = (FrameLayout) this.activity.getLayoutInflater().inflate(resId, null);
        // Builds the ad layout through the reflective "prepare" entry point
        RelativeLayout layout = (RelativeLayout) SOMaster.invoke(this.activity, "prepare", new Class[]{Context.class, FrameLayout.class, int.class, int.class, int.class, Class.class}, new Object[]{this.activity, frameLayout, layoutId, pos.getPos(), CommonUtil.getScreenOrientation(this.activity), Facade.class});
        // onAdShow fires as soon as prepare returns a layout, before this method hands the layout
        // back.
        if (this.listener != null) {
            this.listener.onAdShow();
        }
        return layout;
    }

    @Override
    public void init(Activity activity, JSONObject jsonObject) {
        // Always enabled; no config key is needed.
        super.init(activity, jsonObject);
        this.enabled = true;
    }

    /**
     * Needs init to have set the activity first.
     */
    public void showExitAd(boolean show, IAdListener listener) {
        this.listener = listener;
        this.activity.runOnUiThread(new AdHolder(this, show, listener));
    }

    @Override
    public void show(boolean show, IAdListener listener, Object... args) {
        if (show) {
            // With no extra argument the position is GAME_START, which has no case below and is
            // therefore served as a custom ad.
            IAd.AD_POS pos = IAd.AD_POS.GAME_START;
            if (args.length > 0) {
                // The first extra argument must be an AD_POS; any other type throws
                // ClassCastException here, outside the try.
                pos = (IAd.AD_POS) args[0];
            }
            TrackingAdListener tracker = new TrackingAdListener(this, pos, listener);
            try {
                    switch (pos) {
                        case GAME_PAUSE:
                            showPauseAd(tracker);
                            return;
                        case GAME_PASSLEVEL:
                            showPassLevelAd(tracker);
                            return;
                        case GAME_CUSTOM:
                            showCustomAd(tracker);
                            return;
                        case GAME_EXIT:
                            showExitAd(false, tracker);
                            return;
                        default:
                            showCustomAd(tracker);
                            return;
                    }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public AdProvider createMediumBanner(Activity act, JSONObject config) {
        // This is BannerManager's MEDIUM_RECTANGLE provider for its current banner type, so it is
        // shared with BannerManager and is destroyed by destroyBanner.
        AdProvider banner= BannerManager.getInstance().getBannerAd(IAd.BANNER_SIZE.MEDIUM_RECTANGLE);
        // Loads with no listener; nothing here adds the banner's view to the screen.
        banner.loadAd(act, config, null);
        return banner;
    }

    /**
     * Whatever position is passed, only the start ad is requested; the position only goes to the
     * FallbackTrackingAdListener wrapper.
     */
    public void showAdByPosition(boolean show, IAdListener listener, Object... args) {
        if (show) {
            IAd.AD_POS pos = IAd.AD_POS.GAME_START;
            if (args.length > 0) {
                pos = (IAd.AD_POS) args[0];
            }
            FallbackTrackingAdListener tracker = new FallbackTrackingAdListener(this, pos, listener);
            try {
                showStartAd(tracker);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}

/*
 * Keeps one banner overlay per process. The overlay is a RelativeLayout added to the activity
 * window; it holds a FrameLayout with the chosen network's banner view and an optional close
 * button. showBanner stores the activity and config, builds the layouts on first use, applies the
 * position and starts a load with switchListener as the callback. When the load completes and
 * showAd is set, onBannerShown attaches the views and makes them visible. switchBannerType retries
 * with the other network. destroyBanner detaches the views and destroys every provider handed out
 * so far.
 */
package com.h.ad.mediation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.h.a.z.u.u.PluginUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.json.JSONObject;

public class BannerManager {
    private static final BannerManager instance = new BannerManager();
    /**
     * Set to true when a show is requested; nothing in this class sets it back to false.
     */
    public static boolean visible = false;
    Activity activity;
    /**
     * Every provider returned by getBannerAd, each kept once, so destroyBanner can destroy all of
     * them.
     */
    private final Vector<AdProvider> banners = new Vector<>();
    private JSONObject config;
    IAdListener listener;
    private FrameLayout adContainer;
    private RelativeLayout bannerLayout;
    private RelativeLayout.LayoutParams containerParams;
    private ImageButton closeButton;
    private FrameLayout.LayoutParams closeParams;
    private boolean closeEnabled = true;
    /**
     * 0 selects AdMob; any other value selects Facebook.
     */
    private int bannerType = 0;
    private WindowManager.LayoutParams windowParams;
    /**
     * Null until a position is applied; applyPosition replaces null with MIDDLE_TOP.
     */
    IAd.AD_POS position = null;
    IAd.BANNER_SIZE size = IAd.BANNER_SIZE.AUTO;

    private final AdCallback switchListener = new BannerSwitchListener(this);
    /**
     * Number of network switches since the last completed load; BannerSwitchListener resets it to
     * 0.
     */
    int switchCount = 0;

    /**
     * Whether the current load should be displayed once it completes: initBanner loads with false,
     * loadBanner with true.
     */
    boolean showAd = false;

    private BannerManager() {
    }

    /**
     * A null position becomes MIDDLE_TOP and is stored back, so later reloads keep it.
     */
    private void applyPosition(IAd.AD_POS position) {
        if (position == null) {
            position = IAd.AD_POS.MIDDLE_TOP;
        }
        this.position = position;
        this.containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Each case pairs a horizontal rule with a vertical one. Values with no case of their own,
        // such as GAME_START, fall to the top-left corner.
        switch (position) {
            case LEFT_BOTTOM:
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                return;
            case LEFT_MIDDLE:
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                this.containerParams.addRule(RelativeLayout.CENTER_VERTICAL);
                return;
            case LEFT_TOP:
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                return;
            case MIDDLE_MIDDLE:
                this.containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                return;
            case RIGHT_BOTTOM:
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                return;
            case RIGHT_MIDDLE:
                this.containerParams.addRule(RelativeLayout.CENTER_VERTICAL);
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                return;
            case RIGHT_TOP:
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                return;
            case MIDDLE_BOTTOM:
                this.containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                return;
            case MIDDLE_TOP:
                this.containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                return;
            default:
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                return;
        }
    }

    public static BannerManager getInstance() {
        return instance;
    }

    /**
     * Rebuilds the view tree on each call. The overlay is added to the window only once, its
     * content is replaced by the container, and the container's content is replaced by the current
     * banner view and, if enabled, the close button. An exception is printed and can leave the
     * tree half built.
     */
    private void attachBanner() {
        if (this.activity != null) {
            try {
                if (this.bannerLayout.getParent() == null) {
                    this.activity.getWindow().addContentView(this.bannerLayout, this.windowParams);
                }
                this.bannerLayout.removeAllViews();
                this.bannerLayout.addView(this.adContainer, this.containerParams);
                // getBannerAd follows the current bannerType, so after a switch this is the other
                // network's view.
                View view = this.getBannerAd(this.size).getView();
                this.adContainer.removeAllViews();
                this.adContainer.addView(view);
                if (this.closeEnabled) {
                    this.adContainer.addView(this.closeButton, this.closeParams);
                    this.updateCloseButton();
                }
                // Raises the overlay above content views added after it, and the container above
                // its siblings.
                this.bannerLayout.bringToFront();
                this.bannerLayout.bringChildToFront(this.adContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateCloseButton() {
        if (this.closeButton != null) {
            this.closeButton.setClickable(true);
            // A positive admob_close shows the button. A missing or zero value makes it INVISIBLE,
            // which still keeps its space in the layout.
            int closeSetting = this.config.optInt("admob_close", 0);
            this.closeButton.setVisibility(closeSetting > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @SuppressLint({"NewApi"})
    private void createCloseButton()
    {
        if (this.closeButton == null)
        {
            this.closeButton = new ImageButton(this.activity);
            // try-with-resources closes the asset stream. If the open fails, the button exists but
            // has no image, layout params or click handler.
            try (InputStream closeImage = this.activity.getAssets().open("raw/a_r_adclose.png"))
            {
                BitmapDrawable closeButtonDrawable = new BitmapDrawable(
                        this.activity.getResources(), closeImage);
                this.closeButton.setBackgroundDrawable(closeButtonDrawable);
                this.closeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Pins the button to the container's right edge, on top of the banner view.
                this.closeParams.gravity = Gravity.RIGHT;
                this.closeButton.setOnClickListener(new CloseClickListener(this));
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the container out of the overlay, and the banner view and close button out of the
     * container, while the overlay itself stays in the window.
     */
    private void detachViews() {
        if (this.bannerLayout != null && this.bannerLayout.getParent() == null) {
            this.activity.getWindow().addContentView(this.bannerLayout, this.windowParams);
        }
        if (this.adContainer != null && this.adContainer.getParent() != null) {
            this.bannerLayout.removeView(this.adContainer);
        }
        // getBannerAd can create and register a provider if none exists yet for the current type
        // and size.
        View view = this.getBannerAd(size).getView();
        if (view != null && view.getParent() != null) {
            this.adContainer.removeView(view);
        }
        if (this.closeButton != null && this.closeButton.getParent() != null) {
            this.adContainer.removeView(this.closeButton);
        }
    }

    /**
     * Called by BannerSwitchListener once a load completes with showAd set.
     */
    final void onBannerShown() {
        this.attachBanner();
        // A non-clickable overlay does not consume touches, so touches outside the banner can
        // reach the views beneath it.
        this.bannerLayout.setClickable(false);
        this.bannerLayout.setVisibility(View.VISIBLE);
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    public AdProvider getBannerAd(IAd.BANNER_SIZE size) {
        AdProvider bannerAd = null;
        // FacebookBannerAd.getBanner keeps one instance per size.
        switch (bannerType) {
            case 0:
                bannerAd = AdmobBannerAd.getInstance(size);
                break;
            default:
                bannerAd = FacebookBannerAd.getBanner(size);
                break;
        }
        // contains prevents duplicates only when the factory returns the same instance for a
        // repeated size.
        if (!this.banners.contains(bannerAd)) {
            this.banners.add(bannerAd);
        }
        return bannerAd;
    }

    public void hideBanner() {
        // Only hides the overlay; the views stay attached and the provider keeps its ad, so a
        // later loadBanner can show it again.
        this.bannerLayout.setVisibility(View.INVISIBLE);
    }
    /**
     * The flip uses the argument, not the stored type: 0 selects 1 and anything else selects 0.
     * Example: AdMob fails and the count becomes 1 (Facebook), Facebook fails and it becomes 2
     * (AdMob), then 3 (Facebook), and a fourth failure makes it 4, which stops switching.
     */
    public void switchBannerType(int bannerType)
    {
        // Fall back to the other banner network, at most three times in a row
        this.switchCount++;
        if (this.switchCount <= 3)
        {
            this.bannerType = (bannerType == 0 ? 1 : 0);
            PluginUtils.println("switch banner to " + this.bannerType);
            // Reuses the stored activity, config and show flag, so the other network loads with
            // the same intent.
            showBanner(this.activity, this.config, this.showAd);
        }
    }

    /**
     * Loads the chosen network without displaying it.
     */
    public void initBanner(int type, Activity activity, JSONObject config, IAdListener listener) {
        this.bannerType = type;
        showBanner(activity, config, false);
        PluginUtils.println("init banner type " + this.bannerType);
    }

    /**
     * Must run, directly or through initBanner, before the no-activity loadBanner overloads, which
     * reuse the activity and config stored here. updateCloseButton later reads the stored config.
     */
    public void showBanner(Activity activity, JSONObject config, boolean show) {
        this.activity = activity;
        this.config = config;
        this.showAd = show;
        if (this.bannerLayout == null) {
            // The overlay is created once, from the application context, and reused across shows,
            // positions and networks.
            this.bannerLayout = new RelativeLayout(activity.getApplicationContext());
            this.windowParams = new WindowManager.LayoutParams();
            this.adContainer = new FrameLayout(activity);
        }
        applyPosition(this.position);
        createCloseButton();
        AdProvider provider = getBannerAd(size);
        // Every load reports completion to switchListener, which decides whether to display the
        // banner.
        provider.setCallback(this.switchListener);
        provider.loadAd(activity, config, this.listener);
        // Only records that a show is wanted; the banner appears later, when the load completes.
        if (show) {
            visible = true;
            // position is non-null here because applyPosition replaced any null.
            PluginUtils.println("Show banner : " + this.bannerType + ", at : " + this.position.toString());
        }
    }

    public void loadBanner(IAd.AD_POS position, IAdListener listener) {
        this.loadBanner(this.size, position, listener);
    }

    /**
     * Reuses the activity and config from the last showBanner call.
     */
    public void loadBanner(IAd.BANNER_SIZE size, IAd.AD_POS position, IAdListener listener) {
        this.listener = listener;
        this.size = size;
        this.position = position;
        this.showBanner(activity, config, true);
    }

    /**
     * Clearing position makes the next show fall back to MIDDLE_TOP. Clearing the list lets later
     * getBannerAd calls register providers again; size and bannerType are kept.
     */
    public void destroyBanner() {
        detachViews();
        this.closeEnabled = true;
        this.position = null;
        if (this.banners.size() > 0) {
            for (AdProvider provider : this.banners) {
                provider.destroy();
            }
        }
        this.banners.clear();
    }

    /**
     * Acts only on the provider for the current type and size.
     */
    public void pauseBanner() {
        getBannerAd(this.size).pause();
    }

    public void resumeBanner() {
        getBannerAd(this.size).resume();
    }
}

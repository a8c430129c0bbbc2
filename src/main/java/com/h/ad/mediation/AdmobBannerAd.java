/*
 * Shows Google Mobile Ads banners through PublisherAdView, keeping one instance per requested
 * banner size. getInstance creates an instance and sets its size. loadAd reads the ad unit id from
 * the config, builds the view through getView and requests an ad, and it disables the instance if
 * no request was sent. The unit id and size code are static, so each loadAd on any size overwrites
 * them for all instances.
 */
package com.h.ad.mediation;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.h.a.z.u.u.PluginUtils;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

public class AdmobBannerAd extends AbsBannerAd {	
	/**
	 * Instances are created on first request and reused afterwards, so each size maps to one
	 * banner object.
	 */
	public static AdmobBannerAd getInstance(IAd.BANNER_SIZE t) {
		if (!INSTANCES.containsKey(t)) {
			AdmobBannerAd p = new AdmobBannerAd();
			p.setSize(t);
			INSTANCES.put(t, p);
		}
		return INSTANCES.get(t);
	}

	private static final HashMap<IAd.BANNER_SIZE, AdmobBannerAd> INSTANCES = new HashMap<IAd.BANNER_SIZE, AdmobBannerAd>();
	private static String adUnitId = "";
	private static int adSizeType = 0;

	private static AdSize toAdSize(IAd.BANNER_SIZE size) {
		switch (size) {
		case BANNER:
			return AdSize.BANNER;
		case FULL_BANNER:
			return AdSize.FULL_BANNER;
		case LARGE_BANNER:
			return AdSize.LARGE_BANNER;
		case LEADERBOARD:
			return AdSize.LEADERBOARD;
		case MEDIUM_RECTANGLE:
			return AdSize.MEDIUM_RECTANGLE;
		case SMART_BANNER:
			return AdSize.SMART_BANNER;
		case WIDE_SKYSCRAPER:
			return AdSize.WIDE_SKYSCRAPER;
		default:
			// Sizes without a case get BANNER or SMART_BANNER at even odds: nextInt(100) yields 0
			// to 99, and the 50 values below 50 choose BANNER.
			if (new Random().nextInt(100) < 50) {
				return AdSize.BANNER;
			}
			return AdSize.SMART_BANNER;
		}
	}

	private AdSize adSize = null;
	private PublisherAdView adView = null;

	private AdmobBannerAd() {
	}

	@Override
	public View getView() {
		// The view is built once with the unit id current at that moment; later changes to
		// adUnitId do not reach an existing view.
		if (this.adView == null) {
			this.adView = new PublisherAdView(this.activity);
			adView.setAdUnitId(adUnitId);
			adView.setAdListener(internalListener);
			adView.setAdSizes(this.adSize);
		}
		return this.adView;
	}

	private final AdListener internalListener = new AdmobBannerListener(this);

	@Override
	public void loadAd(Activity c, JSONObject config, final IAdListener l) {
		super.loadAd(c, config, l);
		try {
			retryCount = 0;
			adUnitId = config.optString("admob_id", "");
			if (adUnitId.length() > 1) {
				PublisherAdView view;
				adSizeType = config.optInt("admob_size", 0);
				if (this.adSize == null) {
					this.adSize = toAdSize(IAd.BANNER_SIZE
							.valueOf(AdmobBannerAd.adSizeType));
				}
				view = (PublisherAdView) this.getView();
				if (view != null) {
					PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
					view.loadAd(builder.build());
					// ready marks that a request was sent, not that an ad arrived.
					ready = true;
				}
			} else {
				PluginUtils.println("Please check your admob_id is setting correctly!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!ready) {
			this.disable();
		}
	}

	@Override
	public void setSize(IAd.BANNER_SIZE t) {
		this.adSize = toAdSize(t);
	}

	@Override
	public void resume() {
		if (ready && activity != null) {
			((PublisherAdView) this.getView()).resume();
		}
	}

	@Override
	public void pause() {
		if (ready && activity != null) {
			((PublisherAdView) this.getView()).pause();
		}
	}

	@Override
	public void destroy() {
		if (ready && activity != null) {
			if (this.adView != null) {
				this.adView.destroy();
				this.adView = null;
			}
		}
	}
}

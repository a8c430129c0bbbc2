/*
 * Routes interstitial requests from game positions to a display mode, then to a network slot. init
 * fills the five slots with network singletons, initializes each with the same JSON, and enables
 * the manager if any slot is enabled. showAtPosition maps the position to a mode from
 * PluginConfig. Some modes hand off to other displays and leave currentIndex at -1; the rest show
 * a slot through an InterstitialAdListener, whose failure callback calls showNextAd. currentIndex
 * and failCount are shared between both classes.
 */
package com.h.ad.mediation;

import android.app.Activity;
import android.content.Intent;

import com.h.a.z.u.Facade;
import com.h.a.z.u.HlFrontActivity;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.solo.SoloHelper;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.PluginUtils;

import org.json.JSONObject;

/**
 * Picks and shows one of four interstitial networks, held in five weighted slots, per position,
 * falling back to another on failure.
 */
public final class InterstitialManager extends AbsInterstitialAd {
	/**
	 * Slot order must match weights and the index constants in showAtPosition; slots 2 and 3 hold
	 * the same AdColony instance.
	 */
	final IInterstitialAd[] ads = new IInterstitialAd[5];
	private final static InterstitialManager INSTANCE = new InterstitialManager();
	/**
	 * -1 means no network slot is to be shown; otherwise it indexes ads and is what currentAd and
	 * showAd use.
	 */
	private int currentIndex;
	/**
	 * One weight per slot, in ads order, totalling 1.0, handed to CommonUtil.fetchInRating.
	 */
	private final float[] weights = new float[] { 0.4f, 0.25f, 0.05f, 0.05f, 0.25f };

	private InterstitialManager() {
	}

	/**
	 * Each failure raises failCount. The 1st to 4th failures switch to a different enabled
	 * network, or try the only enabled one again. The 5th resets the count and stops, so a chain
	 * tries at most five ads.
	 */
	final void showNextAd(final IAdListener l) {
		if (enabled) {
			failCount++;
			if (failCount > 4) {
				failCount = 0;
			} else {
				int x;//一直随机
				do {
					x = this.pickWeightedIndex();
				} while (x == currentIndex && this.otherEnabled());
				currentIndex = x;
				// now is forced to true for the fallback, and l is the failing
				// InterstitialAdListener, so its next failure re-enters here.
				this.showAd(true, l);
				PluginUtils.println("switch interstitial to " + currentIndex);
			}
		}
	}

	public static InterstitialManager getInstance() {
		return INSTANCE;
	}

	private IInterstitialAd currentAd() {
		if (enabled) {
			// The -1 check comes first, so ads is never indexed with it; a slot disabled since it
			// was chosen is replaced by a weighted pick.
			if (currentIndex < 0 || !ads[currentIndex].isEnabled()) {
				currentIndex = pickWeightedIndex();
			}
			return ads[currentIndex];
		}
		return null;
	}

	/**
	 * Whether a slot other than currentIndex holds an enabled network.
	 */
	private boolean otherEnabled() {
		for (int i = 0; i < ads.length; i++) {
			if (i != currentIndex && ads[i].isEnabled()) {
				return true;
			}
		}
		return false;
	}

	private int pickWeightedIndex() {
		int x;
		// Draws until an enabled slot comes up, so callers must first check enabled, which init
		// sets only when some slot is enabled.
		do {
			x = CommonUtil.fetchInRating(weights);
		} while (!ads[x].isEnabled());
		return x;
	}

	@Override
	public void init(Activity c, JSONObject json) {
		super.init(c, json);
		this.loadAll();
		ads[0] = AdmobInterstitialAd.getInstance();
		ads[1] = ChartboostInterstitialAd.getInstance();
		ads[2] = AdColonyInterstitial.getInstance();
		ads[3] = AdColonyInterstitial.getInstance();
		ads[4] = FacebookInterstitialAd.getInstance();
		enabled = false;
		for (IInterstitialAd p : ads) {
			if (p != null) {
				p.init(c, json);
				if (p.isEnabled()) {
					enabled = true;
				} else {
					PluginUtils.println("The interstitial ad " + p.getName()
							+ " is not enabled!");
				}
			}
		}
		this.onStart();
	}

	public void showAtPosition(boolean now, IAdListener l, IAd.AD_POS pos) {
		try {
			if (enabled) {
				IAd.INTERSTITIAL_MODE mode;
				// Positions not listed use the START_AD setting.
				switch (pos) {
				case GAME_START:
					mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig
							.getSetting(PluginConfig.SETTING_IDX.START_AD));
					break;
				case GAME_PAUSE:
					mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig
							.getSetting(PluginConfig.SETTING_IDX.PAUSE_AD));
					break;
				case GAME_PASSLEVEL:
					mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig
							.getSetting(PluginConfig.SETTING_IDX.PASSLEVEL_AD));
					break;
				case GAME_CUSTOM:
					mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig
							.getSetting(PluginConfig.SETTING_IDX.CUSTOM_AD));
					break;
				case GAME_EXIT:
					mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig
							.getSetting(PluginConfig.SETTING_IDX.EXIT_AD));
					break;
				default:
					mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig
							.getSetting(PluginConfig.SETTING_IDX.START_AD));
				}
				switch (mode) {
				case MY:
					// GAME_EXIT is left to the exit block below, which shows the own-ad
					// interstitial for that position itself, so it is not shown twice.
					if (pos != IAd.AD_POS.GAME_EXIT) {
						InterstitialAdManager.getInstance().showAtPosition(true, l, pos);
					}
					currentIndex = -1;
					break;
				case ADMOB:
					currentIndex = 0;
					break;
				case HL_FRONT:
					if (this.activity != null) {
						activity.startActivityForResult(
								new Intent(activity, HlFrontActivity.class)
										.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
								1);
					}
					currentIndex = -1;
					break;
				case CHARTBOOST:
					currentIndex = 1;				
					break;
				case ADCOLONY_VIDEO:
					currentIndex = 2;
					break;
				case CHARTBOOST_VIDEO:
					currentIndex = 3;
					break;
				case DISABLE:					
					currentIndex = -1;
					break;
				case FACEBOOK:
					currentIndex = 4;					
					break;
				case SOLO_AD:
					SoloHelper.gotoGooglePlay(new SoloAdListener(this));
					currentIndex = -1;
					break;
				case ADMOB_RECT:
					currentIndex = -1;
					break;
				case WEBVIEW:
					Facade.Instance().showInWebView(PluginConfig.HLAD_URL);
					Facade.Instance().trackEvent(pos.toString(), PluginConfig.HLAD_URL, 0L);
					currentIndex = -1;
					break;
				case MESSAGEBOX:
					if (this.activity != null){
						activity.runOnUiThread(new MoreAppsDialog(this, l));
					}
					currentIndex = -1;
					break;					
				case MYAD_FULL:
					InterstitialAdManager.getInstance().showAdByPosition(true, l, pos);
					currentIndex = -1;
					break;
				default:
					// Modes without a case fall back to a weighted pick among enabled slots.
					currentIndex = pickWeightedIndex();
					break;
				}
				// At GAME_EXIT the own-ad path always runs as well: the exit ad for ADMOB_RECT,
				// the position ad otherwise, even when a network slot was chosen above.
				if (pos == IAd.AD_POS.GAME_EXIT) {
					if (mode == IAd.INTERSTITIAL_MODE.ADMOB_RECT) {
						InterstitialAdManager.getInstance().showExitAd(true,
								null);
					} else {
						InterstitialAdManager.getInstance().showAtPosition(true, l, pos);
					}
				}
				if (currentIndex >= 0) {
					// Called for its side effect of replacing a disabled chosen slot, so the
					// listener below records the slot that is actually shown.
					currentAd();
					this.showAd(now, new InterstitialAdListener(this, pos,
							currentIndex, l));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showAd(boolean now, IAdListener callback, Object... params) {
		if (enabled && currentIndex >= 0) {
			super.showAd(now, callback);
			IInterstitialAd p = this.currentAd();
			if (p != null) {
				p.showAd(now, callback);
			}
		}
	}

	@Override
	public void loadAll() {
		// Every fan-out below skips disabled and empty slots; the AdColony instance in slots 2 and
		// 3 receives each call twice when enabled.
		if (enabled) {
			for (IInterstitialAd p : ads) {
				if (p != null && p.isEnabled()) {
					p.loadAll();
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		if (enabled) {
			PluginUtils.println("Interstitial onDestroy");
			for (IInterstitialAd p : ads) {
				if (p != null && p.isEnabled()) {
					p.onDestroy();
				}
			}
		}
	}

	@Override
	public void onPause() {
		if (enabled) {
			PluginUtils.println("Interstitial onPause");
			for (IInterstitialAd p : ads) {
				if (p != null && p.isEnabled()) {
					p.onPause();
				}
			}
		}
	}

	@Override
	public void onResume() {
		if (enabled) {
			PluginUtils.println("Interstitial onResume");
			for (IInterstitialAd p : ads) {
				if (p != null && p.isEnabled()) {
					p.onResume();
				}
			}
		}
	}

	@Override
	public void onStart() {
		if (enabled) {
			PluginUtils.println("Interstitial onStart");
			for (IInterstitialAd p : ads) {
				if (p != null && p.isEnabled()) {
					p.onStart();
				}
			}
		}
	}

	@Override
	public void onStop() {
		if (enabled) {
			PluginUtils.println("Interstitial onStop");
			for (IInterstitialAd p : ads) {
				if (p != null && p.isEnabled()) {
					p.onStop();
				}
			}
		}
	}

	/**
	 * Consecutive fallback attempts, raised by showNextAd and zeroed by
	 * InterstitialAdListener.onAdShow.
	 */
	int failCount = 0;
}

/*
 * Checks InterstitialManager, which enables the interstitial networks whose ids the config carries
 * and, for each position, shows the network its mode number picks. The stubbed SDKs answer on the
 * main looper, so each show is followed by idle before the listener events in heard and the logged
 * lines are read. Their static fill flags switch loads to failures. The tests cover network
 * selection, fallback to another network, the cap of five failures, quiet reloads after ten
 * seconds, lifecycle forwarding, and ads asked for through requestFree.
 */
package com.h.ad.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.h.free.IFreeResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class InterstitialManagerTest extends AdTest {
	final InterstitialManager manager = InterstitialManager.getInstance();

	/**
	 * Sets ids for all four networks, so that every mode has its network; the argument is the
	 * pause position's mode.
	 */
	static JSONObject allNetworks(int pauseMode) throws Exception {
		return config("admob_interstitial_id", "admob-unit", "chartboost_appid", "cb-app",
				"chartboost_appsignatures", "cb-sig", "adcolony_appid", "ac-app", "adcolony_zone", "ac-zone",
				"facebook_interstitial_id", "fb-placement", "pause_ad", pauseMode);
	}

	@Test
	public void initEnablesTheNetworksWhoseIdsAreSet() throws Exception {
		manager.init(activity, config("admob_interstitial_id", "admob-unit", "chartboost_appid", "c",
				"chartboost_appsignatures", "cb-sig", "facebook_interstitial_id", "fb-placement"));
		assertTrue(manager.isEnabled());
		assertTrue(AdmobInterstitialAd.getInstance().isEnabled());
		assertTrue(FacebookInterstitialAd.getInstance().isEnabled());
		// Chartboost stays disabled with app id "c", is never started, and PluginUtils logs that
		// it is not enabled; AdColony, with no ids, stays disabled too.
		assertFalse(ChartboostInterstitialAd.getInstance().isEnabled());
		assertFalse(AdColonyInterstitial.getInstance().isEnabled());
		assertTrue(logged("PluginUtils").contains("The interstitial ad CHARTBOOST is not enabled!"));
		assertFalse(logged("Chartboost").contains("startWithAppId c"));

		// A new activity with only an AdMob unit leaves the manager disabled.
		manager.init(Robolectric.buildActivity(Activity.class).get(), config("admob_interstitial_id", "a"));
		assertFalse(manager.isEnabled());
	}

	@Test
	public void eachModeShowsItsNetworkAtThePosition() throws Exception {
		// Each pair is a pause mode number and the network name the Facade log uses for it; modes
		// 4 and 5 both reach AdColony.
		String[][] shown = { { "2", "ADMOB" }, { "3", "CHARTBOOST" }, { "4", "AdColonyInterstitial" },
				{ "5", "AdColonyInterstitial" }, { "6", "FACEBOOK" } };
		for (String[] mode : shown) {
			manager.init(activity, allNetworks(Integer.parseInt(mode[0])));
			// Cleared for each mode so index 0 is this show's first event.
			heard.clear();
			manager.showAtPosition(true, listener, IAd.AD_POS.GAME_PAUSE);
			// Lets the stubs' callbacks posted to the main looper run.
			idle(100);
			assertEquals(mode[1], "show", heard.get(0));
			assertTrue(mode[1], logged("Facade").contains("GAME_PAUSE " + mode[1] + "_SHOW 0"));
		}
		// With the DISABLE ordinal as the mode, nothing is heard.
		manager.init(activity, allNetworks(IAd.INTERSTITIAL_MODE.DISABLE.ordinal()));
		heard.clear();
		manager.showAtPosition(true, listener, IAd.AD_POS.GAME_PAUSE);
		idle(100);
		assertEquals(Collections.emptyList(), heard);

		// With RANDOM, some enabled network shows; which one is not checked.
		manager.init(activity, allNetworks(IAd.INTERSTITIAL_MODE.RANDOM.ordinal()));
		manager.showAtPosition(true, listener, IAd.AD_POS.GAME_PAUSE);
		idle(100);
		assertEquals("show", heard.get(0));
	}

	/**
	 * With a fresh Facebook ad, which no earlier test has loaded.
	 */
	void showAdmobAtPauseBesideFacebook() throws Exception {
		FacebookInterstitialAd.getInstance().destroy();
		manager.init(activity, config("admob_interstitial_id", "admob-unit",
				"facebook_interstitial_id", "fb-placement", "pause_ad", 2));
		manager.showAtPosition(true, listener, IAd.AD_POS.GAME_PAUSE);
		idle(100);
	}

	@Test
	public void aFailedNetworkFallsBackToAnother() throws Exception {
		PublisherInterstitialAd.fill = false;
		showAdmobAtPauseBesideFacebook();
		// AdMob has no fill, so the listener hears failed, and then the Facebook ad shows and
		// hides.
		assertEquals(Arrays.asList("failed", "show", "hide"), heard);
		assertTrue(logged("Facade").contains("GAME_PAUSE ADMOB_FAILED 0"));
	}

	@Test
	public void aChainOfFailuresStopsAfterFiveAds() throws Exception {
		PublisherInterstitialAd.fill = InterstitialAd.fill = false;
		showAdmobAtPauseBesideFacebook();
		// With both networks failing, five failed events are heard and then failCount is back to
		// 0.
		assertEquals(Collections.nCopies(5, "failed"), heard);
		assertEquals(0, manager.failCount);

		// With one network enabled, that one is tried again.
		heard.clear();
		manager.init(Robolectric.buildActivity(Activity.class).get(),
				config("admob_interstitial_id", "admob-unit", "pause_ad", 2));
		manager.showAtPosition(true, listener, IAd.AD_POS.GAME_PAUSE);
		idle(100);
		assertEquals(Collections.nCopies(5, "failed"), heard);
	}

	@Test
	public void failedLoadsAreRetriedAfterTenSeconds() throws Exception {
		PublisherInterstitialAd.fill = InterstitialAd.fill = false;
		showAdmobAtPauseBesideFacebook();
		PublisherInterstitialAd.fill = InterstitialAd.fill = true;
		// Fill is back on, but after nine seconds AdMob is still unloaded and Facebook has logged
		// only two loads.
		idle(9000);
		assertFalse(AdmobInterstitialAd.getInstance().adMobInterstitial.isLoaded());
		assertEquals(2, logged("Facebook").size());
		// At ten seconds the retries have run: AdMob is loaded and Facebook has logged two more
		// loads.
		idle(1000);
		assertTrue(AdmobInterstitialAd.getInstance().adMobInterstitial.isLoaded());
		assertEquals(4, logged("Facebook").size());
		// The retries load quietly.
		assertEquals(Collections.nCopies(5, "failed"), heard);
	}

	@Test
	public void lifecycleCallsReachTheNetworksOnce() throws Exception {
		manager.init(activity, config("chartboost_appid", "cb-app", "chartboost_appsignatures", "cb-sig",
				"adcolony_appid", "ac-app", "adcolony_zone", "ac-zone"));
		// Called twice, yet Chartboost logs one onPause and AdColony one pause.
		manager.onPause();
		manager.onPause();
		manager.onResume();
		manager.onStop();
		manager.onDestroy();
		// startWithAppId, onCreate and onStart come from init; AdColony gets configure, pause and
		// resume, but not stop or destroy.
		assertEquals(Arrays.asList("startWithAppId cb-app", "onCreate", "onStart", "onPause", "onResume",
				"onStop", "onDestroy"), logged("Chartboost"));
		assertEquals(Arrays.asList("configure ac-app", "pause", "resume"), logged("AdColony"));
	}

	@Test
	public void aRequestedFreeAdTellsItsResult() throws Exception {
		manager.init(activity, allNetworks(0));
		final List<Boolean> results = new ArrayList<Boolean>();
		IFreeResultListener result = new IFreeResultListener() {
			public void onFreeResult(boolean success) {
				results.add(success);
			}
		};
		AbsInterstitialAd[] providers = { AdmobInterstitialAd.getInstance(),
				ChartboostInterstitialAd.getInstance(), FacebookInterstitialAd.getInstance() };
		for (AbsInterstitialAd network : providers) {
			// Each network is asked for a free ad and then shown; every one reports success once,
			// and three shows are heard.
			network.requestFree(result);
			idle(100);
			network.show(true, listener);
			idle(100);
		}
		assertEquals(3, Collections.frequency(heard, "show"));
		assertEquals(Arrays.asList(true, true, true), results);
	}
}

/*
 * Exercises InterstitialAdManager at each of its positions: the pause and pass-level ads, the
 * full-height start ad, the exit screen and the medium banner. It lays its own ads over the
 * activity's content view. Each test initialises the shared manager with settings, shows an ad,
 * and clicks views found by resource name. It then checks the started market URL, the listener
 * events collected in heard and the lines logged under tags such as Facade. The last steps of
 * several tests show through InterstitialManager instead, and check that this same manager's
 * layout or log answers.
 */
package com.h.ad.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;

public class InterstitialAdManagerTest extends AdTest {
	/**
	 * Read again after InterstitialManager has shown, so these tests rely on getInstance returning
	 * the one manager that both paths use.
	 */
	final InterstitialAdManager ads = InterstitialAdManager.getInstance();

	/**
	 * Adds to the base config the publisher used in the market search URLs and the banner ids; the
	 * extra key-value pairs go to config first.
	 */
	static JSONObject settings(Object... more) throws Exception {
		JSONObject json = config(more);
		return json.put("publisher", "Maker").put("admob_id", "admob-banner").put("facebook_banner_id", "fb-banner");
	}

	/**
	 * Resolves the id from its name in the activity's package at run time, so views of the ad
	 * layouts are found without an R class.
	 */
	View find(View in, String id) {
		return in.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	/**
	 * Consumes the next intent the activity started and returns its data URL; with no intent
	 * queued this throws a NullPointerException.
	 */
	String nextStartedUrl() {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	ViewGroup content() {
		return (ViewGroup) activity.findViewById(android.R.id.content);
	}

	@Test
	public void anOwnAdShowsAtItsPositionAndCloses() throws Exception {
		ads.init(activity, settings("pause_ad", 1, "passlevel_ad", 1));
		ads.show(true, listener, IAd.AD_POS.GAME_PAUSE);
		// Kept so the next show can be checked against it.
		RelativeLayout first = ads.layout;
		assertEquals(first, content().getChildAt(0));
		find(first, "a_r_ad_image").performClick();
		assertEquals("market://search?q=pub:Maker", nextStartedUrl());

		ads.show(true, listener, IAd.AD_POS.GAME_PASSLEVEL);
		// The second show leaves the first layout with no children.
		assertEquals(0, first.getChildCount());
		View close = find(ads.layout, "a_r_ad_close");
		// After three idle seconds the close button must be visible.
		idle(3000);
		assertEquals(View.VISIBLE, close.getVisibility());
		close.performClick();
		assertNull(ads.layout);
		assertEquals(Arrays.asList("show", "click", "show", "hide"), heard);
		assertTrue(logged("Facade").containsAll(Arrays.asList("GAME_PAUSE MYAD_SHOW 0",
				"GAME_PAUSE MYAD_CLICK 0", "GAME_PASSLEVEL MYAD_SHOW 0")));

		// No custom_ad mode is set, so a custom show leaves layout null.
		ads.show(true, listener, IAd.AD_POS.GAME_CUSTOM);
		assertNull(ads.layout);

		// With pause_ad 1, the pause position ends in this manager's own ad, even though an AdMob
		// unit is set.
		InterstitialManager.getInstance().init(activity, settings("admob_interstitial_id", "admob-unit", "pause_ad", 1));
		InterstitialManager.getInstance().showAtPosition(true, listener, IAd.AD_POS.GAME_PAUSE);
		assertTrue(ads.layout.isShown());
	}

	@Test
	public void theStartAdFillsTheScreen() throws Exception {
		ads.init(activity, settings("start_ad", 12));
		ads.showAdByPosition(true, listener, IAd.AD_POS.GAME_START);
		View frame = ads.layout.getChildAt(0);
		// Mode 12 at the start position gives a frame as tall as its parent.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getLayoutParams().height);
		assertEquals(Collections.singletonList("GAME_START MYAD_SHOW 0"), logged("Facade"));

		// Through InterstitialManager, mode 12 at the pause position also ends in this manager's
		// own ad.
		InterstitialManager.getInstance().init(activity,
				settings("admob_interstitial_id", "admob-unit", "start_ad", 12, "pause_ad", 12));
		InterstitialManager.getInstance().showAtPosition(true, listener, IAd.AD_POS.GAME_PAUSE);
		assertTrue(logged("Facade").contains("GAME_PAUSE MYAD_SHOW 0"));
	}

	@Test
	public void theExitAdRatesHidesAndShowsABanner() throws Exception {
		ads.init(activity, settings());
		ads.show(true, listener, IAd.AD_POS.GAME_EXIT);
		// Rate opens the market page of the app's own package and takes the exit screen off the
		// content.
		find(ads.contentView, "a_r_exit_rate").performClick();
		assertEquals("market://details?id=" + activity.getPackageName(), nextStartedUrl());
		assertEquals(0, content().getChildCount());

		// The exit screen shown through showExitAd is removed the same way by its hide button.
		ads.showExitAd(false, listener);
		find(ads.contentView, "a_r_exit_hide").performClick();
		assertEquals(0, content().getChildCount());
		assertEquals(Arrays.asList("show", "hide", "show", "hide"), heard);

		InterstitialManager.getInstance().init(activity, settings("admob_interstitial_id", "admob-unit", "exit_ad", 11));
		InterstitialManager.getInstance().showAtPosition(true, listener, IAd.AD_POS.GAME_EXIT);
		// With exit_ad 11 the box's second child is 250 px tall. At Robolectric's default density
		// of 1, that equals the 250 dp the ad stubs compute.
		ViewGroup box = (ViewGroup) find(ads.contentView, "a_r_ad_image_view");
		assertEquals(250, box.getChildAt(1).getMinimumHeight());
		// The view tagged more opens the publisher's search.
		box.findViewWithTag("more").performClick();
		assertEquals("market://search?q=pub:Maker", nextStartedUrl());
	}

	@Test
	public void theMediumBannerIsReleasedWithTheBanners() throws Exception {
		BannerManager.getInstance().initBanner(0, activity, settings(), null);
		AdProvider banner = ads.createMediumBanner(activity, settings());
		assertEquals(250, banner.getView().getMinimumHeight());
		// Destroying the banners must also reach the medium one, which the AdMob stub logs as
		// banner destroy.
		BannerManager.getInstance().destroyBanner();
		content().removeAllViews();
		assertTrue(logged("AdMob").contains("banner destroy"));
	}
}

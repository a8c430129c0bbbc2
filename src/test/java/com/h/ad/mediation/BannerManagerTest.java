/*
 * Tests BannerManager against a bare activity. The cases cover where a loaded banner sits and how
 * big it is, the close button's one-minute hide, and the hand-over between AdMob and Facebook when
 * a network cannot load. They also cover the stop after three switches, Facebook's retries, and
 * the forwarding of hide, pause, resume and destroy. The manager is a singleton, so state left by
 * one test is cleared in endGame or reset at the start of the next.
 */
package com.h.ad.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class BannerManagerTest extends AdTest {
	final BannerManager banners = BannerManager.getInstance();

	static JSONObject bothIds() throws Exception {
		return config("admob_id", "admob-banner", "facebook_banner_id", "fb-banner");
	}

	/**
	 * Takes the banner's layout out of this activity's window, so that the next test's activity
	 * gets it.
	 */
	@After
	public void endGame() {
		banners.destroyBanner();
		((ViewGroup) activity.findViewById(android.R.id.content)).removeAllViews();
	}

	RelativeLayout bannerLayout() {
		// The banner's layout is the first view in the activity's content frame, since the bare
		// activity adds nothing of its own.
		return (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	FrameLayout adContainer() {
		// The container holds the ad view at index 0 and, with admob_close set, the close button
		// at index 1.
		return (FrameLayout) bannerLayout().getChildAt(0);
	}

	@Test
	public void aLoadedBannerShowsAtItsPosition() throws Exception {
		banners.initBanner(0, activity, bothIds(), null);
		banners.loadBanner(IAd.BANNER_SIZE.LARGE_BANNER, IAd.AD_POS.RIGHT_BOTTOM, listener);
		idle(100);
		assertEquals(View.VISIBLE, bannerLayout().getVisibility());
		int[] rules = ((RelativeLayout.LayoutParams) adContainer().getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		View ad = adContainer().getChildAt(0);
		assertTrue(ad instanceof PublisherAdView);
		// LARGE_BANNER is 100 high; BANNER, further down, is 50.
		assertEquals(100, ad.getMinimumHeight());
		assertTrue(heard.contains("show"));

		banners.loadBanner(IAd.BANNER_SIZE.LARGE_BANNER, IAd.AD_POS.RIGHT_MIDDLE, listener);
		idle(100);
		rules = ((RelativeLayout.LayoutParams) adContainer().getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_VERTICAL]);

		// A game position has no screen position of its own: top left.
		banners.loadBanner(IAd.BANNER_SIZE.BANNER, IAd.AD_POS.GAME_PAUSE, listener);
		idle(100);
		rules = ((RelativeLayout.LayoutParams) adContainer().getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(50, adContainer().getChildAt(0).getMinimumHeight());
	}

	@Test
	public void theCloseButtonHidesTheBannerForAMinute() throws Exception {
		JSONObject config = bothIds().put("admob_close", 1);
		banners.initBanner(0, activity, config, null);
		banners.loadBanner(IAd.AD_POS.MIDDLE_TOP, listener);
		idle(100);
		View close = adContainer().getChildAt(1);
		assertEquals(View.VISIBLE, close.getVisibility());
		close.performClick();
		idle(100);
		assertEquals(View.INVISIBLE, bannerLayout().getVisibility());
		// The banner is still hidden 59.1 s after the click and shows again by 60.1 s.
		idle(59000);
		assertEquals(View.INVISIBLE, bannerLayout().getVisibility());
		idle(1000);
		assertEquals(View.VISIBLE, bannerLayout().getVisibility());

		// A config without admob_close leaves the close button invisible.
		banners.showBanner(activity, bothIds(), true);
		idle(100);
		assertEquals(View.INVISIBLE, adContainer().getChildAt(1).getVisibility());
	}

	@Test
	public void aBannerThatCannotLoadHandsOverToTheOtherNetwork() throws Exception {
		// With only a Facebook id, the banner ends up on Facebook even though type 0 starts on
		// AdMob.
		banners.initBanner(0, activity, config("facebook_banner_id", "fb-banner"), null);
		banners.loadBanner(IAd.AD_POS.MIDDLE_BOTTOM, listener);
		idle(100);
		assertTrue(adContainer().getChildAt(0) instanceof AdView);

		banners.initBanner(0, activity, bothIds(), null);
		// AdMob now cannot fill, so the failure is heard and Facebook takes over.
		PublisherAdView.fill = false;
		banners.loadBanner(IAd.AD_POS.MIDDLE_BOTTOM, listener);
		idle(100);
		assertTrue(adContainer().getChildAt(0) instanceof AdView);
		assertTrue(heard.contains("failed"));
	}

	@Test
	public void switchingStopsAfterThreeTimesInARow() throws Exception {
		banners.initBanner(0, activity, config(), null);
		// With no ids neither network can load, and the log shows three switches, to 1, 0 and 1,
		// and then no more.
		assertEquals(Arrays.asList("switch banner to 1", "switch banner to 0", "switch banner to 1"),
				logged("PluginUtils").stream().filter(m -> m.startsWith("switch")).collect(Collectors.toList()));
	}

	@Test
	public void aFacebookBannerRetriesTwiceBeforeItFails() throws Exception {
		// getBanner returns an object shared across tests, so its failure count is reset first.
		FacebookBannerAd.getBanner(banners.size).failCount = 0;
		AdView.fill = false;
		banners.initBanner(1, activity, bothIds(), null);
		idle(100);
		assertEquals(Arrays.asList("banner loadAd"), logged("Facebook"));
		idle(2000);
		assertEquals(2, logged("Facebook").size());
		// After one retry within 2 s, AdMob has still not been tried.
		assertEquals(0, logged("AdMob").size());
		idle(2000);
		assertEquals(3, logged("Facebook").size());
		// The third failed Facebook load hands over, and AdMob loads once.
		assertEquals(Arrays.asList("banner loadAd"), logged("AdMob"));
	}

	@Test
	public void hidePauseResumeAndDestroyReachTheBanner() throws Exception {
		banners.initBanner(0, activity, bothIds(), null);
		banners.loadBanner(IAd.BANNER_SIZE.BANNER, IAd.AD_POS.LEFT_TOP, listener);
		idle(100);
		banners.hideBanner();
		assertEquals(View.INVISIBLE, bannerLayout().getVisibility());
		banners.pauseBanner();
		banners.resumeBanner();
		banners.destroyBanner();
		// destroyBanner empties the layout and clears the manager's position.
		assertEquals(0, bannerLayout().getChildCount());
		// The two loads come from initBanner and loadBanner; the remaining entries follow the
		// calls in order.
		assertEquals(Arrays.asList("banner loadAd", "banner loadAd", "banner pause", "banner resume",
				"banner destroy"), logged("AdMob"));
		assertNull(banners.position);
	}
}

/*
 * Checks small rules the managers lean on: the weighted pick of CommonUtil, the fallbacks of the
 * mode and size lookups, removal of TimerManager events, the landscape size of an own ad, and an
 * AdColony failure with no fill.
 */
package com.h.ad.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.view.ViewGroup;

import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.TimerManager;
import com.jirbo.adcolony.AdColony;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class RulesTest extends AdTest {
	@Test
	public void aWeightedPickNeverTakesAZeroWeight() {
		// Over 1000 picks, index 1 or 3 would go unpicked only with a chance of 0.5^1000, so the
		// nonzero checks are reliable.
		float[] weights = { 0f, 0.5f, 0f, 0.5f, 0f };
		int[] picked = new int[weights.length];
		for (int i = 0; i < 1000; i++) {
			picked[CommonUtil.fetchInRating(weights)]++;
		}
		assertEquals(0, picked[0] + picked[2] + picked[4]);
		assertNotEquals(0, picked[1]);
		assertNotEquals(0, picked[3]);
	}

	@Test
	public void unknownConfigNumbersFallBackToDefaults() {
		// Out-of-range numbers give DISABLE and AUTO; 1 and 5 map to MY and MEDIUM_RECTANGLE.
		assertEquals(IAd.INTERSTITIAL_MODE.DISABLE, IAd.INTERSTITIAL_MODE.valueOf(99));
		assertEquals(IAd.INTERSTITIAL_MODE.MY, IAd.INTERSTITIAL_MODE.valueOf(1));
		assertEquals(IAd.BANNER_SIZE.AUTO, IAd.BANNER_SIZE.valueOf(-1));
		assertEquals(IAd.BANNER_SIZE.MEDIUM_RECTANGLE, IAd.BANNER_SIZE.valueOf(5));
	}

	@Test
	public void aRemovedTimerEventDoesNotRun() {
		final int[] runs = { 0 };
		Runnable event = new Runnable() {
			public void run() {
				runs[0]++;
			}
		};
		// The handle addEventListener returns removes that event, so only the second one runs
		// after 1000 ms.
		TimerManager.removeEventListener(TimerManager.addEventListener(event, 1000));
		TimerManager.addEventListener(event, 1000);
		idle(1000);
		assertEquals(1, runs[0]);
	}

	@Test
	@Config(qualifiers = "land")
	public void inLandscapeAnOwnAdIsAsHighAsTheScreen() throws Exception {
		InterstitialAdManager.getInstance().init(activity, config("custom_ad", 1));
		InterstitialAdManager.getInstance().show(true, null, IAd.AD_POS.GAME_CUSTOM);
		ViewGroup.LayoutParams frame = InterstitialAdManager.getInstance().layout.getChildAt(0).getLayoutParams();
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, frame.width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.height);
	}

	@Test
	public void anAdColonyVideoWithNoFillReportsAFailure() throws Exception {
		AdColonyInterstitial.getInstance().init(activity, config("adcolony_appid", "ac-app", "adcolony_zone", "ac-zone"));
		// With fill off, the listener hears failed first and never hears show.
		AdColony.fill = false;
		AdColonyInterstitial.getInstance().show(listener);
		idle(100);
		assertEquals("failed", heard.get(0));
		assertFalse(heard.contains("show"));
	}
}

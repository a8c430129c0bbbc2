/*
 * Covers pause modes 7 to 10 of InterstitialManager. These start a house page in HlFrontActivity,
 * open a promoted app, show a page in a web view, or ask in a dialog to open the publisher's apps.
 * showAtPauseIn sets the mode together with an AdMob unit, the house page URL and the publisher.
 * assertPageShownAndClosed builds the started page activity with Robolectric and checks its
 * WebView and its closing view.
 */
package com.h.ad.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.h.a.z.u.HlFrontActivity;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class OtherModesTest extends AdTest {
	static final String HOUSE_AD = "https://house.example/ad.html";

	void showAtPauseIn(int mode, Object... more) throws Exception {
		// The keys from more are put first, so any pause_ad or id among them is overwritten by the
		// fixed values.
		InterstitialManager.getInstance().init(activity, config(more).put("pause_ad", mode)
				.put("admob_interstitial_id", "admob-unit").put("hlad_url", HOUSE_AD).put("publisher", "Maker"));
		InterstitialManager.getInstance().showAtPosition(true, listener, IAd.AD_POS.GAME_PAUSE);
	}

	/**
	 * Starts the page activity for the intent, checks its page, and closes it.
	 */
	void assertPageShownAndClosed(Intent intent, String url) {
		assertEquals(HlFrontActivity.class.getName(), intent.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(HlFrontActivity.class, intent).setup().get();
		ViewGroup root = (ViewGroup) page.findViewById(android.R.id.content);
		// The page's root holds one frame: the WebView first, then a view whose click finishes the
		// page.
		ViewGroup frame = (ViewGroup) root.getChildAt(0);
		assertEquals(url, shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl());
		frame.getChildAt(1).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void hlFrontStartsTheHouseAd() throws Exception {
		// Mode 7 starts the page for a result with request code 1.
		showAtPauseIn(7);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertPageShownAndClosed(started.intent, HOUSE_AD);
	}

	@Test
	public void soloAdOpensThePromotedApp() throws Exception {
		showAtPauseIn(8, "solo_url", "market://details?id=com.example.other");
		assertEquals("market://details?id=com.example.other",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(Arrays.asList("SOLO_AD LOADING 0", "SOLO_AD SUCCESS 0"), logged("Facade"));

		// Without solo_url nothing starts; index 3 is reached by counting the two lines the first
		// show logged.
		showAtPauseIn(8);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("SOLO_AD ERROR 0", logged("Facade").get(3));
	}

	@Test
	public void webViewShowsTheHouseAdPage() throws Exception {
		// Mode 9 starts the page without asking for a result and logs the position with the URL.
		showAtPauseIn(9);
		assertPageShownAndClosed(shadowOf(activity).getNextStartedActivity(), HOUSE_AD);
		assertEquals(Arrays.asList("GAME_PAUSE " + HOUSE_AD + " 0"), logged("Facade"));
	}

	@Test
	public void messageBoxAsksForMoreGames() throws Exception {
		showAtPauseIn(10);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("MORE APPS", shadowOf(dialog).getTitle());
		assertEquals("Do you want more excellent apps? So please click yes!", shadowOf(dialog).getMessage());
		assertEquals("Sure, Let's go!", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// The negative button is the one that goes to the publisher's apps; idle lets whatever the
		// click posted run first.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertEquals("market://search?q=pub:Maker", shadowOf(activity).getNextStartedActivity().getDataString());

		Locale english = Locale.getDefault();
		// Restored in finally, so later tests keep the default locale even if the show throws.
		Locale.setDefault(Locale.CHINESE);
		try {
			showAtPauseIn(10);
		} finally {
			Locale.setDefault(english);
		}
		// The dialog was built while the locale was Chinese, so its title and buttons carry the
		// Chinese texts.
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("更多精彩", shadowOf(dialog).getTitle());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// Here the positive button cancels: the dialog closes, and only show, click, show, hide
		// are heard across both dialogs.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(10);
		assertTrue(!dialog.isShowing());
		assertEquals(Arrays.asList("show", "click", "show", "hide"), heard);
	}
}

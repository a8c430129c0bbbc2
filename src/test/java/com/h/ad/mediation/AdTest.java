/*
 * Base for the mediation tests. Each test gets a fresh Robolectric activity, a listener that
 * records event names in order, and helpers that build configs, advance the main looper and read
 * the log.
 */
package com.h.ad.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.jirbo.adcolony.AdColony;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * A game's activity, its config, and what the library told and logged.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTest {
	Activity activity;
	final List<String> heard = new ArrayList<String>();
	final IAdListener listener = new IAdListener() {
		public void onAdClick(Object... args) {
			heard.add("click");
		}
		public void onAdFailed(Object... args) {
			heard.add("failed");
		}
		public void onAdHide(Object... args) {
			heard.add("hide");
		}
		public void onAdShow(Object... args) {
			heard.add("show");
		}
	};

	@Before
	public void startGame() {
		// The fill flags are static, so all of them are set back to true before each test. A test
		// that sets one to false, such as PublisherAdView.fill, makes that network's loads fail
		// for the rest of that test only.
		PublisherAdView.fill = PublisherInterstitialAd.fill = true;
		AdView.fill = InterstitialAd.fill = Chartboost.fill = AdColony.fill = true;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	static JSONObject config(Object... keysAndValues) throws Exception {
		JSONObject json = new JSONObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			// Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException, and a
			// non-String key throws ClassCastException.
			json.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return json;
	}

	static void idle(long millis) {
		// Advances the paused main looper's clock, running the posted tasks that fall due, such as
		// TimerManager events.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The messages logged under tag, such as the tracked events under "Facade".
	 */
	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}

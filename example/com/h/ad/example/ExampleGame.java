/*
 * A sample game activity wires the ad library into its lifecycle, and a Robolectric test then
 * drives it through that lifecycle. onCreate hands one config to both interstitial managers and to
 * the banner manager. Each lifecycle callback forwards to the managers, and the game's two events
 * show interstitials at the pause and pass-level positions. The test plays creation, a pause, a
 * passed level and teardown, idling the main looper between steps so that posted work runs.
 */
package com.h.ad.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.h.ad.mediation.BannerManager;
import com.h.ad.mediation.IAd;
import com.h.ad.mediation.IAdListener;
import com.h.ad.mediation.InterstitialAdManager;
import com.h.ad.mediation.InterstitialManager;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: a game that uses the library, played under Robolectric with the SDK stand-ins.
 * Run it with mvn -q test -Dtest=ExampleGame; it prints what the library logged and showed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	public static class Game extends Activity implements IAdListener {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			try {
				// AdMob banner at the bottom; AdMob at pause (mode 2), own ad at pass-level (mode 1).
				JSONObject config = new JSONObject().put("admob_id", "banner-unit")
						.put("facebook_banner_id", "banner-placement").put("admob_close", 1)
						.put("admob_interstitial_id", "interstitial-unit")
						.put("facebook_interstitial_id", "interstitial-placement")
						.put("pause_ad", 2).put("passlevel_ad", 1);
				// In PluginConfig's numbering, pause_ad 2 is INTERSTITIAL_MODE.ADMOB and
				// passlevel_ad 1 is MY.
				InterstitialManager.getInstance().init(this, config);
				InterstitialAdManager.getInstance().init(this, config);
				// Type 0 starts the banner on AdMob.
				BannerManager.getInstance().initBanner(0, this, config, this);
				BannerManager.getInstance().loadBanner(IAd.AD_POS.MIDDLE_BOTTOM, this);
			} catch (Exception e) {
				// onCreate cannot throw a checked exception, so a JSON error fails the activity's
				// creation here.
				throw new RuntimeException(e);
			}
		}

		void pauseGame() {
			InterstitialManager.getInstance().showAtPosition(true, this, IAd.AD_POS.GAME_PAUSE);
		}

		void passLevel() {
			InterstitialManager.getInstance().showAtPosition(true, this, IAd.AD_POS.GAME_PASSLEVEL);
		}

		@Override
		protected void onStart() {
			super.onStart();
			InterstitialManager.getInstance().onStart();
		}

		@Override
		protected void onResume() {
			super.onResume();
			InterstitialManager.getInstance().onResume();
			BannerManager.getInstance().resumeBanner();
		}

		@Override
		protected void onPause() {
			// The managers pause before super.onPause, the reverse of onResume, where they resume
			// after super.
			InterstitialManager.getInstance().onPause();
			BannerManager.getInstance().pauseBanner();
			super.onPause();
		}

		@Override
		protected void onStop() {
			InterstitialManager.getInstance().onStop();
			super.onStop();
		}

		@Override
		protected void onDestroy() {
			InterstitialManager.getInstance().onDestroy();
			BannerManager.getInstance().destroyBanner();
			super.onDestroy();
		}

		public void onAdClick(Object... args) {
			System.out.println("game heard: click " + Arrays.toString(args));
		}

		public void onAdFailed(Object... args) {
			System.out.println("game heard: failed " + Arrays.toString(args));
		}

		public void onAdHide(Object... args) {
			System.out.println("game heard: hide " + Arrays.toString(args));
		}

		public void onAdShow(Object... args) {
			System.out.println("game heard: show " + Arrays.toString(args));
		}
	}

	@Test
	public void play() {
		// Sends Android log output to standard output, so a run shows what the library logged.
		ShadowLog.stream = System.out;
		// setup runs create, start and resume, so onCreate, onStart and onResume have all reached
		// the managers before the first idle.
		ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
		// Idling one second runs the main-looper work that setup posted, before the pause ad is
		// asked for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		game.get().pauseGame();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		game.get().passLevel();
		// Teardown drives onPause, onStop and onDestroy, which release the interstitials and the
		// banner in that order.
		game.pause().stop().destroy();
	}
}

/*
 * Numbering shared by the config and the code: each enum's ordinal is its config value, so
 * reordering the constants changes what stored configs mean.
 */
package com.h.ad.mediation;

/**
 * The positions, banner sizes and interstitial modes that the game and the config use. Config
 * values are the constants' numbers, in the order written here.
 */
public interface IAd {
	/**
	 * Nine screen positions for banners, then the game events that interstitials are shown at.
	 */
	enum AD_POS {
		/**
		 * The banner positions are 0 to 8; GAME_START is 9, GAME_PAUSE 10, GAME_PASSLEVEL 11,
		 * GAME_CUSTOM 12 and GAME_EXIT 13.
		 */
		LEFT_TOP, MIDDLE_TOP, RIGHT_TOP, LEFT_MIDDLE, MIDDLE_MIDDLE, RIGHT_MIDDLE, LEFT_BOTTOM,
		MIDDLE_BOTTOM, RIGHT_BOTTOM, GAME_START, GAME_PAUSE, GAME_PASSLEVEL, GAME_CUSTOM, GAME_EXIT;

		public int getPos() {
			return ordinal();
		}
	}

	enum BANNER_SIZE {
		AUTO, BANNER, FULL_BANNER, LARGE_BANNER, LEADERBOARD, MEDIUM_RECTANGLE, SMART_BANNER,
		WIDE_SKYSCRAPER;

		/**
		 * An unknown number gives AUTO.
		 */
		public static BANNER_SIZE valueOf(int n) {
			// valueOf(3) is LARGE_BANNER; valueOf(8) or valueOf(-1) is AUTO.
			return n >= 0 && n < values().length ? values()[n] : AUTO;
		}
	}

	/**
	 * DISABLE shows nothing; RANDOM picks an enabled network by weight.
	 */
	enum INTERSTITIAL_MODE {
		DISABLE, MY, ADMOB, CHARTBOOST, ADCOLONY_VIDEO, CHARTBOOST_VIDEO, FACEBOOK, HL_FRONT,
		SOLO_AD, WEBVIEW, MESSAGEBOX, ADMOB_RECT, MYAD_FULL, RANDOM;

		/**
		 * An unknown number gives DISABLE.
		 */
		public static INTERSTITIAL_MODE valueOf(int n) {
			// valueOf(2) is ADMOB, as pause_ad 2 in a config; valueOf(14) is DISABLE.
			return n >= 0 && n < values().length ? values()[n] : DISABLE;
		}
	}
}

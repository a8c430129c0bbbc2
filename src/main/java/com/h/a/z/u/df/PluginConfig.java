/*
 * Keeps the position settings and the three URLs in static state that every load overwrites, so
 * the last config loaded holds for all readers.
 */
package com.h.a.z.u.df;

import java.util.Locale;

import org.json.JSONObject;

/**
 * The plug-in's settings, read from the game's config. Each position's setting is the number of
 * the IAd.INTERSTITIAL_MODE to show there, under its name in lower case (start_ad, pause_ad,
 * passlevel_ad, custom_ad, exit_ad); a missing one is 0.
 */
public final class PluginConfig {
	public enum SETTING_IDX {
		START_AD, PAUSE_AD, PASSLEVEL_AD, CUSTOM_AD, EXIT_AD
	}

	/**
	 * The house ad page (hlad_url), the promoted app's Google Play address (solo_url) and the
	 * maker's publisher name in Google Play (publisher).
	 */
	public static String HLAD_URL = "";
	public static String SOLO_URL = "";
	public static String PUBLISHER = "";
	/**
	 * Indexed by SETTING_IDX ordinal, one slot per position.
	 */
	private static final int[] SETTINGS = new int[SETTING_IDX.values().length];

	private PluginConfig() {
	}

	public static int getSetting(SETTING_IDX idx) {
		return SETTINGS[idx.ordinal()];
	}

	public static void load(JSONObject config) {
		for (SETTING_IDX idx : SETTING_IDX.values()) {
			// A key missing from this config resets its slot to 0 (DISABLE) rather than keeping an
			// earlier value. Locale.US keeps the lowercasing of names such as PASSLEVEL_AD to
			// passlevel_ad the same in every device locale.
			SETTINGS[idx.ordinal()] = config.optInt(idx.name().toLowerCase(Locale.US), 0);
		}
		HLAD_URL = config.optString("hlad_url", "");
		SOLO_URL = config.optString("solo_url", "");
		PUBLISHER = config.optString("publisher", "");
	}
}

/*
 * Reports one Google Play hand-off to a listener: onLoading always comes first, then exactly one
 * of onSuccess or onError.
 */
package com.h.a.z.u.solo;

import com.h.a.z.u.Facade;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.PluginUtils;

/**
 * Takes the player to the promoted app in Google Play.
 */
public final class SoloHelper {
	public interface SoloListener {
		public void onError();
		public void onLoading();
		public void onSuccess();
	}

	private SoloHelper() {
	}

	/**
	 * Opens PluginConfig.SOLO_URL; with none set, or when it cannot be opened, onError.
	 */
	public static void gotoGooglePlay(SoloListener listener) {
		listener.onLoading();
		// The length check short-circuits, so no intent is started while SOLO_URL is unset.
		if (PluginConfig.SOLO_URL.length() > 0
				&& PluginUtils.openUrl(Facade.Instance().getActivity(), PluginConfig.SOLO_URL)) {
			listener.onSuccess();
		} else {
			listener.onError();
		}
	}
}

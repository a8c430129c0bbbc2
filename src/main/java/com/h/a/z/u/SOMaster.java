/*
 * Reflects on its own declared methods so that callers can reach private entry points, such as
 * prepare, by name and parameter types. Any lookup or call failure is logged through PluginUtils
 * and turned into null.
 */
package com.h.a.z.u;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.h.a.z.u.u.PluginUtils;
import com.h.ad.mediation.IAd;

import java.lang.reflect.Method;

/**
 * Calls the plug-in's entry points by name. An entry point that is not here gives null.
 */
public final class SOMaster {
	private SOMaster() {
	}

	public static Object invoke(Context context, String name, Class<?>[] types, Object[] args) {
		try {
			// types must match the declared parameters exactly: prepare needs Context,
			// FrameLayout, int.class three times and Class, and a subclass type such as Activity
			// is not found.
			Method entry = SOMaster.class.getDeclaredMethod(name, types);
			entry.setAccessible(true);
			// The null receiver works only for static entry points: an instance method throws here
			// and gives null, as does any void entry point.
			return entry.invoke(null, args);
		} catch (Exception e) {
			PluginUtils.println("SOMaster " + name + ": " + e);
			return null;
		}
	}

	/**
	 * Builds an own ad's layout with the id layoutId: a full-screen layer holding the inflated
	 * frame. The start ad's frame fills the screen; the others sit in the middle, as wide as the
	 * screen in portrait and as high as it in landscape.
	 */
	private static RelativeLayout prepare(Context context, FrameLayout frame, int layoutId, int pos,
			int orientation, Class<?> facade) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setId(layoutId);
		RelativeLayout.LayoutParams params;
		if (pos == IAd.AD_POS.GAME_START.getPos()) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
		} else {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
		// Every non-start layout is centred too, so the frame's narrow side sits in the middle of
		// the screen.
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(frame, params);
		return layout;
	}
}

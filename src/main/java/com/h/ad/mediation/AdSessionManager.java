/*
 * Singleton whose init stores the given activity; the session string is not kept and onDestroy
 * does nothing.
 */
package com.h.ad.mediation;

import android.app.Activity;

public final class AdSessionManager {
	private static final AdSessionManager INSTANCE = new AdSessionManager();
	private Activity activity;
	private AdSessionManager(){}
	public static AdSessionManager getInstance(){
		return INSTANCE;
	}
	public void onDestroy(){
	}
	public void init(final Activity c, String session){
		this.activity = c;
	}
}

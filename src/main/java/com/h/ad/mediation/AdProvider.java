/*
 * Contract for a banner source: build its view, load an ad from JSON config, and follow host
 * lifecycle.
 */
package com.h.ad.mediation;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public interface AdProvider {
	public View getView();
	public void loadAd(Activity c, JSONObject config, final IAdListener l);
	public void setCallback(AdCallback cb);
	public void resume();
	public void pause();
	public void destroy();
}

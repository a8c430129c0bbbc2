/*
 * Click handler that opens rating for the owner's activity, hides the owner, then reports onAdHide
 * with the clicked view.
 */
package com.h.ad.mediation;

import android.view.View;

import com.h.a.z.u.u.PluginUtils;

class RateAndHideClickListener implements View.OnClickListener {
	RateAndHideClickListener(AdHolder p) {
		holder = p;
	}

	final AdHolder holder;

	@Override
	public void onClick(View v) {
		PluginUtils.rate(holder.owner.activity);
		holder.owner.hide();
		if (holder.listener != null) {
			holder.listener.onAdHide(v);
		}
	}
}

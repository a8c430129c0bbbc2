/*
 * Click handler for the banner's "more" view; each click opens the more-games screen through
 * Facade.
 */
package com.h.ad.mediation;

import android.view.View;

import com.h.a.z.u.Facade;

class MoreGameClickListener implements View.OnClickListener {
	MoreGameClickListener(BannerLoadTask p) {
		parent = p;
	}

	final BannerLoadTask parent;

	@Override
	public void onClick(View v) {
		Facade.Instance().showMoreGame();
	}
}

/*
 * Runnable that loads the medium-rectangle banner and places it in the holder's content view,
 * wiring the view tagged "more" to open more games. It touches views, so it must run on the UI
 * thread. Any exception, such as one from a missing container id, is printed and swallowed.
 */
package com.h.ad.mediation;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class BannerLoadTask implements Runnable {
	BannerLoadTask(AdHolder holder, boolean showBanner, Resources resources, String packageName) {
		this.holder = holder;
		this.showBanner = showBanner;
		this.resources = resources;
		this.packageName = packageName;
	}

	final AdHolder holder;
	final boolean showBanner;
	final Resources resources;
	final String packageName;

	@SuppressLint("NewApi")
	@Override
	public void run() {
		try {
			if (showBanner) {
				final AdProvider p = BannerManager.getInstance().getBannerAd(
						IAd.BANNER_SIZE.MEDIUM_RECTANGLE);
				p.loadAd(holder.owner.activity, holder.owner.config, holder.listener);

				View adView = p.getView();
				RelativeLayout container = holder.owner.contentView
						.findViewById(resources.getIdentifier("a_r_ad_image_view", "id", packageName));
				ImageView more = container.findViewWithTag("more");
				more.setClickable(true);
				more.setOnClickListener(new MoreGameClickListener(this));
				// A view can have only one parent, so it is detached from any earlier container
				// before addView.
				if (adView.getParent() != null) {
					((ViewGroup) adView.getParent()).removeView(adView);
				}
				container.addView(adView);
				container.bringChildToFront(adView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

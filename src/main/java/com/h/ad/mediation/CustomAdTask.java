/*
 * Shows the game's own ad as an overlay. run builds the ad through the manager, swaps it in as
 * owner.layout, wires the image and close clicks to this task, and schedules the close control to
 * appear. onClick tells the close control, which removes the ad, apart from the image, which opens
 * more games.
 */
package com.h.ad.mediation;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.TimerManager;

/**
 * Puts the own ad for pos over the activity in place of the one shown before. A click on the ad
 * opens more games; its close control, shown after 3 s, takes it away. The pause, pass-level
 * and start tasks are this one at their own positions.
 */
class CustomAdTask implements Runnable, View.OnClickListener {
	CustomAdTask(InterstitialAdManager owner, IAdListener listener) {
		this(owner, listener, IAd.AD_POS.GAME_CUSTOM);
	}

	CustomAdTask(InterstitialAdManager owner, IAdListener listener, IAd.AD_POS pos) {
		this.owner = owner;
		this.listener = listener;
		this.pos = pos;
	}

	final InterstitialAdManager owner;
	final IAdListener listener;
	final IAd.AD_POS pos;
	View close;

	@Override
	public void run() {
		Activity activity = owner.activity;
		Resources res = activity.getResources();
		String pkg = activity.getPackageName();
		int resId = res.getIdentifier("a_r_myad", "layout", pkg);
		RelativeLayout ad = owner.inflateAd(resId, resId, pos);
		// The previous layout is released before the new one is stored, so the new ad is not the
		// one taken away.
		owner.releaseLayout();
		owner.layout = ad;
		activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ad.findViewById(res.getIdentifier("a_r_ad_image", "id", pkg)).setOnClickListener(this);
		close = ad.findViewById(res.getIdentifier("a_r_ad_close", "id", pkg));
		close.setOnClickListener(this);
		// The timer id is kept on the owner; the close control turns visible after 3000 ms unless
		// that event is removed first.
		owner.timerEventId = TimerManager.addEventListener(new Runnable() {
			@Override
			public void run() {
				close.setVisibility(View.VISIBLE);
			}
		}, 3000);
	}

	@Override
	public void onClick(View v) {
		// Identity test: only the close view closes, and any other click counts as a click on the
		// ad and leaves it showing.
		if (v == close) {
			owner.releaseLayout();
			if (listener != null) {
				listener.onAdHide(v);
			}
			return;
		}
		Facade.Instance().showMoreGame();
		if (listener != null) {
			listener.onAdClick(v);
		}
	}
}

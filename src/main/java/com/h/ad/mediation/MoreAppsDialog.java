/*
 * Runnable, posted to the UI thread by InterstitialManager, that shows a more-apps prompt. Title
 * and text come from the JSON that SOMaster.invoke returns for method "dd" on the activity.
 * Missing values fall back to built-in Chinese or English text, chosen by the default locale.
 */
package com.h.ad.mediation;

import android.app.AlertDialog;
import android.content.Context;

import com.h.a.z.u.SOMaster;

import java.util.Locale;

import org.json.JSONObject;

class MoreAppsDialog implements Runnable {
	MoreAppsDialog(InterstitialManager p,  IAdListener l){
		parent = p;
		listener= l;
	}
	final IAdListener listener;
	final InterstitialManager parent;
	
	@Override
	public void run() {
		try {
			JSONObject js = (JSONObject)SOMaster.invoke(
					this.parent.activity, 
					"dd", new Class<?>[] { Context.class },
					new Object[] { this.parent.activity });
			// A null result becomes an empty object, so every optString below falls back to its
			// default.
			if (js == null) {
				js = new JSONObject();
			}
			if (Locale.getDefault().getLanguage().startsWith("zh")) {
				new AlertDialog.Builder(this.parent.activity).setTitle(js.optString("title", "更多精彩"))
						.setMessage(js.optString("desc", "您想要更多精彩游戏和应用吗，请跟我来吧！"))
						.setPositiveButton("取消", new ZhDialogCancelListener(this))
						.setNegativeButton("确定", new ZhDialogConfirmListener(this, js))
						.show();
				if (listener != null){
					// onAdShow is reported once the dialog is shown, before the user picks either
					// button.
					listener.onAdShow();
				}
			} else {
				new AlertDialog.Builder(this.parent.activity).setTitle(js.optString("title", "MORE APPS"))
						.setMessage(js.optString("desc", "Do you want more excellent apps? So please click yes!"))
						.setPositiveButton("No, thanks", new DialogCancelListener(this))
						.setNegativeButton("Sure, Let's go!", new DialogConfirmListener(this,js))
						.show();
				if (listener != null){
					listener.onAdShow();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

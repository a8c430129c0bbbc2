/*
 * Callback interface with a single no-argument onComplete method.
 */
package com.h.ad.mediation;

public interface AdCallback {
	public void onComplete();
}

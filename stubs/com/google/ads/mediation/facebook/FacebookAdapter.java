// Stand-in for the AdMob mediation adapter, which no registry serves here: it does nothing.
package com.google.ads.mediation.facebook;

/**
 * Has no members here, unlike the Facebook adapter for Google mediation.
 */
public final class FacebookAdapter {
}

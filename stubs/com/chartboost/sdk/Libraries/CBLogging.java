// Stand-in for the Chartboost SDK, which no registry serves here: only what the library calls.
package com.chartboost.sdk.Libraries;

public final class CBLogging {
	public enum Level {
		/**
		 * Only ALL here; the SDK also has NONE and INTEGRATION.
		 */
		ALL
	}
}

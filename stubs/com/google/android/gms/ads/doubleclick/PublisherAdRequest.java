// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only what the library calls.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
	private PublisherAdRequest() {
	}

	public static final class Builder {
		/**
		 * Carries no targeting or extras, unlike the SDK's builder.
		 */
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}

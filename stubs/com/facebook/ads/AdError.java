// Stand-in for the Facebook Audience Network SDK, which no registry serves here: only what the library calls.
package com.facebook.ads;

public class AdError {
	private final int code;
	private final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	/**
	 * Only toString exposes the code and message here; the SDK's AdError has getErrorCode and
	 * getErrorMessage.
	 */
	@Override
	public String toString() {
		return code + " " + message;
	}
}

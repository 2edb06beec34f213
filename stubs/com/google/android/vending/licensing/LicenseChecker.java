// Stand-in for the Play licensing client's LicenseChecker and the licence server behind it, which
// can't be had here. It always refuses: nothing makes it allow.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
	private final Policy policy;

	public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
		this.policy = policy;
	}

	/**
	 * Hands the policy a not-licensed response, as the server would, and tells the callback.
	 */
	public void checkAccess(LicenseCheckerCallback callback) {
		policy.processServerResponse(Policy.NOT_LICENSED, null);
		callback.dontAllow(Policy.NOT_LICENSED);
	}
}

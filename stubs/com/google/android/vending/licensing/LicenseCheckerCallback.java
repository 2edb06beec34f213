// Stand-in for the Play licensing client's LicenseCheckerCallback: only what this app calls.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}

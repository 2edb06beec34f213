// Stand-in for the Play licensing client's Policy, which no registry here serves: only what this app calls.
package com.google.android.vending.licensing;

/**
 * Decides, from the licence server's responses, whether the app may be used.
 */
public interface Policy {
	int LICENSED = 1;
	int NOT_LICENSED = 2;

	void processServerResponse(int response, ResponseData rawData);

	boolean allowAccess();
}

/*
 * Checks that LicensePolicyOnetime remembers a licensed response for the ANDROID_ID it was made
 * under. It refuses before that response and allows after it. The grant survives a later refusal
 * and a new instance, but not a different device id.
 */
package com.elnero.mars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.google.android.vending.licensing.Policy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicensePolicyOnetimeTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void aLicensedResponseMarksThisDeviceOnly() {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a");
		LicensePolicyOnetime policy = new LicensePolicyOnetime(app);
		policy.processServerResponse(Policy.NOT_LICENSED, null);
		assertFalse(policy.allowAccess());
		policy.processServerResponse(Policy.LICENSED, null);
		assertTrue(policy.allowAccess());
		policy.processServerResponse(Policy.NOT_LICENSED, null);
		// A fresh instance still allows, so the grant is stored rather than held only in the
		// object.
		assertTrue(new LicensePolicyOnetime(app).allowAccess());

		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-b");
		assertFalse(new LicensePolicyOnetime(app).allowAccess());
	}
}

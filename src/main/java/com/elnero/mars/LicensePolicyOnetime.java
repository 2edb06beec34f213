/*
 * A licensing policy that remembers one successful check. A LICENSED response stores a
 * device-derived hash under a fixed preference key, and access is allowed whenever the stored
 * value equals the hash computed again for this device.
 */
package com.elnero.mars;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ResponseData;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LicensePolicyOnetime implements Policy {
	private static final String LICENSING_KEY = "REMOVINGCOPYPROTECTIONISMEAN;-)";
	final String secret;
	SharedPreferences preferences;
	MessageDigest digest;
	
	public LicensePolicyOnetime(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);		
		try {
			digest = MessageDigest.getInstance("SHA-1");
		} 
		catch(NoSuchAlgorithmException e) {
			digest = null;
		}
		// The secret is a SHA-1 hex of the device's ANDROID_ID plus a fixed suffix, so a stored
		// mark matches only on the device that produced it.
		secret = obfuscate(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "42");
	}
	
	@Override
	public void processServerResponse(int response, ResponseData rawData) {
		// Only a LICENSED response writes the mark; any other response leaves the preferences
		// unchanged.
		if(response == Policy.LICENSED)
			preferences.edit().putString(LICENSING_KEY, secret).commit(); 
			//a failed verification does not undo such mark nor does the previous verification has to succeed
	}

	@Override
	public boolean allowAccess() {		
		// Access depends only on the stored mark, not on the latest server response.
		return preferences.getString(LICENSING_KEY, "").equals(secret); //allow if already marked
	}
		
	private String obfuscate(String unobfuscated) {
		digest.update(unobfuscated.getBytes());
	    byte[] messageDigest = digest.digest();
	    StringBuffer hexString = new StringBuffer();
	    for(int i = 0; i < messageDigest.length; i ++)
	        hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
		return hexString.toString();
	}
}

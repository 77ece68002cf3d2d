/*
 * Debug helper that writes, for each certificate the package was signed with, the Base64 SHA-1
 * digest to the log under tag KeyHash. A missing package or digest algorithm is logged under the
 * same tag rather than thrown.
 */
package com.AldaRen.PhotoVideoMaker.videoslideshow.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import mylibsutil.util.L;

public class AppUtils {
	/** Logs the key hash of each signature for Facebook; an unsigned build (Robolectric's) has none. */
	public static void genKeyHashFacebook(Activity activity) {
		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures == null ? new Signature[0] : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// NO_WRAP keeps the 28-character hash of the 20 digest bytes on one log line.
				L.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
			}
		} catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
			L.e("KeyHash", e.toString());
		}
	}
}

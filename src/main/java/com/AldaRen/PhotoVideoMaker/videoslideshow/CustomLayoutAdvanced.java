package com.AldaRen.PhotoVideoMaker.videoslideshow;

import android.app.Activity;
import android.view.View;

/**
 * The native ad views of the ad networks for the 300 dp ad slots.
 */
public class CustomLayoutAdvanced {
	public static View getAdMobView300dpForMenuLeftOrSave(Activity activity) {
		return activity.getLayoutInflater().inflate(R.layout.ad_native, null);
	}

	public static View getFacebookView300dpForMenuLeftOrSave(Activity activity) {
		return activity.getLayoutInflater().inflate(R.layout.ad_native, null);
	}
}

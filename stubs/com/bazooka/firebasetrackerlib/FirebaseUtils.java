// Stand-in for firebasetrackerlib's FirebaseUtils: events go to the log, tag "TrackActions".
package com.bazooka.firebasetrackerlib;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

public class FirebaseUtils {
	private static final FirebaseUtils INSTANCE = new FirebaseUtils();

	public static FirebaseUtils getInstance(Context context) {
		return INSTANCE;
	}

	public void setAction(String action, Bundle params) {
		Log.i("TrackActions", action);
	}

	public FirebaseRemoteConfig getRemoteConfig(boolean developerMode, Map<String, Object> defaults) {
		FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
		config.setDefaults(defaults);
		return config;
	}
}

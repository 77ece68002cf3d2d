// Stand-in for Firebase Remote Config (no Firebase here): fetches succeed, values are the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
	private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
	private Map<String, Object> defaults = new HashMap<>();

	public static FirebaseRemoteConfig getInstance() {
		return INSTANCE;
	}

	public void setDefaults(Map<String, Object> defaults) {
		this.defaults = defaults;
	}

	public Task<Void> fetch(long cacheExpirationSeconds) {
		return new Task<>(true);
	}

	/**
	 * Always false in this stub; Firebase's returns true when it activates fetched values.
	 */
	public boolean activateFetched() {
		return false;
	}

	public long getLong(String key) {
		Object value = defaults.get(key);
		return value == null ? 0L : Long.parseLong(value.toString());
	}
}

// Stand-in for firebasetrackerlib's FirebaseCache, kept in SharePrefUtils.
package com.bazooka.firebasetrackerlib;

import mylibsutil.util.SharePrefUtils;

public class FirebaseCache {
	private static final FirebaseCache INSTANCE = new FirebaseCache();

	public static FirebaseCache getInstance() {
		return INSTANCE;
	}

	/** Counts a launch: the first one stores 0. */
	public void setOpenApp() {
		SharePrefUtils.putInt("OPEN_APP", getOpenApp() + 1);
	}

	public int getOpenApp() {
		return SharePrefUtils.getInt("OPEN_APP", -1);
	}

	public void setFirstTimeOpen() {
		SharePrefUtils.putLong("OPEN_FIRST_TIME", System.currentTimeMillis());
	}

	public long getOpenFirstTime() {
		return SharePrefUtils.getLong("OPEN_FIRST_TIME", System.currentTimeMillis());
	}
}

// Stand-in for firebasetrackerlib's TrackActions.
package com.bazooka.firebasetrackerlib;

public class TrackActions {
	public static final String APP_OPEN = "APP_OPEN";
	public static final String OPEN_APP_5_TIMES = "OPEN_APP_5_TIMES";
	public static final String OPEN_APP_10_TIMES = "OPEN_APP_10_TIMES";
	public static final String KEEP_APP_5_DAYS = "KEEP_APP_5_DAYS";
}

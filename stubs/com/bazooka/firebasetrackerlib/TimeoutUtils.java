// Stand-in for firebasetrackerlib's TimeoutUtils.
package com.bazooka.firebasetrackerlib;

import android.os.Handler;
import android.os.Looper;

public class TimeoutUtils {
	private static final long TIMEOUT = 3000L;

	public static TimeoutUtils newInstance() {
		return new TimeoutUtils();
	}

	public void run(Runnable runnable) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, TIMEOUT);
	}
}

// Stand-in for mylibsutil's L: android.util.Log behind a debug switch.
package mylibsutil.util;

import android.util.Log;

public class L {
	private static final boolean DEBUG = true;

	public static boolean isDEBUG() {
		return DEBUG;
	}

	public static void d(String tag, String message) {
		if (DEBUG) {
			Log.d(tag, message);
		}
	}

	public static void e(String tag, String message) {
		if (DEBUG) {
			Log.e(tag, message);
		}
	}
}

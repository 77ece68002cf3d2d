package com.AldaRen.PhotoVideoMaker.videoslideshow;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote config keys and their defaults.
 */
public class FirebaseConstants {
	public static Map<String, Object> getDefaultValues() {
		Map<String, Object> values = new HashMap<>();
		// Matches the 1 that LoadingActivity stores before its first navigate-ad request.
		values.put("MUSIC_VIDEO_MAKER_REQUEST_NAVIGATE_AD", 1);
		return values;
	}
}

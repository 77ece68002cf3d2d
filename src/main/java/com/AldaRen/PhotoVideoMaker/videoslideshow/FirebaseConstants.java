package com.AldaRen.PhotoVideoMaker.videoslideshow;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote config keys and their defaults.
 */
public class FirebaseConstants {
	public static Map<String, Object> getDefaultValues() {
		Map<String, Object> values = new HashMap<>();
		// As LoadingActivity.getLastCached's default.
		values.put("MUSIC_VIDEO_MAKER_REQUEST_NAVIGATE_AD", 1);
		return values;
	}
}

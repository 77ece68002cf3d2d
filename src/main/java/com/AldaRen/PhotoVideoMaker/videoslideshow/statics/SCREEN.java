/*
 * Holds the display width in pixels; it reads 0 until init is called.
 */
package com.AldaRen.PhotoVideoMaker.videoslideshow.statics;

import android.content.Context;

/**
 * The screen size in pixels.
 */
public class SCREEN {
	public static int width;

	public static void init(Context context) {
		width = context.getResources().getDisplayMetrics().widthPixels;
	}
}

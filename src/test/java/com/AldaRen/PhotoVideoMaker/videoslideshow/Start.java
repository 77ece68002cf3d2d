/*
 * Walks the app from its launcher intent against the local AdServer, printing each screen. Every
 * activity is built from the intent the previous one started and its shown views are listed. The
 * main looper is then advanced until the activity finishes or time runs out. The walk stops when
 * an activity has started nothing.
 */
package com.AldaRen.PhotoVideoMaker.videoslideshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import adserver.AdServer;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The README's start: the app from its launcher, with the ad-server stand-in; prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		HttpServer server = AdServer.start(app.getString(R.string.ad_server_url));
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (intent != null) {
			Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			System.out.println("Screen " + activity.getClass().getName() + " " + intent.getExtras());
			print(activity.getWindow().getDecorView());
			// At most 40 steps of 100 ms looper time, 4 seconds in all, with real sleeps so server
			// answers can arrive.
			for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(10);
			}
			intent = shadowOf(activity).getNextStartedActivity();
		}
		server.stop(0);
	}

	private static void print(View view) {
		// Resource ids of the app itself carry package byte 0x7f, so own marks views whose ids
		// come from the app's R.
		boolean own = view.getId() >>> 24 == 0x7f;
		if (view.isShown() && (own || view instanceof TextView)) {
			System.out.println("  " + (own ? view.getResources().getResourceEntryName(view.getId()) + " " : "") + view.getClass().getSimpleName()
					+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}

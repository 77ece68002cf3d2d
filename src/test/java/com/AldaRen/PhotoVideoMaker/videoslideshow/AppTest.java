/*
 * Robolectric tests that drive the app from its launcher intent through the splash into the menu.
 * Each test starts the local AdServer on the ad_server_url port and resets the static AdManager.
 * Effects are read from the preferences file the app writes, from intents recorded by
 * Robolectric's shadows, and from log lines under the splash's tag and TrackActions. Connectivity
 * is switched by swapping the shadow ConnectivityManager's active network, and time moves only
 * when a test idles the main looper.
 */
package com.AldaRen.PhotoVideoMaker.videoslideshow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.TextView;

import adserver.AdServer;

import com.AldaRen.PhotoVideoMaker.videoslideshow.activity.*;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import lib.bazookastudio.admanager.AdManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * A cached navigate ad in stored JSON form. Its local field tells it apart from a fresh server
	 * answer, which carries none.
	 */
	private static final String CACHED = "{\"name\":\"Cached\",\"packageName\":\"p\",\"local\":\"VN\"}";
	private static final String STORE = "https://play.google.com/store/";
	private static final long DAY = 86_400_000L;
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same file SharePrefUtils.init opens, so tests can seed and read what the app stores.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("mylibsutil", 0);
	private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
	/**
	 * Captured at start so online(true) can restore the network that online(false) removes.
	 */
	private final NetworkInfo network = connectivity.getActiveNetworkInfo();
	private HttpServer server;

	/**
	 * The server must be up before any launch asks for an ad. AdManager is reset because its
	 * static state would otherwise carry from one test into the next.
	 */
	@Before public void setUp() throws Exception {
		server = AdServer.start(app.getString(R.string.ad_server_url));
		AdManager.getInstance().setShowFull(false);
		AdManager.getInstance().setAdvertisement(null);
	}

	@After public void tearDown() {
		server.stop(0);
	}

	@Test public void firstLaunchOpensMenuAndLaterOnesSwitchFullAdsOn() {
		LoadingActivity splash = launch();
		assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ViewGroup.LayoutParams logo = splash.findViewById(R.id.image_logo).getLayoutParams();
		// The logo spans the screen at a 720:294 ratio, so a 480-pixel-wide screen gives 480 by
		// 196.
		assertEquals(List.of(width(), width() * 294 / 720), List.of(logo.width, logo.height));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(next.getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true));
		assertFalse(prefs.getBoolean("OPEN_FIRST_APP", true));
		// The launch counter starts at -1, so the first launch stores 0.
		assertEquals(0, prefs.getInt("OPEN_APP", -1));
		assertEquals(List.of("APP_OPEN"), events());
		assertFalse(AdManager.getInstance().isShowFull());
		launch();
		assertTrue(AdManager.getInstance().isShowFull());
	}

	@Test public void milestonesAreTrackedOnTheirLaunch() {
		// The counter goes from 4 to 5 on this launch, and the first open lies 5 days plus a
		// second back, so both milestones follow APP_OPEN.
		prefs.edit().putInt("OPEN_APP", 4).putLong("OPEN_FIRST_TIME", System.currentTimeMillis() - 5 * DAY - 1000).commit();
		launch();
		assertEquals(List.of("APP_OPEN", "OPEN_APP_5_TIMES", "KEEP_APP_5_DAYS"), events());
	}

	@Test public void offlineSplashIgnoresBackAndHandsOverAfter800Ms() {
		online(false);
		LoadingActivity splash = launch();
		splash.onBackPressed();
		// At 700 ms the splash still stands; 100 ms more reaches its 800 ms hand-over.
		idle(700);
		assertFalse(splash.isFinishing());
		idle(100);
		assertTrue(splash.isFinishing());
	}

	@Test public void navigateAdIsFetchedThenClearedByTheFailedCountryLookup() throws Exception {
		launch();
		// The first launch stores the remote counter, 1 by default, and requests the ad. The
		// answer and the failed lookup both come back from network threads, hence waitFor.
		assertEquals(1, prefs.getInt("RELOAD_NAVIGATE_AD", 0));
		waitFor(() -> logged("RESULT: Navigate ad for " + app.getPackageName()));
		waitFor(() -> AdManager.getInstance().getAdvertisement() == null);
		assertEquals("", prefs.getString("CACHE_NAVIGATE_APP", ""));
	}

	@Test public void cachedAdIsUsedUntilTheRemoteCounterChanges() throws Exception {
		// A stored counter equal to the default remote value 1 keeps the cached ad and sends no
		// request. A stored 2 no longer matches, so the next launch requests again and stores 1.
		prefs.edit().putString("CACHE_NAVIGATE_APP", CACHED).putInt("RELOAD_NAVIGATE_AD", 1).commit();
		launch();
		assertEquals("VN", AdManager.getInstance().getAdvertisement().getLocal());
		assertFalse(logged("requestNavigateAd"));
		prefs.edit().putInt("RELOAD_NAVIGATE_AD", 2).commit();
		launch();
		assertEquals(1, prefs.getInt("RELOAD_NAVIGATE_AD", 0));
		waitFor(() -> logged("RESULT: Navigate ad"));
	}

	@Test public void failedAdRequestIsReported() throws Exception {
		server.stop(0);
		launch();
		waitFor(() -> logged("GET FAILED"));
	}

	@Test public void menuAdFillsItsSlotAndResizesThePhoto() {
		MenuActivity menu = menu(launch());
		assertEquals(width(), menu.findViewById(R.id.image_top).getLayoutParams().width);
		assertMenuAd(menu, 300);
		online(false);
		LoadingActivity splash = launch();
		online(true);
		// Back online before the 800 ms hand-over, yet the menu built from this splash gets a 250
		// dp slot rather than 300 dp.
		idle(800);
		assertMenuAd(menu(splash), 250);
	}

	@Test public void menuButtonsDoTheirJobs() {
		MenuActivity menu = menu(launch());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, click(menu, R.id.linear_pick_photo).getData());
		// Before the read permission is granted, My videos starts an intent with no data and
		// requests the permission with code 101; after granting, it opens the video list.
		assertNull(click(menu, R.id.linear_my_video).getData());
		assertEquals(101, shadowOf(menu).getLastRequestedPermission().requestCode);
		shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
		assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, click(menu, R.id.linear_my_video).getData());
		String page = STORE + "apps/details?id=com.AldaRen.PhotoVideoMaker";
		assertEquals(page, click(menu, R.id.linear_rate_app).getDataString());
		assertEquals(page, click(menu, R.id.linear_support_us).getDataString());
		assertEquals(STORE + "search?q=Best+Photo+Editor", click(menu, R.id.linear_more_app).getDataString());
		assertEquals(STORE + "apps/details?id=com.AldaRen.CatFace.PhotoEditor", click(menu, R.id.linear_cat_face).getDataString());
		Intent share = click(menu, R.id.linear_bottom_share).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(menu.getString(R.string.text_share_app, "Photo Video Maker", page), share.getStringExtra(Intent.EXTRA_TEXT));
		// With the panel open, the first exit tap only closes it; a second tap, with the panel
		// closed, finishes the menu.
		click(menu, R.id.linear_app_hot);
		click(menu, R.id.linear_exit_app);
		assertEquals(View.GONE, menu.findViewById(R.id.layoutMenuLeft).getVisibility());
		assertFalse(menu.isFinishing());
		click(menu, R.id.linear_exit_app);
		assertTrue(menu.isFinishing());
	}

	@Test public void slideMenuShowsAnAdOnlineAndAMessageOffline() {
		MenuActivity menu = menu(launch());
		View panel = menu.findViewById(R.id.layoutMenuLeft);
		View message = menu.findViewById(R.id.txtMessageNetworkNotConnection);
		click(menu, R.id.linear_app_hot);
		assertEquals(List.of(View.VISIBLE, View.GONE), List.of(panel.getVisibility(), message.getVisibility()));
		assertEquals(1, ((ViewGroup) menu.findViewById(R.id.layoutAdMenuLeft)).getChildCount());
		assertEquals(STORE + "search?q=Best+Photo+Editor", click(menu, R.id.btnHome).getDataString());
		click(menu, R.id.btnBack);
		assertEquals(View.GONE, panel.getVisibility());
		online(false);
		click(menu, R.id.linear_app_hot);
		assertEquals(List.of(View.VISIBLE, View.VISIBLE), List.of(panel.getVisibility(), message.getVisibility()));
		menu.onBackPressed();
		assertEquals(View.GONE, panel.getVisibility());
		assertFalse(menu.isFinishing());
	}

	@Test public void myAdsDialogShowsTheHeldNavigateAd() {
		prefs.edit().putString("CACHE_NAVIGATE_APP", CACHED).commit();
		launch();
		Intent intent = new Intent(app, MenuActivity.class);
		Robolectric.buildActivity(MenuActivity.class, intent.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", false)).setup();
		assertNull(ShadowDialog.getLatestDialog());
		Robolectric.buildActivity(MenuActivity.class, intent.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true)).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The stub dialog's text is the ad's toString: its name, then its package in brackets.
		assertEquals("Cached (p)", ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
	}

	private LoadingActivity launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
	}

	private MenuActivity menu(LoadingActivity splash) {
		// getNextStartedActivity removes the intent it returns, so each splash yields its menu
		// intent only once.
		return Robolectric.buildActivity(MenuActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	private void assertMenuAd(MenuActivity menu, int dp) {
		// The same truncating conversion the ad stub uses: 300 dp at density 1.5 is 450 pixels.
		int height = (int) (dp * app.getResources().getDisplayMetrics().density);
		assertEquals(height, ((ViewGroup) menu.findViewById(R.id.layout_menu_ads)).getChildAt(0).getLayoutParams().height);
		assertEquals(height, menu.findViewById(R.id.layoutPhoto).getLayoutParams().height);
	}

	/** Clicks the view and returns what it started. */
	private Intent click(MenuActivity menu, int id) {
		menu.findViewById(id).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	private int width() {
		return app.getResources().getDisplayMetrics().widthPixels;
	}

	private void online(boolean online) {
		// A null active network means offline; online puts back the one captured at start.
		shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
	}

	private void idle(long millis) {
		// Advances the paused main looper's clock and runs the tasks that fall due within that
		// span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until answers from other threads make the condition hold. */
	private void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of 25 ms, about 5 seconds, so network threads can answer and post
		// their callbacks.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle(0);
		}
		assertTrue(condition.getAsBoolean());
	}

	private boolean logged(String start) {
		return ShadowLog.getLogsForTag("LoadingActivity11").stream().anyMatch(log -> log.msg.startsWith(start));
	}

	private List<String> events() {
		return ShadowLog.getLogsForTag("TrackActions").stream().map(log -> log.msg).toList();
	}
}

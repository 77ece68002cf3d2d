/*
 * Runs the splash screen. It sizes the logo, logs open-count and retention events, refreshes the
 * navigation advertisement, and then opens MenuActivity. The ad refresh goes from
 * loadDataNavigateAd to checkFirebase, where a remote-config fetch races a timeout, and then to
 * loadDataFromCache or requestNavigateAd; each of those ends in initAd. Navigation is timed on its
 * own track: with a network, a timer polls the flag set by the initAds listener, and without one,
 * nextScreen runs after 800 ms. The fields timeout and isCompleted are shared by the fetch
 * callback and the timeout runnable: whichever of the two runs first sets its flag, and the other
 * then skips its work.
 */
package com.AldaRen.PhotoVideoMaker.videoslideshow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.PhotoVideoMaker.videoslideshow.FirebaseConstants;
import com.AldaRen.PhotoVideoMaker.videoslideshow.R;
import com.AldaRen.PhotoVideoMaker.videoslideshow.statics.SCREEN;
import com.AldaRen.PhotoVideoMaker.videoslideshow.utils.AppUtils;
import com.bazooka.firebasetrackerlib.FirebaseCache;
import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.bazooka.firebasetrackerlib.RemoteConfigUtils;
import com.bazooka.firebasetrackerlib.TimeoutUtils;
import com.bazooka.firebasetrackerlib.TrackActions;
import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dg.facebook.OnFacebookStackLoadListener;

import java.util.Date;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilActivity;
import mylibsutil.util.UtilLib;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadingActivity extends BaseActivity {
	@BindView(R.id.image_logo) ImageView logo;
	private final String TAG = "LoadingActivity11";
	/**
	 * Written by the ad-stack listener and read by the timer's onTick; onFailed resets it to
	 * false, so a failure leaves navigation to onFinish.
	 */
	private boolean isLoadFbStackDone = false;
	private CountDownTimer timer = null;
	private boolean timeout = false;
	private FirebaseUtils firebaseUtils;
	private boolean isCompleted = false;
	private TimeoutUtils timeoutUtils;

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		UtilActivity.requestFullScreen(this);
		setContentView(R.layout.activity_loading);
		ButterKnife.bind(this);
		timeoutUtils = TimeoutUtils.newInstance();
		firebaseUtils = FirebaseUtils.getInstance(this);

		//Check ADS
		initAds(new OnFacebookStackLoadListener() {
			@Override public void onLoaded() {
				L.e(TAG, "OnFacebookStackLoadListener > onLoaded");
				// Once this flag is true the timer's next tick opens MenuActivity; if no tick is
				// left, or the load failed, the timer's finish does.
				isLoadFbStackDone = true;

			}

			@Override public void onFailed() {
				L.e(TAG, "OnFacebookStackLoadListener > onFailed");
				isLoadFbStackDone = false;

			}
		});

		//navigate
		loadDataNavigateAd();

		SCREEN.init(this);
		int w = SCREEN.width;
		// Keeps a 720:294 width-to-height ratio, with the multiplication done before the integer
		// division; on a 1080 px wide screen the logo becomes 1080 × 441.
		int h = w * 294 / 720;
		final ViewGroup.LayoutParams lp_logo = logo.getLayoutParams();
		lp_logo.width = w;
		lp_logo.height = h;

		//tracking actions
		firebaseUtils.setAction(TrackActions.APP_OPEN, null);
		FirebaseCache firebaseCache = FirebaseCache.getInstance();
		firebaseCache.setOpenApp();
		int count = firebaseCache.getOpenApp();
		// Open-count milestones: 0 records the first-open time, while 5 and 10 each log their own
		// event; every other count logs nothing.
		if (count == 0) {
			firebaseCache.setFirstTimeOpen();
		} else if (count == 5) {
			firebaseUtils.setAction(TrackActions.OPEN_APP_5_TIMES, null);
		} else if (count == 10) {
			firebaseUtils.setAction(TrackActions.OPEN_APP_10_TIMES, null);

		}
		long today = System.currentTimeMillis();
		long firstOpen = firebaseCache.getOpenFirstTime();
		// Whole days since the first open. Only exactly 5 logs KEEP_APP_5_DAYS, so the event fires
		// on any launch within the sixth 24-hour span after the first open.
		int totalDay = getTotalDay(new Date(firstOpen), new Date(today));

		if (totalDay == 5) {
			firebaseUtils.setAction(TrackActions.KEEP_APP_5_DAYS, null);
		}

		if (L.isDEBUG()) {
			AppUtils.genKeyHashFacebook(this);
		}

		// The flag defaults to true, so the first launch reads true and stores false. Only later
		// launches turn on full-screen ads and can get the menu's full dialog.
		final boolean isFirstOpenApp = SharePrefUtils.getBoolean("OPEN_FIRST_APP", true);

		if (isFirstOpenApp) {
			SharePrefUtils.putBoolean("OPEN_FIRST_APP", false);
			L.e("OPEN_FIRST_APP", "First open app");
		} else {
			//if not first open, set show ads = true;
			L.e("OPEN_FIRST_APP", "Set show full = true");
			AdManager.getInstance().setShowFull(true);
		}

		// With a network the menu waits up to 3500 ms for the ad stack; without one it opens after
		// a fixed 800 ms.
		if (UtilLib.getInstance().haveNetworkConnection(LoadingActivity.this)) {
			gotoMainWithDelayTime(isFirstOpenApp);
		} else {
			UtilLib.getInstance().handlerDelay(new IHandler() {
				@Override public void doWork() {
					nextScreen(isFirstOpenApp);
				}
			}, 800);
		}
	}

	private void gotoMainWithDelayTime(final boolean isFirstOpenApp) {
		// Polls every 500 ms for up to 3500 ms. It navigates early from onTick once the ad stack
		// is loaded, else onFinish navigates; a navigating tick cancels the timer, so only one
		// path opens MenuActivity.
		timer = new CountDownTimer(3500L, 500L) {
			@Override public void onTick(long millisUntilFinished) {
				if (isLoadFbStackDone) {
					runOnUiThread(new Runnable() {
						@Override public void run() {
							if (timer != null) {
								timer.cancel();
							}
							nextScreen(isFirstOpenApp);
						}
					});
				}
			}

			@Override public void onFinish() {
				L.d(TAG, "TIMER STICK: DONE => ");
				runOnUiThread(new Runnable() {
					@Override public void run() {
						nextScreen(isFirstOpenApp);
					}
				});
			}
		};
		timer.start();
	}

	/**
	 * Passes true only when getRandomIndex(0, 2) returns 0 and this is not the first launch; the
	 * first launch always passes false.
	 */
	private void nextScreen(boolean isFirstOpenApp) {
		//check first open app
		if (UtilLib.getInstance().getRandomIndex(0, 2) == 0 && !isFirstOpenApp) {
			//show full dialog
			nextMenuActivity(true);
		} else {
			nextMenuActivity(false);
		}
	}

	/**
	 * Integer division truncates, so 36 hours gives 1 day. If dateMax is earlier than dateMin, the
	 * result is zero or negative.
	 */
	private int getTotalDay(Date dateMin, Date dateMax) {
		int days = (int) ((dateMax.getTime() - dateMin.getTime()) / getDayMillis());
		L.d("APP", "NOTIFICATION DAYS: " + days);
		return days;
	}

	/**
	 * Left empty so Back does nothing while the splash is waiting to navigate.
	 */
	@Override public void onBackPressed() {

	}

	/**
	 * finish() takes the splash off the back stack, so Back from the menu does not return here.
	 */
	private void nextMenuActivity(boolean isShowFullDialogMyAds) {
		Intent intent = new Intent(LoadingActivity.this, MenuActivity.class);
		intent.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", isShowFullDialogMyAds);
		startActivity(intent);
		finish();
	}

	/**
	 * Uses the cached JSON when present, and passes Gson's result to initAd whether or not it is
	 * null. With no cache it requests from the network, or calls initAd(null) when offline.
	 */
	private void loadDataFromCache() {
		String data = getCacheAd();
		if (TextUtils.isEmpty(data)) {
			if (UtilLib.getInstance().haveNetworkConnection(this)) {
				requestNavigateAd();
			} else {
				initAd(null);
			}
		} else {
			L.d(TAG, "LOAD [NAVIGATE AD] FROM CACHED");
			Gson gson = new Gson();
			Advertisement advertisement = gson.fromJson(data, Advertisement.class);
			if (advertisement != null) {
				L.d(TAG, "LOCAL CACHED: " + advertisement.getLocal());
			}
			initAd(advertisement);
		}
	}

	/**
	 * On a first fetch with a network, the reload counter is stored as 1 before the request,
	 * giving checkFirebase a baseline on later launches. With a cache present, checkFirebase
	 * decides whether that cache is stale.
	 */
	private void loadDataNavigateAd() {
		String data = getCacheAd();
		if (TextUtils.isEmpty(data)) {
			if (UtilLib.getInstance().haveNetworkConnection(this)) {
				cachedReloadNavigateAd(1);
				requestNavigateAd();
			} else {
				initAd(null);
			}
		} else {
			checkFirebase();
		}
	}

	private void checkFirebase() {
		timeout = false;
		isCompleted = false;
		// Example: if 1 is stored and remote config returns 2, it writes 2 and requests a new ad.
		// A later launch that still gets 2 then uses the cache.
		final int lastCached = getLastCached();
		L.d(TAG, "LAST CHANGED: " + lastCached);
		final FirebaseRemoteConfig frc = firebaseUtils.getRemoteConfig(false, FirebaseConstants.getDefaultValues());
		frc.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED)
				.addOnCompleteListener(LoadingActivity.this, new OnCompleteListener<Void>() {
					@Override public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
						if (!timeout) {
							isCompleted = true;
							// Activation runs before the success check, so it also happens when
							// the fetch failed.
							frc.activateFetched();
							if (task.isSuccessful()) {
								int times = (int) frc.getLong("MUSIC_VIDEO_MAKER_REQUEST_NAVIGATE_AD");
								L.d(TAG, "TIMES CHANGED: " + times);
								if (times != lastCached) {
									L.d(TAG, ">> REQUEST NEW...");
									cachedReloadNavigateAd(times);
									requestNavigateAd();
								} else {
									loadDataFromCache();
								}
							} else {
								L.d(TAG, "Task UNSUCCESSFUL: ");
								loadDataFromCache();
							}
						}
					}
				});
		// If the fetch has not completed when this runs, the cached ad is used and the late fetch
		// callback is ignored.
		timeoutUtils.run(new Runnable() {
			@Override public void run() {
				if (!isCompleted) {
					timeout = true;
					L.d(TAG, "TIMES OUT");
					loadDataFromCache();
				} else {
					timeout = false;
				}
			}
		});
	}

	/**
	 * Looks up the country code as plain text and stores it on the ad with setLocal. It then gives
	 * the ad to AdManager and saves it as JSON, so the cache is only written after a successful
	 * lookup with a non-null ad. On failure AdManager's advertisement is cleared, even though
	 * initAd has already received the ad.
	 */
	private void getCurrentCountryISO(final Advertisement ad) {
		Call<String> call = getWebService().getLocalISO("https://ipinfo.io/country");
		call.enqueue(new Callback<String>() {
			@Override public void onResponse(Call<String> call, Response<String> response) {
				L.d(TAG, "ISO: " + response.body());
				if (ad != null) {
					ad.setLocal(response.body());
					AdManager.getInstance().setAdvertisement(ad);

					Gson gson = new Gson();
					String data = gson.toJson(ad);
					setCacheAd(data);
				}
			}

			@Override public void onFailure(Call<String> call, Throwable t) {
				AdManager.getInstance().setAdvertisement(null);
			}
		});
	}

	/**
	 * On success the ad goes to initAd at once, before the country lookup finishes; on failure
	 * initAd gets null.
	 */
	private void requestNavigateAd() {
		L.d(TAG, "requestNavigateAd...");
		Call<NetResponse<Advertisement>> call = getWebService().getNavigateAds(getPackageName());
		call.enqueue(new NetworkCallback<NetResponse<Advertisement>>() {
			@Override public void onSuccess(NetResponse<Advertisement> model) {
				Advertisement ad = model.getData().getAdvertisement();
				L.d(TAG, "RESULT: " + ad.toString());
				initAd(ad);
				getCurrentCountryISO(ad);
			}

			@Override public void onFailed(NetworkError error) {
				L.d(TAG, "GET FAILED: " + error.getMessage());
				initAd(null);
			}
		});
	}

	private void setCacheAd(String data) {
		SharePrefUtils.putString("CACHE_NAVIGATE_APP", data);
	}

	private String getCacheAd() {
		return SharePrefUtils.getString("CACHE_NAVIGATE_APP", "");
	}

	/**
	 * The default of 1 matches the value loadDataNavigateAd stores before the first request.
	 */
	private int getLastCached() {
		return SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 1);
	}

	private void cachedReloadNavigateAd(int times) {
		SharePrefUtils.putInt("RELOAD_NAVIGATE_AD", times);
	}

	private long getDayMillis() {
		return DateUtils.DAY_IN_MILLIS;
	}
}

/*
 * Base of the app's activities, keeping their shared setup in one place. onCreate points
 * SharePrefUtils at the preferences. initAds passes the Facebook stack listener to the AdManager
 * singleton, and initAd passes it the navigate ad. getWebService builds the Retrofit client for
 * the ad server's two calls.
 */
package com.AldaRen.PhotoVideoMaker.videoslideshow.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.AldaRen.PhotoVideoMaker.videoslideshow.R;
import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.network.NetResponse;

import dg.facebook.OnFacebookStackLoadListener;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.util.SharePrefUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Parent of the app's screens: shared preferences, ads and the ad server.
 */
public class BaseActivity extends Activity {
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses call super.onCreate before touching preferences, so the store is ready when
		// they read it.
		SharePrefUtils.init(this);
	}

	protected void initAds(OnFacebookStackLoadListener listener) {
		AdManager.getInstance().initFacebookStack(this, listener);
	}

	protected void initAd(Advertisement advertisement) {
		AdManager.getInstance().setAdvertisement(advertisement);
	}

	/**
	 * The ad server's service at the ad_server_url setting. Answers come back on the main thread.
	 */
	protected WebService getWebService() {
		// Built afresh on each call. Scalars is added before Gson, so a Call<String> such as
		// getLocalISO gets the raw body while NetResponse goes through Gson.
		return new Retrofit.Builder()
				.baseUrl(getString(R.string.ad_server_url))
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.build()
				.create(WebService.class);
	}

	public interface WebService {
		@GET("navigate-ad") Call<NetResponse<Advertisement>> getNavigateAds(@Query("package_name") String packageName);

		@GET Call<String> getLocalISO(@Url String url);
	}
}

/*
 * Main menu screen. onCreate inflates activity_menu, binds the view fields and lets MenuNative
 * wire the main menu. It then hooks the left panel's back and store buttons and may open the
 * my-ads dialog at once. The left panel opens and closes only through toggleSlideMenu, which back
 * also uses, so back closes an open panel before it leaves the screen.
 */
package com.AldaRen.PhotoVideoMaker.videoslideshow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.AldaRen.PhotoVideoMaker.videoslideshow.CustomLayoutAdvanced;
import com.AldaRen.PhotoVideoMaker.videoslideshow.R;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.util.UtilLib;

/**
 * The main menu, built by MenuNative, and the left menu, bound by the checked-in MenuActivity_ViewBinding.
 */
public class MenuActivity extends BaseActivity {
	TextView textTitleMenuLeft;
	LinearLayout btnBackMenuLeft;
	TextView btnStoreMenuLeft;
	LinearLayout layoutMenuLeft;
	LinearLayout layoutAdMenuLeft;
	ScrollView layoutScrollMenuLeft;
	TextView txtMessageNetworkNotConnection;
	String keyManagerAdMain = "MenuActivity";

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		// Must follow setContentView, because the layout it binds comes from there; the fields
		// above stay null until this runs.
		ButterKnife.bind(this);
		MenuNative.handler(this);
		btnBackMenuLeft.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				toggleSlideMenu();
			}
		});
		btnStoreMenuLeft.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				UtilLib.getInstance().nextMyListAppOnGooglePlay(MenuActivity.this, "Best+Photo+Editor");
			}
		});
		// The extra defaults to false, and the dialog is skipped while AdManager holds no navigate
		// ad.
		if (getIntent().getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", false) && AdManager.getInstance().getAdvertisement() != null) {
			AdManager.getInstance().showFullDialogMyAds(this);
		}
	}

	void pickImage() {
		startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
	}

	void myVideos() {
		startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
	}

	/**
	 * Closing returns early. Each opening rechecks the network for the offline message and asks
	 * AdManager again for a 300 dp native ad, passing both network views and no listener.
	 */
	void toggleSlideMenu() {
		if (layoutMenuLeft.getVisibility() == View.VISIBLE) {
			layoutMenuLeft.setVisibility(View.GONE);
			return;
		}
		layoutMenuLeft.setVisibility(View.VISIBLE);
		boolean online = UtilLib.getInstance().haveNetworkConnection(this);
		txtMessageNetworkNotConnection.setVisibility(online ? View.GONE : View.VISIBLE);
		AdManager.getInstance().createAdvancedAndAddView(this, layoutAdMenuLeft, CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(this),
				CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(this), AdSizeAdvanced.HEIGHT_300DP, null, keyManagerAdMain);
	}

	@Override public void onBackPressed() {
		if (layoutMenuLeft.getVisibility() == View.VISIBLE) {
			toggleSlideMenu();
		} else {
			super.onBackPressed();
		}
	}
}

/*
 * Runs the main menu on behalf of a MenuActivity. It binds views from the activity's decor view,
 * scales the images to the screen width from a 720-pixel design, and sends clicks to the activity
 * or to store and share helpers. It also loads an ad into the menu's ad container and resizes the
 * photo area when that ad arrives. All of this happens in the constructor, so handler() must be
 * called only after the activity's layout is set.
 */
package com.AldaRen.PhotoVideoMaker.videoslideshow.activity;

import android.Manifest;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.PhotoVideoMaker.videoslideshow.CustomLayoutAdvanced;
import com.AldaRen.PhotoVideoMaker.videoslideshow.R;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.AdSizeBanner;
import mylibsutil.myinterface.AdNetworks;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

public class MenuNative implements View.OnClickListener {
	@BindView(R.id.layoutPhoto) FrameLayout layoutPhoto;
	@BindView(R.id.image_top) ImageView imageTop;
	@BindView(R.id.btn_pick_photo) ImageView btnPickPhoto;
	@BindView(R.id.linear_pick_photo) LinearLayout linearPickPhoto;
	@BindView(R.id.btn_my_video) ImageView btnMyVideo;
	@BindView(R.id.linear_my_video) LinearLayout linearMyVideo;
	@BindView(R.id.btn_rate) ImageView btnRate;
	@BindView(R.id.linear_rate_app) LinearLayout linearRate;
	@BindView(R.id.btn_more_app) ImageView btnMore;
	@BindView(R.id.linear_more_app) LinearLayout linearMore;
	@BindView(R.id.btn_cat_face) ImageView btnCatFace;
	@BindView(R.id.linear_cat_face) LinearLayout linearCatFace;
	@BindView(R.id.linear_bottom_share) LinearLayout bottomShare;
	@BindView(R.id.linear_support_us) LinearLayout bottomRate;
	@BindView(R.id.linear_exit_app) LinearLayout bottomExit;
	@BindView(R.id.linear_app_hot) LinearLayout bottomAppHot;
	@BindView(R.id.image_icon_app_hot) ImageView iconAppHot;
	@BindView(R.id.image_icon_exit) ImageView iconExit;
	@BindView(R.id.image_icon_support) ImageView iconSupport;
	@BindView(R.id.image_icon_share) ImageView iconShare;
	@BindView(R.id.root_button) LinearLayout rootButton;
	@BindView(R.id.layout_menu_ads) LinearLayout layoutAds;

	private MenuActivity mActivity;
	/**
	 * Forwards a custom click to onClick(View) and ignores the MotionEvent.
	 */
	private OnCustomClickListener onClick = new OnCustomClickListener() {
		@Override public void OnCustomClick(View view, MotionEvent motionEvent) {
			MenuNative.this.onClick(view);
		}
	};

	public static MenuNative handler(MenuActivity mActivity) {
		return new MenuNative(mActivity);
	}

	private MenuNative(MenuActivity mActivity) {
		this.mActivity = mActivity;
		// Binding needs the activity's content view in place, and it must come before the listener
		// calls below, since those use the bound fields.
		ButterKnife.bind(this, this.mActivity.getWindow().getDecorView());
		linearPickPhoto.setOnClickListener(this);
		linearMyVideo.setOnClickListener(this);
		linearRate.setOnClickListener(this);
		linearMore.setOnClickListener(this);
		linearCatFace.setOnClickListener(this);
		bottomRate.setOnClickListener(this);
		bottomShare.setOnClickListener(this);
		bottomExit.setOnClickListener(this);
		bottomAppHot.setOnClickListener(this);

		// Every size is a fraction of the screen width, multiplied before dividing. On a 1080 px
		// screen: image top is 1080 × 750, pick photo is 163 × 157 (1080·109/720 = 163,
		// 163·105/109 = 157), and the small icons are 57 px square.
		DisplayMetrics dm = ExtraUtils.getDisplayInfo();
		int w = dm.widthPixels;
		int h;
		////////////////////////////image top/////////////////////////////////////
		h = w * 500 / 720;
		setSize(imageTop, w, h);
		////////////////////////////pick photo/////////////////////////////////////
		int w_pick_photo = w * 109 / 720;
		int h_pick_photo = w_pick_photo * 105 / 109;
		setSize(btnPickPhoto, w_pick_photo, h_pick_photo);
		////////////////////////////my video/////////////////////////////////////
		int w_my_video = w * 98 / 720;
		int h_my_video = w_my_video * 96 / 98;
		setSize(btnMyVideo, w_my_video, h_my_video);
		////////////////////////////rate/////////////////////////////////////
		int w_rate = w * 108 / 720;
		int h_rate = w_rate * 90 / 108;
		setSize(btnRate, w_rate, h_rate);
		////////////////////////////more/////////////////////////////////////
		int w_more = w * 92 / 720;
		setSize(btnMore, w_more, w_more);
		////////////////////////////cat face/////////////////////////////////////
		int w_cat_face = w * 87 / 720;
		int h_cat_face = w_cat_face * 89 / 87;
		setSize(btnCatFace, w_cat_face, h_cat_face);
		////////////////////////////app hot/////////////////////////////////////
		int w_app_hot = w * 58 / 720;
		int h_app_hot = w_app_hot * 41 / 58;
		setSize(iconAppHot, w_app_hot, h_app_hot);
		////////////////////////////exit, support, share/////////////////////////////////////
		int size = w * 38 / 720;
		setSize(iconExit, size, size);
		setSize(iconSupport, size, size);
		setSize(iconShare, size, size);
		loadAds();
	}

	/**
	 * When AdManager reports advanced mode it builds a 300 dp native-style ad; otherwise it builds
	 * a 250 dp banner. On load, layoutPhoto's height is set to the ad height in pixels, while a
	 * close or a failure leaves the layout as it was. The cast requires layoutPhoto's parent to be
	 * a LinearLayout.
	 */
	private void loadAds() {
		if (AdManager.getInstance().isAdvanced()) {
			AdManager.getInstance()
					.createAdvancedAndAddView(mActivity, layoutAds, CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(mActivity),
							CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(mActivity), AdSizeAdvanced.HEIGHT_300DP,
							new OnAdsListener() {
								@Override public void OnLoaded(AdNetworks adNetworks) {
									int height = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_300DP.getValue(), mActivity);
									LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutPhoto.getLayoutParams();
									params.height = height;
									layoutPhoto.setLayoutParams(params);
								}

								@Override public void OnCloseAds() {

								}

								@Override public void OnLoadFail() {

								}
							}, mActivity.keyManagerAdMain);
		} else {
			final AdSizeBanner adSizeBanner = AdSizeBanner.HEIGHT_250DP;
			AdManager.getInstance().createBanner(mActivity, layoutAds, adSizeBanner, new OnAdsListener() {
				@Override public void OnLoaded(AdNetworks adNetworks) {
					int height = (int) ExtraUtils.convertDpToPixel(adSizeBanner.getValue(), mActivity);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutPhoto.getLayoutParams();
					params.height = height;
					layoutPhoto.setLayoutParams(params);
				}

				@Override public void OnCloseAds() {

				}

				@Override public void OnLoadFail() {

				}
			}, mActivity.keyManagerAdMain);
		}
	}

	/**
	 * Changes the existing params in place without calling setLayoutParams, so the new size shows
	 * on the view's next layout pass.
	 */
	private void setSize(View itemView, int w, int h) {
		itemView.getLayoutParams().width = w;
		itemView.getLayoutParams().height = h;
	}

	/**
	 * Replaces only the bottom margin and keeps the other three as they are.
	 */
	private void setMargin(ImageView imageView, int margin) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, margin);
	}

	/**
	 * Rate and support share one action. My-videos opens only when isPermissionAllow returns true
	 * for reading storage, with request code 101. IDs without a case do nothing.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.linear_pick_photo:
				mActivity.pickImage();
				break;
			case R.id.linear_my_video:
				if (UtilLib.getInstance().isPermissionAllow(mActivity, 101, Manifest.permission.READ_EXTERNAL_STORAGE)) {
					mActivity.myVideos();
				}
				break;
			case R.id.linear_rate_app:
			case R.id.linear_support_us:
				rateUs();
				break;
			case R.id.linear_more_app:
				getMore();
				break;
			case R.id.linear_exit_app:
				mActivity.onBackPressed();
				break;
			case R.id.linear_cat_face:
				ExtraUtils.openMarket(mActivity, "com.AldaRen.CatFace.PhotoEditor");
				break;
			case R.id.linear_bottom_share:
				String appName = mActivity.getString(R.string.app_name);
				// Fills the app name and the store link into the text_share_app format string.
				String text = mActivity.getString(R.string.text_share_app, appName,
						"https://play.google.com/store/apps/details?id=com.AldaRen.PhotoVideoMaker");
				UtilLib.getInstance().showDialogShare(mActivity, text);
				break;
			case R.id.linear_app_hot:
				mActivity.toggleSlideMenu();
				break;
		}
	}

	private void rateUs() {
		UtilLib.getInstance().showDetailApp(mActivity, "com.AldaRen.PhotoVideoMaker");
	}

	private void getMore() {
		UtilLib.getInstance().nextMyListAppOnGooglePlay(mActivity, "Best+Photo+Editor");
	}
}

// Stand-in for the ad library's AdManager (no ad network): its stack loads and its ads show only online.
package lib.bazookastudio.admanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bazooka.networklibs.core.model.Advertisement;

import dg.facebook.OnFacebookStackLoadListener;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.AdSizeBanner;
import mylibsutil.myinterface.AdNetworks;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

public class AdManager {
	private static final AdManager INSTANCE = new AdManager();
	private Advertisement advertisement;
	private boolean showFull;
	private boolean advanced;

	public static AdManager getInstance() {
		return INSTANCE;
	}

	public void initFacebookStack(Context context, OnFacebookStackLoadListener listener) {
		advanced = UtilLib.getInstance().haveNetworkConnection(context);
		if (advanced) {
			listener.onLoaded();
		} else {
			listener.onFailed();
		}
	}

	public boolean isAdvanced() {
		return advanced;
	}

	public void setShowFull(boolean showFull) {
		this.showFull = showFull;
	}

	public boolean isShowFull() {
		return showFull;
	}

	public void setAdvertisement(Advertisement advertisement) {
		this.advertisement = advertisement;
	}

	public Advertisement getAdvertisement() {
		return advertisement;
	}

	public void createAdvancedAndAddView(Activity activity, ViewGroup container, View adMobView, View facebookView,
			AdSizeAdvanced size, OnAdsListener listener, String key) {
		addAd(container, adMobView, size.getValue(), listener);
	}

	public void createBanner(Activity activity, ViewGroup container, AdSizeBanner size, OnAdsListener listener, String key) {
		addAd(container, new TextView(activity), size.getValue(), listener);
	}

	private void addAd(ViewGroup container, View ad, int heightDp, OnAdsListener listener) {
		boolean online = UtilLib.getInstance().haveNetworkConnection(ad.getContext());
		if (online) {
			ad.setBackgroundColor(0xFFFFF59D);
			container.removeAllViews();
			container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, (int) ExtraUtils.convertDpToPixel(heightDp, ad.getContext()));
		}
		if (listener != null && online) {
			listener.OnLoaded(AdNetworks.ADMOB);
		} else if (listener != null) {
			listener.OnLoadFail();
		}
	}

	public void showFullDialogMyAds(Activity activity) {
		TextView view = new TextView(activity);
		view.setText(advertisement.toString());
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(view);
		dialog.show();
	}
}

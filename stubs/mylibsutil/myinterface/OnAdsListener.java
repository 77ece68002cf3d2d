// Stand-in for mylibsutil's OnAdsListener.
package mylibsutil.myinterface;

public interface OnAdsListener {
	void OnLoaded(AdNetworks adNetworks);

	void OnCloseAds();

	void OnLoadFail();
}

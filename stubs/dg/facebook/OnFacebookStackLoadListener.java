// Stand-in for the Facebook ad stack's load listener.
package dg.facebook;

public interface OnFacebookStackLoadListener {
	void onLoaded();

	void onFailed();
}

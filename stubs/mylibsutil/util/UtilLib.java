// Stand-in for mylibsutil's UtilLib.
package mylibsutil.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

import mylibsutil.myinterface.IHandler;

public class UtilLib {
	private static final UtilLib INSTANCE = new UtilLib();
	private final Random random = new Random();

	public static UtilLib getInstance() {
		return INSTANCE;
	}

	public boolean haveNetworkConnection(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void handlerDelay(final IHandler handler, int delay) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override public void run() {
				handler.doWork();
			}
		}, delay);
	}

	public int getRandomIndex(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public boolean isPermissionAllow(Activity activity, int requestCode, String permission) {
		if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		activity.requestPermissions(new String[] {permission}, requestCode);
		return false;
	}

	public void showDialogShare(Activity activity, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, null));
	}

	public void showDetailApp(Activity activity, String packageName) {
		ExtraUtils.openMarket(activity, packageName);
	}

	public void nextMyListAppOnGooglePlay(Activity activity, String query) {
		ExtraUtils.openStore(activity, "search?q=" + query, "search?q=" + query);
	}
}

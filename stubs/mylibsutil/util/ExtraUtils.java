// Stand-in for mylibsutil's ExtraUtils.
package mylibsutil.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

public class ExtraUtils {
	public static DisplayMetrics getDisplayInfo() {
		return Resources.getSystem().getDisplayMetrics();
	}

	public static float convertDpToPixel(float dp, Context context) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	public static void openMarket(Activity activity, String packageName) {
		openStore(activity, "details?id=" + packageName, "apps/details?id=" + packageName);
	}

	static void openStore(Activity activity, String marketPath, String webPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + marketPath));
		if (intent.resolveActivity(activity.getPackageManager()) == null) {
			intent.setData(Uri.parse("https://play.google.com/store/" + webPath));
		}
		activity.startActivity(intent);
	}
}

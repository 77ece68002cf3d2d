// Stand-in for mylibsutil's OnCustomClickListener.
package mylibsutil.myinterface;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomClickListener {
	void OnCustomClick(View view, MotionEvent motionEvent);
}

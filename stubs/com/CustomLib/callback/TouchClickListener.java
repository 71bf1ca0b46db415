// Stand-in for the CustomLib utility library: tap callback set through
// ImageManager.setOnTouchClick, written from its callers in this app.
package com.CustomLib.callback;

import android.view.MotionEvent;
import android.view.View;

public interface TouchClickListener {
    /** A tap on the view; event is the ACTION_UP that ended it, or null for a plain performClick. */
    void onTouchClick(View view, MotionEvent event);
}

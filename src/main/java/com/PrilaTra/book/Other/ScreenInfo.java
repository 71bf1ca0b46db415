package com.PrilaTra.book.Other;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read from the activity's display.
 */
public class ScreenInfo {
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Every screen's onCreate runs this again, so the values follow the most recently created
     * screen, including after rotation.
     */
    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}

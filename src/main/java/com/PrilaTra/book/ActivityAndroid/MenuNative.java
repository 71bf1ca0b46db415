package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.widget.LinearLayout;

import com.CustomLib.AdSize;
import com.ads.AdManager;

/**
 * Native ads of the app's screens, handed on to the ad manager.
 */
public class MenuNative {

    /**
     * Registers the menu's native ad slot under the menu's id, released in its onDestroy.
     */
    public static void create(MenuActivity activity) {
        AdManager.getInstance().attach(activity);
    }

    public static void loadDefaultAd(Activity activity, AdSize adSize, LinearLayout layoutAds, String id) {
        // The id is the key a caller later passes to AdManager.release, as the photo editor does
        // in onDestroy.
        AdManager.getInstance().loadBanner(activity, layoutAds, adSize, null, id);
    }
}

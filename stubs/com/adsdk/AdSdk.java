// Stand-in for the ad SDK's initialisation entry point: no ad network, so it only keeps the app id.
package com.adsdk;

import android.content.Context;

public class AdSdk {
    private static String appId;

    public static void initialize(Context context, String id) {
        appId = id;
    }
}

// Stand-in for the ad SDK's manager: no ad network. A full-screen ad reports onAdFailed() and then
// lets the flow go on with onFinish(); a banner reports onAdFailed() and leaves its container
// empty; a reward is never granted (onAdCompleted is never called), only onAdFailed() is reported.
package com.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.CustomLib.AdSize;
import com.CustomLib.listener.AdLoadListener;
import com.ads.callback.AdListenerHolder;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private static AdManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, LinearLayout> banners = new HashMap<String, LinearLayout>();
    private boolean testMode;
    private boolean logEnabled;
    private AdConfig adConfig;
    private boolean bannerEnabled;
    private boolean nativeEnabled;
    private boolean fullEnabled;
    private Activity activity;

    public static void init() {
        if (instance == null) {
            instance = new AdManager();
        }
    }

    public static AdManager getInstance() {
        init();
        return instance;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setBannerEnabled(boolean enabled) {
        bannerEnabled = enabled;
    }

    public void setNativeEnabled(boolean enabled) {
        nativeEnabled = enabled;
    }

    public void setFullEnabled(boolean enabled) {
        fullEnabled = enabled;
    }

    /** No ad network: nothing to load. */
    public void loadAds() {
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /** No ad to show: reports onAdFailed(), then onFinish(), on the main looper. */
    public void showFullAd(final AdLoadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed();
                listener.onFinish();
            }
        });
    }

    /** No banner to show: the container is left empty and hidden; the listener gets onAdFailed(). */
    public void loadBanner(Activity activity, LinearLayout container, AdSize adSize,
                           final AdLoadListener listener, String id) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
        banners.put(id, container);
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed();
                }
            });
        }
    }

    /** Forgets what was registered under this id. */
    public void release(String id) {
        banners.remove(id);
    }

    /** No reward is ever granted: only onAdFailed() is reported, on the main looper. */
    public void showRewardedAd(Activity activity, final AdListenerHolder holder) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                holder.onAdFailed();
            }
        });
    }
}

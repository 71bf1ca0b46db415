// Stand-in for the CustomLib utility library: ad events, written from its callers in this app.
// Every method has an empty default because the callers each implement a different subset.
package com.CustomLib.listener;

public interface AdLoadListener {
    default void onFinish() {
    }

    default void onAdOpened() {
    }

    default void onAdFailed() {
    }

    default void onAdLoaded() {
    }
}

// Stand-in for the ad SDK's reward callback: no ad network, so onAdCompleted is never called by
// the stand-in; only the caller's own code (e.g. a test) may call it.
package com.ads.callback;

public abstract class AdListenerHolder {
    public abstract void onAdCompleted();

    public void onAdFailed() {
    }
}

// Stand-in for the ad SDK's global settings: no ad network, so it only keeps the enabled flag.
package com.adsdk;

public class AdSettings {
    private static AdSettings instance;

    private boolean enabled;

    public static AdSettings getInstance() {
        if (instance == null) {
            instance = new AdSettings();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

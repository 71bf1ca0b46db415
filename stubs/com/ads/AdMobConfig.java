// Stand-in for the ad SDK's AdMob configuration: a plain holder of the unit ids.
package com.ads;

public class AdMobConfig {
    private String keyAdMobBanner;
    private String keyAdMobFull;
    private String keyAdMobAdvanced;

    public void setKeyAdMobBanner(String key) {
        keyAdMobBanner = key;
    }

    public void setKeyAdMobFull(String key) {
        keyAdMobFull = key;
    }

    public void setKeyAdMobAdvanced(String key) {
        keyAdMobAdvanced = key;
    }
}

// Stand-in for the ad SDK's configuration: a plain holder of the AdMob and Facebook settings.
package com.ads;

public class AdConfig {
    private final AdMobConfig adMobConfig;
    private final FacebookConfig facebookConfig;

    public AdConfig(AdMobConfig adMobConfig, FacebookConfig facebookConfig) {
        this.adMobConfig = adMobConfig;
        this.facebookConfig = facebookConfig;
    }
}

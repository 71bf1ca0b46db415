// Stand-in for the ad SDK's Facebook configuration: a plain holder of the placement ids.
package com.ads;

public class FacebookConfig {
    private String keyFacebookBanner;
    private String keyFacebookFull;
    private String keyFacebookAdvanced;

    public void setKeyFacebookBanner(String key) {
        keyFacebookBanner = key;
    }

    public void setKeyFacebookFull(String key) {
        keyFacebookFull = key;
    }

    public void setKeyFacebookAdvanced(String key) {
        keyFacebookAdvanced = key;
    }
}

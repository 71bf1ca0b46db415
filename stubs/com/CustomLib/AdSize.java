// Stand-in for the CustomLib utility library's ad size, written from its callers in this app:
// the height of an ad slot in dp.
package com.CustomLib;

public enum AdSize {
    HEIGHT_LARGER(250),
    HEIGHT_100DP(100);

    private final int value;

    AdSize(int value) {
        this.value = value;
    }

    /** Height of the ad slot in dp. */
    public int getValue() {
        return value;
    }
}

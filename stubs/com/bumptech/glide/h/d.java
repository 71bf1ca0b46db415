// Stand-in for the Glide image loader's signature key (short name h.d), written from the calls
// this app makes: a String that marks a version of a source. This loader has no cache, so every
// load is fresh whatever the key.
package com.bumptech.glide.h;

public class d {
    private final String key;

    public d(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}

// Stand-in for the Glide image loader's disk cache strategy, written from the calls this app
// makes. This loader keeps no cache; the value is accepted only.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL,
    SOURCE,
    NONE
}

// Stand-in for the Glide image loader's disk cache strategy under its short name (load.b.c_2),
// written from the calls this app makes. This loader keeps no cache; the value is accepted only.
package com.bumptech.glide.load.b;

public enum c_2 {
    ALL,
    NONE
}

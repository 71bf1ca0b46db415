// Stand-in for the Glide image loader, written from the calls this app makes (not from Glide's
// source): Glide.with(context) gives a RequestManager whose load(...) builds a request that is
// decoded synchronously on the calling thread.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}

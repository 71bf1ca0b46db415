// Stand-in for the Glide image loader's short-named entry point as this app calls it:
// l.c(context) is Glide.with(context).
package com.bumptech.glide;

import android.content.Context;

public class l {
    public static RequestManager c(Context context) {
        return Glide.with(context);
    }
}

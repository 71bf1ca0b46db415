// Stand-in for the Glide image loader's SimpleTarget, written from the calls this app makes.
// The app only asks for SIZE_ORIGINAL, and the loader always delivers the full decoded size.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class SimpleTarget<R> implements Target<R> {
    public SimpleTarget(int width, int height) {
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }
}

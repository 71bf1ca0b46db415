// Stand-in for the Glide image loader's target, written from the calls this app makes: receives
// the decoded resource or the failure.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;

public interface Target<R> {
    /** Size marker asking for the resource at its original size. */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onResourceReady(R resource, GlideAnimation<? super R> animation);

    void onLoadFailed(Exception e, Drawable errorDrawable);
}

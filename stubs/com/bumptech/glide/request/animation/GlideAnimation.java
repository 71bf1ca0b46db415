// Stand-in for the Glide image loader's GlideAnimation, written from the calls this app makes:
// only named in onResourceReady's signature; this loader passes null (no transition).
package com.bumptech.glide.request.animation;

public interface GlideAnimation<R> {
}

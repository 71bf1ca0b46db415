// Stand-in for the Glide image loader's bitmap request (asBitmap()), written from the calls this
// app makes: into(target) decodes the source on the calling thread and hands the full-size
// bitmap to target.onResourceReady, or calls target.onLoadFailed. There is no cache.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

public class BitmapRequestBuilder {
    private final Context context;
    private final Object source;

    BitmapRequestBuilder(Context context, Object source) {
        this.context = context;
        this.source = source;
    }

    /** No cache in this stand-in: accepted and ignored. */
    public BitmapRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(Target<Bitmap> target) {
        Bitmap bitmap;
        try {
            bitmap = Decoder.decode(context, source);
        } catch (IOException e) {
            target.onLoadFailed(e, null);
            return;
        }
        target.onResourceReady(bitmap, null);
    }
}

// Stand-in for the Glide image loader's request into an ImageView, written from the calls this
// app makes (real names and the short names alike). into / a(ImageView) shows the placeholder,
// decodes the source on the calling thread, applies the transformation, shows the bitmap and
// starts the animation; on failure it shows the error (or fallback) image. Disk / memory cache
// and signature options are accepted but there is no cache.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.h.d;
import com.bumptech.glide.load.b.c_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.g;

import java.io.IOException;

public class DrawableRequestBuilder {
    private final Context context;
    private final Object source;
    private int placeholderRes;
    private int errorRes;
    private int fallbackRes;
    private int animRes;
    private g transformation;
    private ImageView.ScaleType scaleType;

    DrawableRequestBuilder(Context context, Object source) {
        this.context = context;
        this.source = source;
    }

    public BitmapRequestBuilder asBitmap() {
        return new BitmapRequestBuilder(context, source);
    }

    /** No cache in this stand-in: accepted and ignored. */
    public DrawableRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** Short name of diskCacheStrategy: accepted and ignored. */
    public DrawableRequestBuilder a(c_2 strategy) {
        return this;
    }

    /** skipMemoryCache: there is no memory cache, so every load is fresh anyway. */
    public DrawableRequestBuilder a(boolean skipMemoryCache) {
        return this;
    }

    /** signature: there is no cache to key, so every load is fresh anyway. */
    public DrawableRequestBuilder a(d signature) {
        return this;
    }

    /** transform: applied to the decoded bitmap before it is shown. */
    public DrawableRequestBuilder a(g transformation) {
        this.transformation = transformation;
        return this;
    }

    /** animate: the animation resource started on the view once the image is shown. */
    public DrawableRequestBuilder b(int animRes) {
        this.animRes = animRes;
        return this;
    }

    /** fallback: shown on failure when no error image is set. */
    public DrawableRequestBuilder c(int fallbackRes) {
        this.fallbackRes = fallbackRes;
        return this;
    }

    /** placeholder: shown while the source is decoded. */
    public DrawableRequestBuilder d(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    /** error: shown when the source cannot be decoded. */
    public DrawableRequestBuilder e(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    /** fitCenter: the view shows the whole image. */
    public DrawableRequestBuilder d() {
        this.scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    /** dontAnimate: drops an animation set earlier in the chain. */
    public DrawableRequestBuilder g() {
        this.animRes = 0;
        return this;
    }

    /** centerCrop: the view fills its bounds with the image, cropping the overflow. */
    public DrawableRequestBuilder i() {
        this.scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    /** Short name of into. */
    public void a(ImageView view) {
        into(view);
    }

    public void into(ImageView view) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        Bitmap bitmap;
        try {
            bitmap = Decoder.decode(context, source);
        } catch (IOException e) {
            int failRes = errorRes != 0 ? errorRes : fallbackRes;
            if (failRes != 0) {
                view.setImageResource(failRes);
            }
            return;
        }
        if (transformation != null) {
            bitmap = transformation.a(bitmap);
        }
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        view.setImageBitmap(bitmap);
        if (animRes != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
        }
    }
}

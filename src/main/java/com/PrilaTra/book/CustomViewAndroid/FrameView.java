/*
 * Shows one frame image from the app's assets, stretched to fill the view's width and height, and
 * remembers the path it was last given for getFramePath.
 */
package com.PrilaTra.book.CustomViewAndroid;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws the chosen frame (an asset such as frame/frame_4.png) stretched over the photo area.
 */
public class FrameView extends ImageView {

    private String framePath;

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setFramePath(String assetPath) {
        // The path is stored even when opening the asset fails.
        framePath = assetPath;
        try (InputStream in = getContext().getAssets().open(assetPath)) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing or unreadable asset clears the old frame rather than keeping it.
            setImageDrawable(null);
        }
    }

    public String getFramePath() {
        return framePath;
    }
}

// Stand-in for the CustomLib utility library: result of FileUtils.loadImage, written from its
// callers in this app.
package com.CustomLib.callback;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onLoaded(Bitmap bitmap);

    void onLoadFailed();
}

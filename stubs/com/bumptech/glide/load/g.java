// Stand-in for the Glide image loader's transformation (short name load.g), written from the
// calls this app makes: turns the decoded bitmap into the one that is shown.
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface g {
    Bitmap a(Bitmap source);
}

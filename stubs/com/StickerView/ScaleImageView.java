// Stand-in for the sticker library's scalable image view: a plain ImageView. The editor flips,
// turns and zooms it through the view's own scale and rotation.
package com.StickerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

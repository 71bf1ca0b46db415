// Stand-in for the sticker library's zoom container: a plain FrameLayout that holds the edited
// photo. The editor zooms and turns the photo itself through the view's scale and rotation.
package com.StickerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

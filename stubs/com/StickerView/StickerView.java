// Stand-in for the sticker library's sticker layer: each sticker is an image shown over the
// picture, first in the middle, and dragged with one finger.
package com.StickerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class StickerView extends FrameLayout {

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the bitmap as a sticker centred over the picture, at most a third of its width.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void addSticker(Bitmap bitmap) {
        ImageView sticker = new ImageView(getContext());
        sticker.setImageBitmap(bitmap);
        int max = getWidth() > 0 ? getWidth() / 3 : bitmap.getWidth();
        int width = Math.min(bitmap.getWidth(), max);
        int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
        LayoutParams params = new LayoutParams(width, height, android.view.Gravity.CENTER);
        sticker.setOnTouchListener(new OnTouchListener() {
            float lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
        addView(sticker, params);
    }
}

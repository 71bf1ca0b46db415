package com.PrilaTra.book.listener;

import android.graphics.Typeface;

/**
 * Receives the typeface picked in a font list.
 */
public interface FontListener {
    void onFontSelected(Typeface typeface);
}

package com.PrilaTra.book.mode;

/**
 * The three ways the photo editor opens.
 */
public enum EditMode {
    /**
     * PHOTO_EDITOR shows one photo; the other two use collage cells, and PHOTO_FRAME also draws a
     * frame.
     */
    PHOTO_EDITOR, PHOTO_COLLAGE, PHOTO_FRAME
}

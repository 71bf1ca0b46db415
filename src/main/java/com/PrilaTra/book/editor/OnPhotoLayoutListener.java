package com.PrilaTra.book.editor;

/**
 * Taps on the editor's tool bar, and the bar's measured height.
 */
public interface OnPhotoLayoutListener {
    /**
     * Height in pixels; the editor passes it on as the photo tools' click area height.
     */
    void onToolsHeightChanged(int height);

    void onFrameClick();

    void onStickerClick();

    void onFilterClick();

    void onTextClick();

    void onBackgroundClick();

    void onColorClick();

    void onShareClick();

    void onLayoutClick();

    void onBorderClick();
}

package com.PrilaTra.book.listener;

/**
 * Told which cell of a frame or photo grid was tapped: its position, then its path.
 */
public interface FrameSelectListener {
    void onItemSelected(String path);

    void onFramePositionChanged(int position);
}

package com.PrilaTra.book.listener;

/**
 * Told which frame of the editor's frame strip was picked: its asset path and 1-based number.
 */
public interface FrameSelectListener2 {
    /**
     * The number selects the FrameDefine run that sets the cell count; for example, 5 gives two
     * cells.
     */
    void onFrameSelected(String path, int number);
}

package com.PrilaTra.book.listener;

/**
 * Told which collage layout (1-based) was picked.
 */
public interface LayoutSelectListener {
    /**
     * The editor passes the index straight to the collage as its arrangement.
     */
    void onLayoutItemSelected(int index);
}

package com.PrilaTra.book.listener;

/**
 * Told which filter (1-based, matching filter/filterN.png) was picked.
 */
public interface FilterListener {
    /**
     * A missing file for the index leaves the editor's preview unchanged.
     */
    void onFilterSelected(int index);
}

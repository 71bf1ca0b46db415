package com.PrilaTra.book.listener;

/**
 * Told when an editor panel (tab) has been hidden.
 */
public interface EditorPanelListener {
    /**
     * TabColor calls this only on a change to GONE, never twice in a row.
     */
    void onPanelHidden();
}

package com.PrilaTra.book.listener;

/**
 * Top bar actions: the back button and the save (done) button.
 */
public interface OnBackgroundListener {
    /**
     * In the editor this behaves exactly like the device back button.
     */
    void goBack();

    void onSaveClick();
}

package com.PrilaTra.book.listener;

/**
 * Actions of the editor's bottom tools. The int arguments are MotionEvent.ACTION_DOWN,
 * ACTION_UP or ACTION_CANCEL, or a View visibility for onToolsVisibilityChanged.
 */
public interface EditorActions {
    void onChangePhoto();

    void onFlipVertical();

    void onFlipHorizontal();

    /**
     * The editor repeats rotate and zoom from ACTION_DOWN until ACTION_UP or ACTION_CANCEL
     * arrives.
     */
    void onRotate(int action);

    void onRotateFrame(int action);

    void onZoomIn(int action);

    void onZoomOut(int action);

    void onToolsVisibilityChanged(int visibility);
}

// Stand-in for the CustomLib utility library: receives the handle of a task started by
// ImageManager.runAsync before it starts, written from its callers in this app.
package com.CustomLib.callback;

public interface OnAdRequestListener {
    void onTaskCreated(AdTask task);
}

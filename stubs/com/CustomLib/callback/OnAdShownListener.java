// Stand-in for the CustomLib utility library: the two halves of a task started by
// ImageManager.runAsync, written from its callers in this app.
package com.CustomLib.callback;

public interface OnAdShownListener {
    /** Runs on a background thread. */
    void doInBackground(boolean result);

    /** Runs on the main thread after doInBackground, unless the task was cancelled. */
    void onPostExecute(AdTask task);
}

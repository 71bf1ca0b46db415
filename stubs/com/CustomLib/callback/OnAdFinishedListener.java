// Stand-in for the CustomLib utility library: a piece of work run on the main thread by
// ImageManager.runOnUiThread / postDelayed, written from its callers in this app.
package com.CustomLib.callback;

public interface OnAdFinishedListener {
    void onFinished();
}

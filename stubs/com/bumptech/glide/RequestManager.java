// Stand-in for the Glide image loader's request manager, written from the calls this app makes:
// load(source) / a(source) start a request for a String path or URL, Uri, File or resource id.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public DrawableRequestBuilder load(Object source) {
        return new DrawableRequestBuilder(context, source);
    }

    /** Short name of load. */
    public DrawableRequestBuilder a(Object source) {
        return load(source);
    }
}

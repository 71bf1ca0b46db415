// Stand-in for the CustomLib utility library's Logger, written from its callers in this app:
// thin wrappers over android.util.Log.
package com.CustomLib.util;

import android.util.Log;

public class Logger {
    /** Debug-only extras (such as printing the key hash) stay off in this build. */
    private static final boolean DEBUG = false;

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static boolean isDebug() {
        return DEBUG;
    }
}

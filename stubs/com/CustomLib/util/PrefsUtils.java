// Stand-in for the CustomLib utility library's PrefsUtils, written from its callers in this app:
// boolean flags in one SharedPreferences file, opened with the context given to init.
package com.CustomLib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    private static final String FILE_NAME = "custom_lib_prefs";
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}

package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.os.Bundle;

import com.PrilaTra.book.Other.ScreenInfo;
import com.CustomLib.util.PrefsUtils;
import com.CustomLib.util.ToastUtils;

/**
 * Base of every screen: measures the screen and gives the preference and toast helpers their
 * context before the screen builds its views.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before any subclass calls setContentView, so screen size and both helpers are ready
        // when its views are built.
        super.onCreate(savedInstanceState);
        ScreenInfo.init(this);
        PrefsUtils.init(this);
        ToastUtils.init(this);
    }
}

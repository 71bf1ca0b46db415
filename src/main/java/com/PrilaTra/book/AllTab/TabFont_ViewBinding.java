/*
 * Binds TabFont's two panel views from a source view and nulls them on unbind. Each lookup throws
 * if the ID is missing or the view is not a LinearLayout, and the quoted field text names the
 * field in that error.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class TabFont_ViewBinding implements Unbinder {
    private TabFont target;

    @UiThread
    public TabFont_ViewBinding(TabFont target, View source) {
        // The target is kept so unbind can clear the same object's fields.
        this.target = target;

        target.rootTabFont = Utils.findRequiredViewAsType(source, R.id.rootTabFont, "field 'rootTabFont'", LinearLayout.class);
        target.containerListFont = Utils.findRequiredViewAsType(source, R.id.containerListFont, "field 'containerListFont'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TabFont target = this.target;
        // A repeat unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootTabFont = null;
        target.containerListFont = null;
    }
}

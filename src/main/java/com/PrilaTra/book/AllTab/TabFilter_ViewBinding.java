/*
 * Fills TabFilter's nine bound view fields from a source view and clears them on unbind. Each
 * lookup is required: a missing ID or a view of another type throws, and the quoted field text
 * names the field in that error. Because the first failure stops the constructor, the order of the
 * lookups decides which missing view is reported.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class TabFilter_ViewBinding implements Unbinder {
    private TabFilter target;

    @UiThread
    public TabFilter_ViewBinding(TabFilter target, View source) {
        // The target is held so unbind can clear the same object's fields.
        this.target = target;

        target.layoutListFilter = Utils.findRequiredViewAsType(source, R.id.layoutListFilter, "field 'layoutListFilter'", RelativeLayout.class);
        target.txtAlphaFilter = Utils.findRequiredViewAsType(source, R.id.txtAlphaFilter, "field 'txtAlphaFilter'", TextView.class);
        target.txtTitleAlphaFilter = Utils.findRequiredViewAsType(source, R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'", TextView.class);
        target.filterOriginal = Utils.findRequiredViewAsType(source, R.id.filterOriginal, "field 'filterOriginal'", RelativeLayout.class);
        target.bgOriginFilter = Utils.findRequiredViewAsType(source, R.id.bgOriginFilter, "field 'bgOriginFilter'", ImageView.class);
        target.seekBarAlphaFilter = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'", SeekBar.class);
        target.loadingListFilter = Utils.findRequiredViewAsType(source, R.id.loadingListFilter, "field 'loadingListFilter'", ProgressBar.class);
        target.listFilter = Utils.findRequiredViewAsType(source, R.id.listFilter, "field 'listFilter'", LinearLayout.class);
        target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layoutSeekBar, "field 'layoutSeekBar'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TabFilter target = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, TabFilter methods that touch these views would read null fields, so
        // unbinding belongs at teardown.
        target.layoutListFilter = null;
        target.txtAlphaFilter = null;
        target.txtTitleAlphaFilter = null;
        target.filterOriginal = null;
        target.bgOriginFilter = null;
        target.seekBarAlphaFilter = null;
        target.loadingListFilter = null;
        target.listFilter = null;
        target.layoutSeekBar = null;
    }
}

/*
 * Connects TabOpacity's three @BindView fields to views found by id in a source hierarchy, and
 * clears them in unbind. Each lookup requires a view of the stated class under that id. Unbind
 * nulls target first, so it can succeed once per instance, and a second call throws
 * IllegalStateException.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class TabOpacity_ViewBinding implements Unbinder {
  private TabOpacity target;

  @UiThread
  public TabOpacity_ViewBinding(TabOpacity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the class does
    // not match.
    target.rootTabOpacity = Utils.findRequiredViewAsType(source, R.id.rootTabOpacity, "field 'rootTabOpacity'", LinearLayout.class);
    target.seekBarOpacityTextEditor = Utils.findRequiredViewAsType(source, R.id.seekBarOpacityTextEditor, "field 'seekBarOpacityTextEditor'", SeekBar.class);
    target.txtPercentOpacityTextEditor = Utils.findRequiredViewAsType(source, R.id.txtPercentOpacityTextEditor, "field 'txtPercentOpacityTextEditor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabOpacity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootTabOpacity = null;
    target.seekBarOpacityTextEditor = null;
    target.txtPercentOpacityTextEditor = null;
  }
}

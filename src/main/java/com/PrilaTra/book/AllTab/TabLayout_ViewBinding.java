/*
 * Connects TabLayout's three @BindView fields to views found by id in a source hierarchy, and
 * clears them in unbind. Each lookup requires a view of the stated class under that id. Unbind
 * nulls target first, so it can succeed once per instance, and a second call throws
 * IllegalStateException.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class TabLayout_ViewBinding implements Unbinder {
  private TabLayout target;

  @UiThread
  public TabLayout_ViewBinding(TabLayout target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the class does
    // not match.
    target.layoutListLayout = Utils.findRequiredViewAsType(source, R.id.layoutListLayout, "field 'layoutListLayout'", RelativeLayout.class);
    target.loadingListLayout = Utils.findRequiredViewAsType(source, R.id.loadingListLayout, "field 'loadingListLayout'", ProgressBar.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListLayout = null;
    target.loadingListLayout = null;
    target.listLayout = null;
  }
}

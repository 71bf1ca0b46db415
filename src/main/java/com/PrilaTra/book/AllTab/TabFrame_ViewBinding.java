/*
 * Connects TabFrame's three @BindView fields to views found by id in a source hierarchy, and
 * clears them again in unbind. Each lookup requires a view of the stated class under that id.
 * Unbind nulls target before clearing the fields, so it can succeed once per instance, and a
 * second call throws IllegalStateException.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class TabFrame_ViewBinding implements Unbinder {
  private TabFrame target;

  @UiThread
  public TabFrame_ViewBinding(TabFrame target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is missing or holds a view of
    // another class.
    target.layoutListFrame = Utils.findRequiredViewAsType(source, R.id.layoutListFrame, "field 'layoutListFrame'", RelativeLayout.class);
    target.loadingListFrame = Utils.findRequiredViewAsType(source, R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
    target.recyclerViewListFrame = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFrame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListFrame = null;
    target.loadingListFrame = null;
    target.recyclerViewListFrame = null;
  }
}

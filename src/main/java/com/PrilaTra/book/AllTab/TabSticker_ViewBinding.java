/*
 * Looks up six views of a TabSticker by resource id inside a source view, stores them in its
 * package-visible fields, and clears all six again on unbind. The constructor has to run before
 * the sticker tab uses any of those fields. A second call to unbind throws.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class TabSticker_ViewBinding implements Unbinder {
  private TabSticker target;

  @UiThread
  public TabSticker_ViewBinding(TabSticker target, View source) {
    this.target = target;

    target.layoutMainTabSticker = Utils.findRequiredViewAsType(source, R.id.layoutMainTabSticker, "field 'layoutMainTabSticker'", RelativeLayout.class);
    target.recycleListCategorySticker = Utils.findRequiredViewAsType(source, R.id.recycleListCategorySticker, "field 'recycleListCategorySticker'", RecyclerView.class);
    target.btnDoneTabSticker = Utils.findRequiredViewAsType(source, R.id.btnDoneTabSticker, "field 'btnDoneTabSticker'", ImageView.class);
    // The grid field is filled from the listSticker id, not from an id that matches the field's
    // name, so renaming either side means editing this lookup.
    target.gridViewDetailSticker = Utils.findRequiredViewAsType(source, R.id.listSticker, "field 'gridViewDetailSticker'", GridView.class);
    target.layoutWatchAdToUnlock = Utils.findRequiredViewAsType(source, R.id.layoutWatchAdToUnlock, "field 'layoutWatchAdToUnlock'", FrameLayout.class);
    target.btnWatchAdToUnlockForSticker = Utils.findRequiredViewAsType(source, R.id.btnWatchAdToUnlockForSticker, "field 'btnWatchAdToUnlockForSticker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSticker target = this.target;
    // target is dropped before the fields are cleared, so a repeated unbind fails here instead of
    // running the resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMainTabSticker = null;
    target.recycleListCategorySticker = null;
    target.btnDoneTabSticker = null;
    target.gridViewDetailSticker = null;
    target.layoutWatchAdToUnlock = null;
    target.btnWatchAdToUnlockForSticker = null;
  }
}

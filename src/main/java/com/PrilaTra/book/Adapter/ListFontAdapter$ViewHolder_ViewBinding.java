/*
 * Finds the index and name text views of a font row by resource id, assigns them to a
 * ListFontAdapter holder, and clears them on unbind. The stored target also guards the unbind: a
 * second call throws.
 */
package com.PrilaTra.book.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class ListFontAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListFontAdapter.ViewHolder target;

  @UiThread
  public ListFontAdapter$ViewHolder_ViewBinding(ListFontAdapter.ViewHolder target, View source) {
    this.target = target;
    // The holder's txtIndex field is bound to the view whose id is txtStt.
    target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txtStt, "field 'txtIndex'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFontAdapter.ViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.txtIndex = null;
    target.txtContent = null;
  }
}

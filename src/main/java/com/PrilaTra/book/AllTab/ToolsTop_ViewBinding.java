/*
 * ButterKnife binding class for ToolsTop. The constructor looks up the four required views in the
 * given source and assigns them to ToolsTop's fields. unbind nulls them and may run only once,
 * throwing IllegalStateException on a second call.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class ToolsTop_ViewBinding implements Unbinder {
  private ToolsTop target;

  @UiThread
  public ToolsTop_ViewBinding(ToolsTop target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here with IllegalStateException when ToolsTop's
    // setupViews binds.
    target.layoutTopBar = Utils.findRequiredViewAsType(source, R.id.layoutTopBar, "field 'layoutTopBar'", RelativeLayout.class);
    target.btnBackTopBar = Utils.findRequiredViewAsType(source, R.id.btnBackTopBar, "field 'btnBackTopBar'", ImageView.class);
    target.btnSaveTopBar = Utils.findRequiredViewAsType(source, R.id.btnSaveTopBar, "field 'btnSaveTopBar'", TextView.class);
    target.txtTitleTopBar = Utils.findRequiredViewAsType(source, R.id.txtTitleTopBar, "field 'txtTitleTopBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTopBar = null;
    target.btnBackTopBar = null;
    target.btnSaveTopBar = null;
    target.txtTitleTopBar = null;
  }
}

/*
 * Fills the @BindView fields of ToolsMasterBottom from a view tree and clears them again.
 * ButterKnife.bind in ToolsMasterBottom.setupViews finds this class by its name suffix and calls
 * the constructor with the activity's view. unbind reverses the binding once. The assignments must
 * match the @BindView fields one to one, since each field is written directly through
 * package-private access.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class ToolsMasterBottom_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the flag that rejects a second unbind.
   */
  private ToolsMasterBottom target;

  @UiThread
  public ToolsMasterBottom_ViewBinding(ToolsMasterBottom target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type. A change of id or view type in the layout therefore fails here
    // at bind time, not at first use.
    target.layoutToolsMaster = Utils.findRequiredViewAsType(source, R.id.layoutToolsMaster, "field 'layoutToolsMaster'", LinearLayout.class);
    target.btnFrame = Utils.findRequiredViewAsType(source, R.id.btnFrame, "field 'btnFrame'", LinearLayout.class);
    target.btnSticker = Utils.findRequiredViewAsType(source, R.id.btnSticker, "field 'btnSticker'", LinearLayout.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", LinearLayout.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", LinearLayout.class);
    target.btnBackground = Utils.findRequiredViewAsType(source, R.id.btnBackground, "field 'btnBackground'", LinearLayout.class);
    target.btnColor = Utils.findRequiredViewAsType(source, R.id.btnColor, "field 'btnColor'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.btnBorder = Utils.findRequiredViewAsType(source, R.id.btnBorder, "field 'btnBorder'", LinearLayout.class);
    // The icon and label views are required as well, so the layout must contain these ids for
    // binding to succeed.
    target.iconFrame = Utils.findRequiredViewAsType(source, R.id.iconFrame, "field 'iconFrame'", ImageView.class);
    target.iconSticker = Utils.findRequiredViewAsType(source, R.id.iconSticker, "field 'iconSticker'", ImageView.class);
    target.iconFilter = Utils.findRequiredViewAsType(source, R.id.iconFilter, "field 'iconFilter'", ImageView.class);
    target.iconText = Utils.findRequiredViewAsType(source, R.id.iconText, "field 'iconText'", ImageView.class);
    target.iconBackground = Utils.findRequiredViewAsType(source, R.id.iconBackground, "field 'iconBackground'", ImageView.class);
    target.iconColor = Utils.findRequiredViewAsType(source, R.id.iconColor, "field 'iconColor'", ImageView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.iconShare, "field 'iconShare'", ImageView.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", ImageView.class);
    target.txtSticker = Utils.findRequiredViewAsType(source, R.id.txtSticker, "field 'txtSticker'", TextView.class);
  }

  /**
   * Nulling the fields drops the view references. Afterwards, ToolsMasterBottom methods that touch
   * them, such as resetBackgrounds, would hit a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToolsMasterBottom target = this.target;
    // The first call cleared target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutToolsMaster = null;
    target.btnFrame = null;
    target.btnSticker = null;
    target.btnFilter = null;
    target.btnText = null;
    target.btnBackground = null;
    target.btnColor = null;
    target.btnShare = null;
    target.btnLayout = null;
    target.btnBorder = null;
    target.iconFrame = null;
    target.iconSticker = null;
    target.iconFilter = null;
    target.iconText = null;
    target.iconBackground = null;
    target.iconColor = null;
    target.iconShare = null;
    target.iconLayout = null;
    target.txtSticker = null;
  }
}

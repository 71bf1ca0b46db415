/*
 * Fills the eleven view fields of a TabStyle from a source view by resource id, and nulls them
 * again on unbind. Each lookup fails with an exception naming the field when the id is missing
 * from source or the view has another type. A layout that drops one of these ids therefore breaks
 * the TabStyle constructor, which binds at once. Toggles and item layouts are read in the same
 * order: normal, bold, italic, underline, strike-through.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class TabStyle_ViewBinding implements Unbinder {
  private TabStyle target;

  @UiThread
  public TabStyle_ViewBinding(TabStyle target, View source) {
    this.target = target;

    // rootTabStyle is the panel whose visibility setRootVisibility and hideIfShown read and
    // change.
    target.rootTabStyle = Utils.findRequiredViewAsType(source, R.id.rootTabStyle, "field 'rootTabStyle'", LinearLayout.class);
    target.btnNormalTabStyle = Utils.findRequiredViewAsType(source, R.id.btnNormalTabStyle, "field 'btnNormalTabStyle'", ToggleButton.class);
    target.btnBoldTabStyle = Utils.findRequiredViewAsType(source, R.id.btnBoldTabStyle, "field 'btnBoldTabStyle'", ToggleButton.class);
    target.btnItalicTabStyle = Utils.findRequiredViewAsType(source, R.id.btnItalicTabStyle, "field 'btnItalicTabStyle'", ToggleButton.class);
    target.btnUnderlineTabStyle = Utils.findRequiredViewAsType(source, R.id.btnUnderlineTabStyle, "field 'btnUnderlineTabStyle'", ToggleButton.class);
    target.btnStrikeThroughTabStyle = Utils.findRequiredViewAsType(source, R.id.btnStrikeThroughTabStyle, "field 'btnStrikeThroughTabStyle'", ToggleButton.class);
    // TabStyle's constructor only resizes these item layouts; the listeners go on the toggles
    // above.
    target.layoutNormalTabStyle = Utils.findRequiredViewAsType(source, R.id.layoutNormalTabStyle, "field 'layoutNormalTabStyle'", LinearLayout.class);
    target.layoutBoldTabStyle = Utils.findRequiredViewAsType(source, R.id.layoutBoldTabStyle, "field 'layoutBoldTabStyle'", LinearLayout.class);
    target.layoutItalicTabStyle = Utils.findRequiredViewAsType(source, R.id.layoutItalicTabStyle, "field 'layoutItalicTabStyle'", LinearLayout.class);
    target.layoutUnderlineTabStyle = Utils.findRequiredViewAsType(source, R.id.layoutUnderlineTabStyle, "field 'layoutUnderlineTabStyle'", LinearLayout.class);
    target.layoutStrikeThroughTabStyle = Utils.findRequiredViewAsType(source, R.id.layoutStrikeThroughTabStyle, "field 'layoutStrikeThroughTabStyle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabStyle target = this.target;
    // The reference is dropped before the fields are cleared, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootTabStyle = null;
    target.btnNormalTabStyle = null;
    target.btnBoldTabStyle = null;
    target.btnItalicTabStyle = null;
    target.btnUnderlineTabStyle = null;
    target.btnStrikeThroughTabStyle = null;
    target.layoutNormalTabStyle = null;
    target.layoutBoldTabStyle = null;
    target.layoutItalicTabStyle = null;
    target.layoutUnderlineTabStyle = null;
    target.layoutStrikeThroughTabStyle = null;
  }
}

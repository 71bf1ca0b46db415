/*
 * Fills the fourteen view fields of a ToolsBottom from a source view by resource id, and nulls
 * them all on unbind. Each lookup fails with an exception naming the field when its id is missing
 * or the view has another type. ToolsBottom's setUp therefore cannot finish unless the decor view
 * holds all fourteen ids. The tool buttons are bound as LinearLayout, matching the type animateIn
 * takes.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class ToolsBottom_ViewBinding implements Unbinder {
  private ToolsBottom target;

  @UiThread
  public ToolsBottom_ViewBinding(ToolsBottom target, View source) {
    this.target = target;

    // layoutToolsClick is the area that gets the empty click listener and whose height
    // setClickAreaHeight changes.
    target.layoutToolsClick = Utils.findRequiredViewAsType(source, R.id.layoutToolsClick, "field 'layoutToolsClick'", LinearLayout.class);
    // layoutTools is the container that showTools, hideTools, hideIfShown and isShowing act on.
    target.layoutTools = Utils.findRequiredViewAsType(source, R.id.layoutTools, "field 'layoutTools'", RelativeLayout.class);
    target.btnChangePhoto = Utils.findRequiredViewAsType(source, R.id.btnChangePhoto, "field 'btnChangePhoto'", LinearLayout.class);
    target.btnFlipV = Utils.findRequiredViewAsType(source, R.id.btnFlipV, "field 'btnFlipV'", LinearLayout.class);
    target.btnFlipH = Utils.findRequiredViewAsType(source, R.id.btnFlipH, "field 'btnFlipH'", LinearLayout.class);
    target.btnZoomIn = Utils.findRequiredViewAsType(source, R.id.btnZoomIn, "field 'btnZoomIn'", LinearLayout.class);
    target.btnZoomOut = Utils.findRequiredViewAsType(source, R.id.btnZoomOut, "field 'btnZoomOut'", LinearLayout.class);
    target.btnRotate360 = Utils.findRequiredViewAsType(source, R.id.btnRotate360, "field 'btnRotate360'", LinearLayout.class);
    // The five icons are bound as ImageView, the type setSquareImageSize and setImageSize take.
    target.iconChangePhoto = Utils.findRequiredViewAsType(source, R.id.iconChangePhoto, "field 'iconChangePhoto'", ImageView.class);
    target.iconFlipV = Utils.findRequiredViewAsType(source, R.id.iconFlipV, "field 'iconFlipV'", ImageView.class);
    target.iconFlipH = Utils.findRequiredViewAsType(source, R.id.iconFlipH, "field 'iconFlipH'", ImageView.class);
    target.iconZoomIn = Utils.findRequiredViewAsType(source, R.id.iconZoomIn, "field 'iconZoomIn'", ImageView.class);
    target.iconZoomOut = Utils.findRequiredViewAsType(source, R.id.iconZoomOut, "field 'iconZoomOut'", ImageView.class);
    target.btnCloseTool = Utils.findRequiredViewAsType(source, R.id.btnCloseTool, "field 'btnCloseTool'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsBottom target = this.target;
    // Dropping target before clearing the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutToolsClick = null;
    target.layoutTools = null;
    target.btnChangePhoto = null;
    target.btnFlipV = null;
    target.btnFlipH = null;
    target.btnZoomIn = null;
    target.btnZoomOut = null;
    target.btnRotate360 = null;
    target.iconChangePhoto = null;
    target.iconFlipV = null;
    target.iconFlipH = null;
    target.iconZoomIn = null;
    target.iconZoomOut = null;
    target.btnCloseTool = null;
  }
}

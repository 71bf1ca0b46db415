/*
 * Finds the sticker image and its frame layout by resource id in a DetailTabStickerAdapter cell
 * and assigns them to the holder's fields, then clears those fields on unbind. Unbinding works
 * once: it drops the stored target, so a second call throws.
 */
package com.PrilaTra.book.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class DetailTabStickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses the null value to detect a repeated
   * call.
   */
  private DetailTabStickerAdapter.ViewHolder target;

  @UiThread
  public DetailTabStickerAdapter$ViewHolder_ViewBinding(DetailTabStickerAdapter.ViewHolder target, View source) {
    this.target = target;
    // A view missing from the layout makes this lookup throw instead of leaving the field null.
    target.iconDetailSticker = Utils.findRequiredViewAsType(source, R.id.iconDetailSticker, "field 'iconDetailSticker'", ImageView.class);
    target.layoutMainItemDetailSticker = Utils.findRequiredViewAsType(source, R.id.layoutMainItemDetailSticker, "field 'layoutMainItemDetailSticker'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTabStickerAdapter.ViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iconDetailSticker = null;
    target.layoutMainItemDetailSticker = null;
  }
}

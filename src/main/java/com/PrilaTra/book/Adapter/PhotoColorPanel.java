/*
 * Builds a LinearLayout of colour swatches from Constants.COLOR_PALETTE for the photo editor and
 * reports the tapped colour as an int. The constructor starts the load at once through
 * ImageManager.runAsync. One callback inflates and tints a swatch per palette entry; the other
 * attaches the finished list to the container passed in. The task handle delivered through
 * onTaskCreated is what cancelLoad stops. The listener is read at tap time, so setListener may be
 * called after construction.
 */
package com.PrilaTra.book.Adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.Other.ScreenInfo;
import com.CustomLib.callback.AdTask;
import com.CustomLib.callback.OnAdRequestListener;
import com.CustomLib.callback.OnAdShownListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.ImageManager;

public class PhotoColorPanel {

	private PhotoEditorActivity activity;
	private OnColorSelectListener listener;
	private AdTask loadTask;
	private int swatchSize = 0;
	private LinearLayout container;

	public PhotoColorPanel(PhotoEditorActivity context, LinearLayout container) {
		super();
		activity = context;
		this.container = container;
		// Eight percent of the screen width; for 1080, 1080 / 100 * 8 = 86.4 truncates to 86.
		swatchSize = (int) (ScreenInfo.screenWidth / 100f * 8f);
		loadColors();
	}

	private void loadColors() {
		// doInBackground builds the views and onPostExecute attaches them. colorList lives in the anonymous
		// class so both callbacks see the same list.
		ImageManager.getInstance().runAsync(new OnAdShownListener() {
			LinearLayout colorList;
			@Override
			public void doInBackground(boolean visible) {
				int numColors = Constants.COLOR_PALETTE.length;
				colorList = (LinearLayout) View.inflate(activity, R.layout.layout_linearlayout, null);
				for(int i=0; i<numColors; i++) {
					FrameLayout colorItem = (FrameLayout) View.inflate(activity, R.layout.item_color, null);
					colorList.addView(colorItem);
					ImageView colorSwatch = colorItem.findViewById(R.id.itemColor);
					// The palette entries carry no '#', so it is prepended here; Color.parseColor
					// throws IllegalArgumentException on an entry that is not a valid hex colour.
					final int color = Color.parseColor("#" + Constants.COLOR_PALETTE[i]);
					tintSwatch(colorSwatch, color);
					ImageManager.getInstance().setOnTouchClick(colorItem, new TouchClickListener() {

						@Override
						public void onTouchClick(View view, MotionEvent event) {
							if(listener != null) {
								// color is a final local made on each loop pass, so each swatch
								// reports its own palette value.
								listener.onColorSelected(color);
							}
						}
					});
				}
			}

			@Override
			public void onPostExecute(AdTask adTask) {
				// The whole list is added in one step, so the container shows no swatches until
				// all of them are built.
				container.addView(colorList);
			}
		}, new OnAdRequestListener() {
			@Override
			public void onTaskCreated(AdTask adTask) {
				// This is held only for cancelLoad, which does nothing until onTaskCreated has run.
				loadTask = adTask;
			}
		});
	}

	private void tintSwatch(ImageView swatch, int color) {
		if (swatch != null) {
			// The item_color swatch background has to be a GradientDrawable; any other drawable
			// type makes this cast throw ClassCastException.
			GradientDrawable bgDrawable = (GradientDrawable) swatch.getBackground();
			if (bgDrawable != null) {
				// Swatches share one shape state until mutated, so each would show the last colour.
				bgDrawable.mutate();
				bgDrawable.setColor(color);
			}
		}
	}

	public void setListener(OnColorSelectListener listener) {
		this.listener = listener;
	}

	public void cancelLoad() {
		if(loadTask != null) {
			loadTask.cancel(true);
		}
	}

	public interface OnColorSelectListener {
		void onColorSelected(int color);
	}
}

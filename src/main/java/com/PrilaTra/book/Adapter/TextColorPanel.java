/*
 * Builds a LinearLayout of colour swatches from Constants.COLOR_PALETTE for the text editor and
 * reports the tapped colour as an int. The constructor starts the load at once through
 * ImageManager.runAsync. The background callback inflates and tints one swatch per palette entry;
 * the post-execute callback adds the finished list to the given container. cancelLoad stops the
 * task handle that onTaskCreated stores. Taps read the listener when they happen, so setListener
 * may be called after construction.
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
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.Other.ScreenInfo;
import com.CustomLib.callback.AdTask;
import com.CustomLib.callback.OnAdRequestListener;
import com.CustomLib.callback.OnAdShownListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.ImageManager;

public class TextColorPanel {

	private TextEditorActivity activity;
	private OnColorSelectListener listener;
	private AdTask loadTask;
	private LinearLayout container;
	private int swatchSize = 0;

	public TextColorPanel(TextEditorActivity context, LinearLayout container) {
		super();
		activity = context;
		this.container = container;
		// Eight percent of the screen width; for 1080, 1080 / 100 * 8 = 86.4 truncates to 86.
		swatchSize = (int) (ScreenInfo.screenWidth / 100f * 8f);
		loadColors();
	}

	private void loadColors() {
		// Views are built in doInBackground and attached in onPostExecute. colorList is a field of the
		// anonymous class so both callbacks share it.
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
					// A '#' is prepended because palette entries are stored without one; an entry
					// that is not a valid hex colour makes Color.parseColor throw
					// IllegalArgumentException.
					final int color = Color.parseColor("#" + Constants.COLOR_PALETTE[i]);
					tintSwatch(colorSwatch, color);
					ImageManager.getInstance().setOnTouchClick(colorItem, new TouchClickListener() {

						@Override
						public void onTouchClick(View view, MotionEvent event) {
							if(listener != null) {
								// color is a final local created on each loop pass, so every
								// swatch reports its own palette colour.
								listener.onColorSelected(color);
							}
						}
					});
				}
			}

			@Override
			public void onPostExecute(AdTask adTask) {
				// Adding the finished list in one step means the container stays empty until every
				// swatch exists.
				container.addView(colorList);
			}
		}, new OnAdRequestListener() {
			@Override
			public void onTaskCreated(AdTask adTask) {
				// The task is kept only so cancelLoad can stop it. Before onTaskCreated runs,
				// cancelLoad does nothing.
				loadTask = adTask;
			}
		});
	}

	private void tintSwatch(ImageView swatch, int color) {
		if (swatch != null) {
			// This cast needs the item_color background to be a GradientDrawable; another drawable
			// type throws ClassCastException.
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

/*
 * Lists the folders under the assets "sticker" folder as categories in a RecyclerView, each cell
 * showing that folder's icon.png, and highlights one selected category. Tapping a cell reports the
 * folder name, makes that cell the selected one, and rebinds every cell so only it carries the
 * highlight colour. The first category starts selected. The names have the form
 * DetailTabStickerAdapter turns into "sticker/<name>".
 */
package com.PrilaTra.book.Adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Other.ScreenInfo;
import com.CustomLib.callback.ImageLoadListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;

import java.io.IOException;

public class StickerCategoryAdapter extends RecyclerView.Adapter {

	private PhotoEditorActivity activity;
	private String[] categoryNames;
	private OnCategorySelectListener listener;
	private int iconSize = 0;
	private int categoryWidth = 0;
	/**
	 * Index of the highlighted cell; it stays 0 until a tap changes it.
	 */
	private int selectedIndex = 0;
	private int selectedColor = 0;
	private int defaultColor = 0;

	public StickerCategoryAdapter(PhotoEditorActivity context, int size) {
		super();
		activity = context;
		iconSize = size;

		// Splits the screen width, minus one icon size, into 5.5 cells; with 1080 and size 120,
		// (1080 - 120) / 5.5 = 174.5 truncates to 174.
		categoryWidth = (int) ((ScreenInfo.screenWidth - size) / 5.5f);

		// Unselected cells are transparent; the selected one takes the tab background colour
		// resolved here.
		defaultColor = Color.TRANSPARENT;
		selectedColor = FileUtils.getColor(activity, R.color.colorBackgroundTab);

		try {
			categoryNames = context.getAssets().list("sticker");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createCategoryHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindCategory((CategoryViewHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		return categoryNames.length;
	}

	public CategoryViewHolder createCategoryHolder(ViewGroup parent, int viewType) {
		FrameLayout layout = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_sticker, parent, false);
		return new CategoryViewHolder(layout);
	}

	public void bindCategory(CategoryViewHolder holder, final int position) {
		// Both branches set the background, because a recycled holder may still carry the
		// highlight from its earlier position.
		if(selectedIndex == position) {
			holder.container.setBackgroundColor(selectedColor);
		} else {
			holder.container.setBackgroundColor(defaultColor);
		}
		holder.container.getLayoutParams().width = categoryWidth;
		holder.iconView.getLayoutParams().width = iconSize;
		holder.iconView.getLayoutParams().height = iconSize;

		// The cell shows the folder's icon.png, the file that DetailTabStickerAdapter removes from
		// its sticker list.
		String iconPath = String.format("file:///android_asset/sticker/%s/icon.png", categoryNames[position]);
		FileUtils.loadImage(activity, holder.iconView, iconPath, new ImageLoadListener() {
			@Override
			public void onLoaded(Bitmap bitmap) {

			}

			@Override
			public void onLoadFailed() {

			}
		});
		ImageManager.getInstance().setOnTouchClick(holder.container, new TouchClickListener() {
			@Override
			public void onTouchClick(View view, MotionEvent event) {
				if(listener != null) {
					// The listener hears the category name before the selection changes.
					listener.onCategoryClick(categoryNames[position]);
				}
				// position is the one captured when this cell was bound.
				selectedIndex = position; // update selected category
				// A full rebind is what clears the old highlight, since the previously selected
				// cell is not tracked separately.
				notifyDataSetChanged();
			}
		});
	}

	public static class CategoryViewHolder extends RecyclerView.ViewHolder {

		public FrameLayout container;
		public ImageView iconView;

		public CategoryViewHolder(FrameLayout v) {
			super(v);
			container = v.findViewById(R.id.layoutContainerItemSticker);
			iconView = v.findViewById(R.id.iconSticker);
		}
	}

	public void setListener(OnCategorySelectListener listener) {
		this.listener = listener;
	}

	public interface OnCategorySelectListener {
		void onCategoryClick(String categoryName);
	}
}

package com.PrilaTra.book.Adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Other.ScreenInfo;
import com.CustomLib.callback.ImageLoadListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;
import com.CustomLib.util.Logger;
import com.CustomLib.util.PrefsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class DetailTabStickerAdapter extends BaseAdapter {

	private final String TAG = "DetailTabStickerAdapter";
	private PhotoEditorActivity activity;
	private String folderPath;
	private ArrayList<String> stickerNames;
	private OnStickerSelectListener listener;
	private int stickerSize = 0;
	private LayoutInflater inflater;

	public DetailTabStickerAdapter(PhotoEditorActivity context, String categoryName, OnStickerSelectListener listener) {
		super();
		activity = context;
		// Relative to the assets root; getView reuses it for both the asset URL and the path sent
		// to the listener.
		folderPath = "sticker/" + categoryName;
		this.listener = listener;
		this.inflater = LayoutInflater.from(context);
		Logger.e(TAG, "pathFolderCategorySticker = " + folderPath);

		try {
			String[] names = context.getAssets().list(folderPath);
			stickerNames = new ArrayList<>(Arrays.asList(names));
			// The category icon belongs to the category strip, not the sticker grid; remove has no
			// effect if the folder has no icon.png.
			stickerNames.remove("icon.png"); // remove icon
			
			// check locked pack
			boolean isPremium = PrefsUtils.getBoolean(categoryName, false);
			// A pack counts as locked when the folder holds lock.png and the preference stored
			// under the category name is not true. For example, lock.png present with no stored
			// flag gives onStickerLockChecked(true, categoryName).
			if(stickerNames.contains("lock.png")) { // if locked pack sticker
				stickerNames.remove("lock.png");
				if(listener != null && !isPremium) {
					listener.onStickerLockChecked(true, categoryName); // lock = true
				} else if(listener != null) {
					listener.onStickerLockChecked(false, categoryName); // lock = false
				}
			} else {
				if(listener != null) listener.onStickerLockChecked(false, categoryName);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Logger.e(TAG, "initData IOException = " + e.toString());
		}
		// cell size
		stickerSize = (int) (ScreenInfo.screenWidth / 5.5f);
	}

	@Override
	public int getCount() {
		return stickerNames.size();
	}

	/**
	 * Returns placeholders; positions are resolved through stickerNames inside getView instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_detail_sticker, parent, false);
			convertView.setTag(new ViewHolder(convertView));
		}
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		// Cleared first so a recycled cell does not show the previous sticker while the new image
		// loads.
		holder.iconDetailSticker.setImageBitmap(null);
		holder.iconDetailSticker.getLayoutParams().width = stickerSize;
		holder.iconDetailSticker.getLayoutParams().height = stickerSize;
		final String imageUrl = "file:///android_asset/" + folderPath + "/" + stickerNames.get(position);
		final String stickerPath = folderPath + "/" + stickerNames.get(position);
		FileUtils.loadImage(activity, holder.iconDetailSticker, imageUrl, new ImageLoadListener() {
			@Override
			public void onLoadFailed() { }

			@Override
			public void onLoaded(Bitmap bitmap) {
				// The fade-in runs only after a successful load; on failure the cell stays empty
				// because its bitmap was cleared above.
				holder.iconDetailSticker.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_lib_sticker));
			}
		});
		// The handler reads the listener field at tap time, so setListener also affects cells that
		// are already bound.
		ImageManager.getInstance().setOnTouchClick(holder.iconDetailSticker, new TouchClickListener() {

			@Override
			public void onTouchClick(View view, MotionEvent event) {
				if(listener != null) {
					listener.onStickerSelected(stickerPath);
				}
			}
		});
		return convertView;
	}

	public void setListener(OnStickerSelectListener listener) {
		this.listener = listener;
	}

	public interface OnStickerSelectListener {
		void onStickerSelected(String stickerPath);
		void onStickerLockChecked(boolean isLocked, String path);
	}

	static class ViewHolder {
		@BindView(R.id.iconDetailSticker) ImageView iconDetailSticker;
		@BindView(R.id.layoutMainItemDetailSticker) FrameLayout layoutMainItemDetailSticker;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}

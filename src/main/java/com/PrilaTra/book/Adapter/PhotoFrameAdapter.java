/*
 * Shows a contiguous range of numbered frame images from assets as square cells. The range runs
 * from the start of the first FrameDefine to the end of the last, so cell position p maps to
 * frame/frame_<start+p>.png. A click reports the frame number and then its asset-relative path to
 * the FrameSelectListener. getView ignores convertView and inflates a new cell every time.
 */
package com.PrilaTra.book.Adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.BaseActivity;
import com.PrilaTra.book.listener.FrameSelectListener;
import com.PrilaTra.book.moreapp.FrameDefine;
import com.CustomLib.callback.ImageLoadListener;
import com.CustomLib.util.FileUtils;

import java.util.List;
import java.util.Locale;

public class PhotoFrameAdapter extends BaseAdapter {

	private BaseActivity activity;
	private FrameSelectListener listener;
	private int frameCount = 0;
	private int firstFrame = 0;
	private int frameSize = 0;

	public PhotoFrameAdapter(BaseActivity context, List<FrameDefine> defines, int size) {
		super();
		activity = context;
		frameSize = size;
		// Only the first and last defines are read, so entries between them do not change the
		// range; an empty list makes get(0) throw.
		firstFrame = defines.get(0).getStart();
		// Inclusive count: a first start of 1 and a last end of 20 gives 20 cells, with positions
		// 0 to 19 mapping to frames 1 to 20.
		frameCount = defines.get(defines.size() - 1).getEnd() - defines.get(0).getStart() + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameLayout layout = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_photo_frame, parent, false);
		final FrameViewHolder viewHolder = new FrameViewHolder(layout);
		viewHolder.container.getLayoutParams().width = frameSize;
		viewHolder.container.getLayoutParams().height = frameSize;
		final int frameIndex = position + firstFrame;
		// Locale.US keeps %d in ASCII digits, so the asset name matches under any device locale.
		String path = String.format(Locale.US, "file:///android_asset/frame/frame_%d.png", frameIndex);
		final String relativePath = String.format(Locale.US, "frame/frame_%d.png", frameIndex);

		FileUtils.loadImage(activity, viewHolder.image, path, new ImageLoadListener() {
			@Override
			public void onLoaded(Bitmap bitmap) {

			}

			@Override
			public void onLoadFailed() {

			}
		});
		viewHolder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(listener != null) {
					// The frame number is reported before the path; neither call happens while no
					// listener is set.
					listener.onFramePositionChanged(frameIndex);
					listener.onItemSelected(relativePath);
				}
			}
		});
		return layout;
	}

	@Override
	public int getCount() {
		return frameCount;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Holds the cell's container and image views, which are looked up once when the holder is
	 * built.
	 */
	public static class FrameViewHolder extends RecyclerView.ViewHolder {

		public FrameLayout container;
		public ImageView image;

		public FrameViewHolder(FrameLayout v) {
			super(v);
			container = v.findViewById(R.id.layoutContainerItemRowPhoto);
			image = v.findViewById(R.id.imagePhoto);
		}
	}

	public void setListener(FrameSelectListener listener) {
		this.listener = listener;
	}
}

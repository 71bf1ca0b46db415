/*
 * Shows a list of image files as square cells of a fixed size. Each file is loaded by absolute
 * path through FileUtils, and a click reports that same path to the FrameSelectListener. The list
 * passed in is stored by reference, and getCount reads its size on each call. getView ignores
 * convertView and inflates a new cell every time.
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
import com.CustomLib.callback.ImageLoadListener;
import com.CustomLib.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class PhotoGalleryAdapter extends BaseAdapter {

	private BaseActivity activity;
	private FrameSelectListener listener;
	private ArrayList<File> photoFiles;
	private int imageSize = 0;

	public PhotoGalleryAdapter(BaseActivity context, ArrayList<File> files, int size) {
		super();
		activity = context;
		// Stored by reference, so changes the caller makes to this list show up in getCount.
		photoFiles = files;
		imageSize = size;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameLayout layout = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_photo_gallery, parent, false);
		final PhotoViewHolder viewHolder = new PhotoViewHolder(layout);
		viewHolder.container.getLayoutParams().width = imageSize;
		viewHolder.container.getLayoutParams().height = imageSize;
		// The absolute path is both the load source and the value passed to onItemSelected.
		final String path = photoFiles.get(position).getAbsolutePath();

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
					// Nothing happens on a click until setListener has been called.
					listener.onItemSelected(path);
				}
			}
		});
		return layout;
	}

	@Override
	public int getCount() {
		return photoFiles.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public static class PhotoViewHolder extends RecyclerView.ViewHolder {

		public FrameLayout container;
		public ImageView image;

		public PhotoViewHolder(FrameLayout v) {
			super(v);
			container = v.findViewById(R.id.layoutContainerItemRowPhoto);
			image = v.findViewById(R.id.imagePhoto);
		}
	}

	public void setListener(FrameSelectListener listener) {
		this.listener = listener;
	}
}

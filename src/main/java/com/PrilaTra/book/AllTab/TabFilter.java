/*
 * Builds and runs the filter strip of the photo editor. At construction it binds views, sizes the
 * items from the screen height and, on a background task, builds one thumbnail tile per file in
 * the assets filter folder. Touching a tile tells the FilterListener (the activity) which 1-based
 * filter was chosen and shows the opacity seek bar, which then sets the alpha of the preview
 * ImageView. currentBitmap holds the working image and filteredBitmap the one to apply; touching
 * the original tile clears both, and confirming on hide either applies filteredBitmap or hides the
 * preview.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Other.ScreenInfo;
import com.PrilaTra.book.listener.FilterListener;
import com.CustomLib.callback.AdTask;
import com.CustomLib.callback.OnAdFinishedListener;
import com.CustomLib.callback.OnAdRequestListener;
import com.CustomLib.callback.OnAdShownListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.ImageManager;
import com.CustomLib.util.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

public class TabFilter implements SeekBar.OnSeekBarChangeListener, TouchClickListener {

    @BindView(R.id.layoutListFilter)
    RelativeLayout layoutListFilter;

    @BindView(R.id.txtAlphaFilter)
    TextView txtAlphaFilter;

    @BindView(R.id.txtTitleAlphaFilter)
    TextView txtTitleAlphaFilter;

    @BindView(R.id.filterOriginal)
    RelativeLayout filterOriginal;

    @BindView(R.id.bgOriginFilter)
    ImageView bgOriginFilter;

    @BindView(R.id.seekBarAlphaFilter)
    SeekBar seekBarAlphaFilter;

    @BindView(R.id.loadingListFilter)
    ProgressBar loadingListFilter;

    @BindView(R.id.listFilter)
    LinearLayout listFilter;

    @BindView(R.id.layoutSeekBar)
    LinearLayout layoutSeekBar;

    private PhotoEditorActivity activity;
    private ImageView imageView;
    private Bitmap currentBitmap;
    private Bitmap filteredBitmap;
    private Bitmap defaultBitmap;
    private FilterListener filterListener;
    private int itemHeight;
    private int itemSize;
    private int itemWidth;
    /**
     * Percentage of the screen height used for each strip item.
     */
    private float sizeRatio = 10;

    /**
     * Set only by scaleToOriginal and read through isUnscaled.
     */
    private boolean scaled = false;

    /**
     * Handle of the background list load, stored when the task is created so cancelLoading can
     * stop it.
     */
    private AdTask loadTask;

    public TabFilter(PhotoEditorActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
        // Kept as the source that scaleToOriginal stretches to a filtered image's size.
        defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        // Passing the activity here requires PhotoEditorActivity to implement FilterListener.
        setFilterListener(activity);
        setupLayout();
    }

    private void setupLayout() {
        // Views are found from the window's decor view, so the activity's layout must already be
        // set before this tab is created.
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        ImageManager.getInstance().setOnTouchClick(filterOriginal, this);
        seekBarAlphaFilter.setOnSeekBarChangeListener(this);

        // Example: a screen height of 1920 px with sizeRatio 10 gives 1920 / 100 * 10 = 192 px,
        // which becomes the strip height and the square item size.
        this.itemHeight = (int) ((ScreenInfo.screenHeight / 100f) * sizeRatio);
        listFilter.getLayoutParams().height = itemHeight;

        this.itemSize = itemHeight;
        this.itemWidth = itemSize;

        filterOriginal.getLayoutParams().width = itemWidth;
        filterOriginal.getLayoutParams().height = itemSize;

        // Hidden until a filter tile is touched; setupFilterItemClick shows it and the original
        // tile hides it again.
        layoutSeekBar.setVisibility(View.INVISIBLE);

        loadFilterList();
    }

    private void loadFilterList() {
        ImageManager.getInstance().runAsync(new OnAdShownListener() {
            LinearLayout filterContainer;

            @Override
            public void doInBackground(boolean result) {
                // One item per entry in assets/filter; if the folder cannot be listed the count is
                // 0 and the strip stays empty.
                int n = countFilters();

                // Items are collected in a detached container and attached to listFilter only in
                // onPostExecute.
                filterContainer = (LinearLayout) View.inflate(activity, R.layout.layout_linearlayout, null);

                for (int i = 0; i < n; i++) {
                    RelativeLayout itemLayout = (RelativeLayout) View.inflate(activity, R.layout.item_filter_mainactivity, null);

                    // Indices start at 1 to match the names filter1.png, filter2.png and so on
                    // that loadFilterThumbnail requests.
                    setupFilterItemClick(itemLayout, i + 1);

                    filterContainer.addView(itemLayout);

                    loadFilterThumbnail(itemLayout, i + 1);
                }
            }

            @Override
            public void onPostExecute(AdTask task) {
                // Runs after doInBackground: it replaces the spinner with the built list and fades
                // the list in.
                loadingListFilter.setVisibility(View.GONE);
                Animation out = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                loadingListFilter.startAnimation(out);

                listFilter.addView(filterContainer);

                Animation in = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                listFilter.startAnimation(in);
            }
        }, new OnAdRequestListener() {
            @Override
            public void onTaskCreated(AdTask task) {
                loadTask = task;
            }
        });
    }

    private void loadFilterThumbnail(RelativeLayout itemLayout, int index) {
        ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
            @Override
            public void onFinished() {
                ImageView filterImage = itemLayout.findViewById(R.id.image_frame);
                ImageView selectedImage = itemLayout.findViewById(R.id.image_selected);
                ImageView checkImage = itemLayout.findViewById(R.id.image_icon_check);
                LinearLayout bgFilterItem = itemLayout.findViewById(R.id.image_bg);

                // The full asset is decoded, then scaled to itemSize square.
                Glide.with(activity).load(Uri.parse("file:///android_asset/filter/filter" + index + ".png")).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                                // Every part of the tile is sized to itemWidth by itemSize only
                                // once the image arrives, so a tile whose image fails to load
                                // keeps its layout defaults.
                                Bitmap thumb = ImageManager.getInstance().scaleBitmap(bitmap, itemSize, itemSize);

                                filterImage.getLayoutParams().width = itemWidth;
                                filterImage.getLayoutParams().height = itemSize;
                                filterImage.setImageBitmap(thumb);

                                bgFilterItem.getLayoutParams().width = itemWidth;
                                bgFilterItem.getLayoutParams().height = itemSize;

                                selectedImage.getLayoutParams().width = itemWidth;
                                selectedImage.getLayoutParams().height = itemSize;

                                itemLayout.getLayoutParams().width = itemWidth;
                                itemLayout.getLayoutParams().height = itemSize;

                                // The check icon is a quarter of the tile width, for example 192 /
                                // 100 * 25 = 48 px; it starts hidden.
                                int iconSize = (int) ((itemWidth / 100f) * 25);
                                checkImage.getLayoutParams().width = iconSize;
                                checkImage.getLayoutParams().height = iconSize;
                                checkImage.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // A failed load only runs the default handling, which leaves the
                                // tile without an image.
                                super.onLoadFailed(e, errorDrawable);
                            }
                        });
            }
        });
    }

    private void setupFilterItemClick(RelativeLayout itemLayout, int filterIndex) {
        ImageManager.getInstance().setOnTouchClick(itemLayout, new TouchClickListener() {
            @Override
            public void onTouchClick(final View v, MotionEvent event) {
                // The selection work is posted to the UI thread.
                ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
                    @Override
                    public void onFinished() {
                        if (filterListener != null) {
                            filterListener.onFilterSelected(filterIndex);
                            // Copies whatever currentBitmap holds right after the listener
                            // returns, so a bitmap stored through setCurrentBitmap during
                            // onFilterSelected becomes the one onFilterConfirm applies; with no
                            // listener, nothing is recorded.
                            filteredBitmap = currentBitmap;
                        }

                        // The seek bar appears even when no listener is set.
                        layoutSeekBar.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    private int countFilters() {
        int count = 0;
        try {
            // Every entry in the folder is counted, so the names are expected to run from
            // filter1.png to filterN.png.
            String files[] = activity.getAssets().list("filter");
            count = files.length;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return count;
    }

    private void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignored when no preview ImageView was given.
        if (imageView != null) {
            // Maps progress to an alpha byte: 100 gives 255 and 50 gives (int) 127.5 = 127.
            int alpha = (int) (progress * 2.55f);
            Logger.log("PHOTOFILTER", "ALPHA: " + alpha);
            imageView.setImageAlpha(alpha);
            txtAlphaFilter.setText(progress + "");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onTouchClick(View v, MotionEvent event) {
        // In this class, only the original tile registers this listener, so only its ID is
        // handled.
        switch (v.getId()) {
            case R.id.filterOriginal: {
                // Dropping both bitmaps makes the next onFilterConfirm hide the preview instead of
                // applying a filter.
                filteredBitmap = currentBitmap = null;
                activity.setFilterPreviewVisible(false);
                layoutSeekBar.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    /**
     * Applies or discards the pending filter, depending on whether filteredBitmap is set, and then
     * closes the list.
     */
    private void onFilterConfirm() {
        if (filteredBitmap == null) {
            activity.setFilterPreviewVisible(false);
        } else {
            currentBitmap = filteredBitmap;
            // currentBitmap is synced to the applied image before the preview is brought to the
            // front and shown.
            imageView.setImageBitmap(filteredBitmap);
            activity.bringFilterPreviewToFront();
            activity.setFilterPreviewVisible(true);
        }

        setFilterListVisibility(View.GONE);
    }

    public void setBackgroundBitmap(final Bitmap bitmap) {
        ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
            @Override
            public void onFinished() {
                // Only images wider than a tile are shrunk, keeping the aspect ratio: a 1080 x
                // 1920 bitmap with itemWidth 192 becomes 192 x 341 (192 * 1920 / 1080 after
                // integer division). Narrower or null bitmaps are set as they are.
                if (bitmap != null && bitmap.getWidth() > itemWidth) {
                    int height = itemWidth * bitmap.getHeight() / bitmap.getWidth();
                    Bitmap resize = ImageManager.getInstance().scaleBitmap(bitmap, itemWidth, height);
                    bgOriginFilter.setImageBitmap(resize);
                } else bgOriginFilter.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Returns true when the list was visible and has been confirmed and hidden; returns false when
     * it was INVISIBLE or GONE.
     */
    public boolean hideFilterListIfVisible() {
        boolean visible = layoutListFilter.getVisibility() == View.VISIBLE;
        if (visible) {
            onFilterConfirm();
        }

        return visible;
    }

    public void setFilterListVisibility(final int visibility) {
        // The null check covers calls made before binding, and a call with the current visibility
        // does nothing.
        if (layoutListFilter != null && layoutListFilter.getVisibility() != visibility) {
            ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
                @Override
                public void onFinished() {
                    layoutListFilter.setVisibility(visibility);

                    if (visibility == View.VISIBLE) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        layoutListFilter.startAnimation(anim);

                        // On opening, the seek bar is synced: with a filtered image it shows the
                        // preview's current alpha, otherwise it starts at the midpoint 127.5,
                        // which updateSeekBarProgress turns into 50.
                        if (imageView != null) {
                            if (filteredBitmap != null) {
                                updateSeekBarProgress(imageView.getImageAlpha());
                            } else {
                                updateSeekBarProgress(127.5f);
                            }
                        }
                    }
                }
            });
        }
    }

    private void updateSeekBarProgress(float alpha) {
        // Inverse of onProgressChanged: alpha 255 gives 100 and 127.5 gives 50. If the progress
        // changes, setProgress fires onProgressChanged, which writes the alpha back to the
        // ImageView.
        int progress = (int) (alpha / 2.55f);
        Logger.log("PHOTOFILTER", "PROGRESS: " + progress);
        seekBarAlphaFilter.setProgress(progress);
    }

    /**
     * Replaces the filtered image with defaultBitmap stretched to its size, points currentBitmap
     * at the same copy and records the scaling; with no filtered image, nothing happens.
     */
    public void scaleToOriginal() {
        if (filteredBitmap != null) {
            filteredBitmap = currentBitmap = Bitmap.createScaledBitmap(defaultBitmap, filteredBitmap.getWidth(), filteredBitmap.getHeight(), true);
            scaled = true;
        }
    }

    public void setCurrentBitmap(Bitmap bitmap) {
        this.currentBitmap = bitmap;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    /**
     * True until scaleToOriginal has run on a filtered image.
     */
    public boolean isUnscaled() {
        return !scaled;
    }

    public Bitmap getDefaultBitmap() {
        return defaultBitmap;
    }

    /**
     * Cancels the filter list load recorded in onTaskCreated; does nothing before that task
     * exists.
     */
    public void cancelLoading() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }
}

/*
 * Builds a horizontal list of layout choices from the asset folder layout/<layoutGroup>, one item
 * per entry in it, and reports the 1-based index of a tapped item to a LayoutSelectListener, which
 * is the activity unless replaced. The constructor sizes the list and starts loading through
 * ImageManager.runAsync: doInBackground inflates each item, binds its tap and queues a Glide load
 * of <index>.png, then onPostExecute hides the spinner and attaches the finished container. The
 * task passed to onTaskCreated is kept so cancelLoading can cancel it. Visibility changes follow
 * the same deferred rule as in TabFrame.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Other.ScreenInfo;
import com.PrilaTra.book.listener.LayoutSelectListener;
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
import java.util.Locale;

/**
 * The class's own onTouchClick is empty; taps on items are handled by the listeners that
 * bindLayoutClick sets on each item.
 */
public class TabLayout implements TouchClickListener {

    @BindView(R.id.layoutListLayout)
    RelativeLayout layoutListLayout;

    @BindView(R.id.loadingListLayout)
    ProgressBar loadingListLayout;

    @BindView(R.id.listLayout)
    LinearLayout listLayout;

    private AdTask loadTask;
    private int listHeight;
    private int itemSize;
    private int itemWidth;
    private float thumbPercent = 12;
    /**
     * Folder number under assets/layout; the -1 default is replaced by the constructor argument
     * before any loading starts.
     */
    private int layoutGroup = -1;

    private PhotoEditorActivity activity;

    private LayoutSelectListener layoutListener;

    /**
     * setLayoutListener runs before bindViews, which already starts the load; the listener field
     * is still read only when an item is tapped.
     */
    public TabLayout(PhotoEditorActivity activity, FrameLayout rootTabLayout, int layoutGroup) {
        this.activity = activity;
        this.layoutGroup = layoutGroup;

        setLayoutListener(activity);
        bindViews(rootTabLayout);
    }

    private void bindViews(View rootTabLayout) {
        ButterKnife.bind(this, rootTabLayout);
        // Worked numbers: a 1920 px screen gives listHeight 1920 / 100 * 12 = 230, then itemSize
        // 230 / 100 * 70 = 161, and itemWidth equals it for square thumbnails.
        listHeight = (int) (ScreenInfo.screenHeight / 100f * thumbPercent);
        listLayout.getLayoutParams().height = listHeight;
        itemSize = (int) (listHeight / 100f * 70);
        itemWidth = itemSize;
        loadLayoutList();
    }

    private void loadLayoutList(){
        ImageManager.getInstance().runAsync(new OnAdShownListener() {
            // Carries the list built in doInBackground over to onPostExecute, which adds it to
            // listLayout.
            LinearLayout container;
            @Override
            public void doInBackground(boolean hasAd) {
                int total = countLayouts();
                LayoutInflater inflater = LayoutInflater.from(activity);
                container = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);
                for(int i = 0; i < total; i++) {
                    RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(R.layout.item_list_layout, null);
                    // Items are numbered from 1, matching the file names 1.png to <total>.png that
                    // displayLayoutThumb requests.
                    bindLayoutClick(itemLayout, i + 1);
                    container.addView(itemLayout);
                    displayLayoutThumb(itemLayout, i + 1);
                }
            }

            @Override
            public void onPostExecute(AdTask task) {
                // The spinner goes GONE first, and its fade-out animation then starts on the
                // hidden view.
                loadingListLayout.setVisibility(View.GONE);
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                loadingListLayout.startAnimation(fadeOutAnimation);
                // The whole container joins the screen at once, so the list stays empty until
                // every item has been inflated.
                listLayout.addView(container);
                Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                listLayout.startAnimation(fadeInAnimation);
            }
        },  new OnAdRequestListener() {
            @Override
            public void onTaskCreated(AdTask task) {
                loadTask = task;
            }
        });
    }

    /**
     * The item's image view lookup and the Glide request both happen inside the runOnUiThread
     * callback, not in doInBackground.
     */
    private void displayLayoutThumb(final RelativeLayout layout, final int index){
        ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
            @Override
            public void onFinished() {
                final ImageView thumbView = layout.findViewById(R.id.imageLayout);
                String path = String.format(Locale.US, "file:///android_asset/layout/%d/%d.png",
                        layoutGroup, index);
                Logger.e("TAG", "displayLayouts path = " + path);
                Glide.with(activity)
                        .load(Uri.parse(path))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                    glideAnimation) {
                                // The asset is fetched at full size and then passed to scaleBitmap
                                // with itemSize for both dimensions; the view is set to itemWidth
                                // by itemSize, which are equal here.
                                resource = ImageManager.getInstance().scaleBitmap(resource, itemSize, itemSize);
                                thumbView.getLayoutParams().width = itemWidth;
                                thumbView.getLayoutParams().height = itemSize;
                                thumbView.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // A failure only reaches the base handler, and the item keeps an
                                // empty image view.
                                super.onLoadFailed(e, errorDrawable);
                            }
                        });
            }
        });
    }

    private void bindLayoutClick(RelativeLayout layout, final int index){
        ImageManager.getInstance().setOnTouchClick(layout, new TouchClickListener() {
            @Override
            public void onTouchClick(View view, MotionEvent event) {
                // Selection is reported from the runOnUiThread callback, not directly from the touch.
                ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
                    @Override
                    public void onFinished() {
                        // The listener field is read when the tap is delivered, so a listener set
                        // later with setLayoutListener also receives taps on items built earlier.
                        if (layoutListener != null) layoutListener.onLayoutItemSelected(index);
                    }
                });
            }
        });
    }

    private void tintImage(ImageView imageView, int color) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                imageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Counts every entry in layout/<layoutGroup>, whatever its name; an IOException returns 0, so
     * the list is built with no items.
     */
    private int countLayouts() {
        String path = String.format(Locale.US, "layout/%d", layoutGroup);
        try {
            String[] files = activity.getAssets().list(path);
            return files.length;

        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setLayoutVisibility(final int visibility) {
        // Same rule as TabFrame: nothing happens when already at the visibility, otherwise it is
        // applied in the runOnUiThread callback, with a fade only when shown.
        if (layoutListLayout.getVisibility() != visibility) {
            ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
                @Override
                public void onFinished() {
                    layoutListLayout.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        layoutListLayout.startAnimation(fadeInAnimation);
                    }
                }
            });
        }
    }

    private void hideLayout() {
        setLayoutVisibility(View.GONE);
    }


    public boolean hideIfShown(){
        if (layoutListLayout.getVisibility() == View.VISIBLE) {
            hideLayout();
            return true;
        }
        return false;
    }


    public LayoutSelectListener getLayoutListener() {
        return layoutListener;
    }

    public void setLayoutListener(LayoutSelectListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    /**
     * Does nothing until onTaskCreated has stored a task.
     */
    public void cancelLoading(){
        if (loadTask != null) loadTask.cancel(true);
    }

    @Override
    public void onTouchClick(View v, MotionEvent event) {

    }
}

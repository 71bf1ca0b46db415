/*
 * Shows a horizontal strip of frame thumbnails read from the asset files frame/frame_1.png onward,
 * one for each item the FrameModel counts, and reports a tapped frame to the activity through
 * FrameSelectListener2. The constructor binds the views and computes thumbSize first, then posts
 * the RecyclerView setup, so the adapter always receives the computed height. Showing and hiding
 * go through ImageManager's runOnUiThread callback, with a fade-in only on show.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Other.ScreenInfo;
import com.PrilaTra.book.listener.FrameSelectListener2;
import com.PrilaTra.book.moreapp.FrameModel;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.callback.OnAdFinishedListener;
import com.CustomLib.callback.ImageLoadListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;

import java.util.Locale;

public class TabFrame {
    @BindView(R.id.layoutListFrame)
    RelativeLayout layoutListFrame;

    @BindView(R.id.loadingListFrame)
    ProgressBar loadingListFrame;

    @BindView(R.id.horizontal_recycler_view)
    RecyclerView recyclerViewListFrame;

    /**
     * Thumbnail height in pixels, set once in bindViews as thumbPercent percent of
     * ScreenInfo.screenHeight and handed to the adapter as the fixed row height.
     */
    private int thumbSize;
    private float thumbPercent = 12;
    private int unusedCount;

    private PhotoEditorActivity activity;

    private FrameSelectListener2 frameListener;

    /**
     * The activity serves as both the Context and the FrameSelectListener2. The RecyclerView setup
     * is posted to the view's queue, so it runs after the constructor returns, and the strip has
     * no layout manager or adapter until then.
     */
    public TabFrame(final PhotoEditorActivity activity, View parentView, final FrameModel model) {
        this.activity = activity;
        this.frameListener = activity;
        bindViews(parentView);
        recyclerViewListFrame.post(new Runnable() {
            @Override
            public void run() {
                recyclerViewListFrame.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                FrameAdapter adapter = new FrameAdapter(activity, model, thumbSize, frameListener);
                recyclerViewListFrame.setAdapter(adapter);
            }
        });
    }

    private void bindViews(View parentView) {
        ButterKnife.bind(this, parentView);
        // Dividing by 100f keeps the fraction until the final cast truncates it: a 1920 px screen
        // gives 1920 / 100 * 12 = 230.4, so 230.
        thumbSize = (int) (ScreenInfo.screenHeight / 100f * thumbPercent);
    }


    /**
     * The check reads the current visibility while the change itself is deferred, so two calls
     * made before the first callback runs both pass it and both schedule a change.
     */
    public void setLayoutVisibility(final int visibility) {
        // Asking for the visibility already in place does nothing. Otherwise the change is applied
        // inside the runOnUiThread callback, not at once.
        if (layoutListFrame.getVisibility() != visibility) {
            ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
                @Override
                public void onFinished() {
                    layoutListFrame.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        layoutListFrame.startAnimation(fadeInAnimation);
                    }
                }
            });

        }
    }

    private void hideLayout() {
        setLayoutVisibility(View.GONE);
    }


    /**
     * Returns true when the strip was visible and a hide was scheduled, and false otherwise, so a
     * caller can tell whether this panel handled the request.
     */
    public boolean hideIfShown(){
        if (layoutListFrame.getVisibility() == View.VISIBLE) {
            hideLayout();
            return true;
        }
        return false;
    }

    public FrameSelectListener2 getFrameListener() {
        return frameListener;
    }

    //<===================== Load all frames =====================>
    static class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        private PhotoEditorActivity activity;
        private FrameModel repository;
        private int thumbHeight;
        private FrameSelectListener2 frameListener;


        FrameAdapter(PhotoEditorActivity activity, FrameModel repository, int thumbHeight, FrameSelectListener2 listener) {
            this.activity = activity;
            this.repository = repository;
            this.thumbHeight = thumbHeight;
            this.frameListener = listener;
        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_frame, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final FrameViewHolder holder, int position) {
            // Adapter positions start at 0 but asset names start at 1, so position 0 binds
            // frame_1.png and reports number 1.
            final int number = (position + 1);
            final String framePath = String.format(Locale.US, "file:///android_asset/frame/frame_%d.png", number);
            final String relativePath = String.format(Locale.US, "frame/frame_%d.png", number);

            FileUtils.loadImage(activity, holder.thumbView,
                    framePath,
                    new ImageLoadListener() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            // Keeps the bitmap's aspect ratio at the fixed height, multiplying
                            // before dividing to keep integer precision: a 600x800 bitmap with
                            // thumbHeight 230 gives 600 * 230 / 800 = 172.
                            int width = bitmap.getWidth() * thumbHeight / bitmap.getHeight();
                            holder.thumbView.getLayoutParams().width = width;
                            holder.thumbView.getLayoutParams().height = thumbHeight;
                            Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                            holder.thumbView.startAnimation(fadeInAnimation);
                        }

                        @Override
                        public void onLoadFailed() {

                        }
                    });
            // The touch listener is set again on every bind, so a recycled holder reports the path
            // and number of the position it now shows.
            ImageManager.getInstance().setOnTouchClick(holder.thumbView, new TouchClickListener() {
                @Override
                public void onTouchClick(View view, MotionEvent event) {
                    if (frameListener != null)
                        frameListener.onFrameSelected(relativePath, number);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Frames are requested as frame_1.png up to frame_N.png for this count N, so each of
            // those names has to exist under assets/frame.
            return repository.getTotalImage();
        }

        class FrameViewHolder extends RecyclerView.ViewHolder {

            ImageView thumbView;

            FrameViewHolder(View itemView) {
                super(itemView);
                thumbView = itemView.findViewById(R.id.image_thumb_frame);
            }
        }
    }

}

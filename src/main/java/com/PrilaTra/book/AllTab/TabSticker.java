/*
 * Runs the sticker panel: a horizontal strip of sticker categories above a grid of the chosen
 * category's stickers, starting with the first folder listed under assets/sticker. Picking a
 * sticker adds it through the activity. Each lock check from the grid adapter records the
 * sticker's path and shows the unlock overlay for locked ones. Tapping the watch-ad button
 * requests an interstitial, and when it completes the overlay hides and the recorded path is
 * stored as true in PrefsUtils. The Done button hides the panel and the activity's tabs.
 */
package com.PrilaTra.book.AllTab;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Adapter.DetailTabStickerAdapter;
import com.PrilaTra.book.Adapter.StickerCategoryAdapter;
import com.PrilaTra.book.Other.ScreenInfo;
import com.CustomLib.callback.OnAdFinishedListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.ImageManager;
import com.CustomLib.util.Logger;
import com.CustomLib.util.PrefsUtils;
import com.ads.callback.AdListenerHolder;

import java.io.IOException;

public class TabSticker implements View.OnClickListener, StickerCategoryAdapter.OnCategorySelectListener, TouchClickListener {

    @BindView(R.id.layoutMainTabSticker)
    RelativeLayout layoutMainTabSticker;

    @BindView(R.id.recycleListCategorySticker)
    RecyclerView recycleListCategorySticker;

    @BindView(R.id.listSticker)
    GridView gridViewDetailSticker;

    @BindView(R.id.btnDoneTabSticker)
    ImageView btnDoneTabSticker;

    @BindView(R.id.layoutWatchAdToUnlock)
    FrameLayout layoutWatchAdToUnlock;

    @BindView(R.id.btnWatchAdToUnlockForSticker)
    ImageView btnWatchAdToUnlockForSticker;


    private final String tag = "TabSticker";

    //item size
    private int itemSize = 0;

    //adapter
    private LinearLayoutManager categoryLayoutManager;
    private StickerCategoryAdapter categoryAdapter;
    private DetailTabStickerAdapter detailAdapter;

    private PhotoEditorActivity activity;

    /**
     * The last path passed to onStickerLockChecked, locked or not; the empty string means no
     * sticker is waiting for an unlock.
     */
    private String pendingStickerPath = "";

    public TabSticker(final PhotoEditorActivity activity) {
        this.activity = activity;

        ButterKnife.bind(this, activity);
        // Base size for the strip: a 1080 px wide screen gives 1080 / 8.5 = 127.
        itemSize = (int) (ScreenInfo.screenWidth / 8.5f);

        int doneWidth = itemSize;
        // Keeps a 104:70 shape: 127 * 70 / 104 = 85.
        int doneHeight = itemSize * 70/104;
        btnDoneTabSticker.getLayoutParams().width = doneWidth;
        btnDoneTabSticker.getLayoutParams().height = doneHeight;

        recycleListCategorySticker.getLayoutParams().height = itemSize;

        // The grid takes 30 percent of screen height, for example 576 on a 1920 px screen.
        int stickerListHeight = (int) (ScreenInfo.screenHeight/100f*30);
        gridViewDetailSticker.getLayoutParams().height = stickerListHeight;

        ImageManager.getInstance().setOnTouchClick(btnDoneTabSticker, new TouchClickListener() {
            @Override
            public void onTouchClick(View view, MotionEvent event) {
                setPanelVisibility(View.GONE);
                activity.hideAllTabs();
                activity.toolsMasterBottom.clearSelection();
            }
        });

        int btnWidth = (int) (ScreenInfo.screenWidth/100f*60);
        // Keeps a 456:80 shape at 60 percent of screen width: 1080 px gives 648 wide and 648 * 80
        // / 456 = 113 high.
        int btnHeight = btnWidth*80/456;
        btnWatchAdToUnlockForSticker.getLayoutParams().width = btnWidth;
        btnWatchAdToUnlockForSticker.getLayoutParams().height = btnHeight;

        ImageManager.getInstance().setOnTouchClick(btnWatchAdToUnlockForSticker, this);

        // Setting a click listener makes the overlay clickable, so taps on it end in the empty
        // onClick instead of reaching the grid below.
        layoutWatchAdToUnlock.setOnClickListener(this);

        initCategoryList();
    }

    private void initCategoryList() {
        recycleListCategorySticker.setHasFixedSize(true);
        categoryLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycleListCategorySticker.setLayoutManager(categoryLayoutManager);
        loadStickers();
    }

    private void loadStickers() {
        categoryAdapter = new StickerCategoryAdapter(this.activity, itemSize);
        categoryAdapter.setListener(this);
        recycleListCategorySticker.setAdapter(categoryAdapter);
        try {
            //load the first category of the sticker folder
            final String[] categories = activity.getAssets().list("sticker");
            if (categories.length > 0) {
                loadDetailStickers(categories[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e(tag, "initData IOException = " + e.toString());
        }
    }

    public boolean hideIfShown(){
        // isShown also requires every ancestor to be visible, so a hidden parent makes this return
        // false even when the panel itself is VISIBLE.
        if (layoutMainTabSticker.isShown()){
            setPanelVisibility(View.GONE);
            return true;

        } else {
            return false;
        }
    }

    /**
     * Set visibility for panel
     *
     * @param visibility can be {@link View#GONE}, {@link View#VISIBLE} or {@link View#INVISIBLE}
     */
    public void setPanelVisibility(final int visibility) {
        if (layoutMainTabSticker.getVisibility() != visibility) {
            ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
                @Override
                public void onFinished() {
                    layoutMainTabSticker.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        layoutMainTabSticker.startAnimation(fadeInAnimation);
                    }
                }
            });
        }
    }

    @Override
    public void onCategoryClick(String categoryPath) {
        loadDetailStickers(categoryPath);
    }

    private void loadDetailStickers(String categoryPath) {
        // Each category gets a new adapter, which replaces the grid's previous adapter and its
        // callbacks.
        detailAdapter = new DetailTabStickerAdapter(activity, categoryPath, new DetailTabStickerAdapter.OnStickerSelectListener() {
            @Override
            public void onStickerSelected(String path) {
                Logger.e(tag, "Sticker click path = " + path);
                activity.addStickerFromAsset(path);
            }

            @Override
            public void onStickerLockChecked(boolean locked, String path) {
                pendingStickerPath = path;
                if (locked){
                    layoutWatchAdToUnlock.setVisibility(View.VISIBLE);
                } else {
                    layoutWatchAdToUnlock.setVisibility(View.GONE);
                }
            }
        });
        gridViewDetailSticker.setAdapter(detailAdapter);
        Logger.e(tag, "loadDetailTabSticker");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onTouchClick(View v, MotionEvent event) {
        activity.loadInterstitialAd(new AdListenerHolder() {
            @Override
            public void onAdCompleted() {
                layoutWatchAdToUnlock.setVisibility(View.GONE);
                // The path is written as true and then cleared, so a later completed ad with no
                // new lock check in between writes nothing.
                if (pendingStickerPath.length() != 0) {
                    PrefsUtils.putBoolean(pendingStickerPath, true);
                    pendingStickerPath = "";
                }
            }
        });
    }
}

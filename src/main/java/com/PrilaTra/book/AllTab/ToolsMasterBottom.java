/*
 * Drives the bottom tool bar of the photo editor. It binds the bar's buttons from the activity's
 * layout, hides and sizes buttons according to the edit mode, and forwards each tap to the
 * activity as an OnPhotoLayoutListener event. The activity is both the view source and the
 * callback, and the edit mode is read once in the constructor. At most one button is highlighted
 * at a time, and tapping the same button twice in a row clears it and hides all tabs. The bar's
 * height is measured after the first layout pass and pushed to the callback once.
 */
package com.PrilaTra.book.AllTab;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Other.ScreenInfo;
import com.PrilaTra.book.editor.OnPhotoLayoutListener;
import com.PrilaTra.book.mode.EditMode;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;

public class ToolsMasterBottom implements TouchClickListener {

    @BindView(R.id.layoutToolsMaster) LinearLayout layoutToolsMaster;
    @BindView(R.id.btnFrame) LinearLayout btnFrame;
    @BindView(R.id.btnSticker) LinearLayout btnSticker;
    @BindView(R.id.btnFilter) LinearLayout btnFilter;
    @BindView(R.id.btnText) LinearLayout btnText;
    @BindView(R.id.btnBackground) LinearLayout btnBackground;
    @BindView(R.id.btnColor) LinearLayout btnColor;
    @BindView(R.id.btnShare) LinearLayout btnShare;
    @BindView(R.id.btnLayout) LinearLayout btnLayout;
    @BindView(R.id.btnBorder) LinearLayout btnBorder;
    @BindView(R.id.iconFrame) ImageView iconFrame;
    @BindView(R.id.iconSticker) ImageView iconSticker;
    @BindView(R.id.iconFilter) ImageView iconFilter;
    @BindView(R.id.iconText) ImageView iconText;
    @BindView(R.id.iconBackground) ImageView iconBackground;
    @BindView(R.id.iconColor) ImageView iconColor;
    @BindView(R.id.iconShare) ImageView iconShare;
    @BindView(R.id.iconLayout) ImageView iconLayout;
    @BindView(R.id.txtSticker) TextView txtSticker;

    /**
     * Fixed at construction, so later changes to the activity's mode do not change which buttons
     * are shown.
     */
    private EditMode editMode;
    private PhotoEditorActivity activity;

    private OnPhotoLayoutListener callback;

    /**
     * Stays 0 until the first global layout pass measures the bar, so getHeight called earlier
     * returns 0.
     */
    private int layoutHeight = 0;
    /**
     * Resolved once in the constructor: resetBackgrounds paints every child with this color, and
     * selectButton paints the chosen one with selectedBackgroundColor.
     */
    private int defaultBackgroundColor = 0;
    private int selectedBackgroundColor = 0;
    /**
     * The button currently treated as selected, or null. Comparing it by reference is what turns a
     * second tap on the same button into a toggle.
     */
    private LinearLayout selectedButton = null;

    public ToolsMasterBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        // getPhotoEditorType must already return the final mode, because setupViews picks the
        // visible buttons from it.
        this.editMode = activity.getPhotoEditorType();
        defaultBackgroundColor = FileUtils.getColor(activity, R.color.colorBackgroundToolsMasterBottomBar);
        selectedBackgroundColor = FileUtils.getColor(activity, R.color.colorBackgroundSelectedToolsMasterBottomBar);
        this.setupViews();
    }

    private void setupViews() {
        // Fills the @BindView fields through ToolsMasterBottom_ViewBinding against the activity's
        // views. The activity's layout must already be set, or the required lookups fail.
        ButterKnife.bind(this, activity);
        // The activity is the callback, so callback is non-null from here on. onTouchClick relies
        // on this and calls it without a check.
        setCallback(activity);

        // The height is 0 until the bar is laid out, so it is read in the first global layout
        // callback. The listener then removes itself, so the callback hears the height only once.
        layoutToolsMaster.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        layoutHeight = layoutToolsMaster.getHeight();
                        if (callback != null) {
                            callback.onToolsHeightChanged(layoutHeight);
                        }
                        FileUtils.removeOnGlobalLayoutListener(layoutToolsMaster, this);
                    }
                });

        // Every child of the bar is cast to LinearLayout, so a child of any other type throws
        // ClassCastException here and in resetBackgrounds. All children are made visible first, so
        // the mode branches below only need to hide.
        for (int i=0; i<layoutToolsMaster.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) layoutToolsMaster.getChildAt(i);
            child.setVisibility(View.VISIBLE);
        }

        ImageManager.getInstance().setOnTouchClick(btnFrame, this);
        ImageManager.getInstance().setOnTouchClick(btnSticker, this);
        ImageManager.getInstance().setOnTouchClick(btnFilter, this);
        ImageManager.getInstance().setOnTouchClick(btnText, this);
        ImageManager.getInstance().setOnTouchClick(btnBackground, this);
        ImageManager.getInstance().setOnTouchClick(btnColor, this);
        ImageManager.getInstance().setOnTouchClick(btnShare, this);
        ImageManager.getInstance().setOnTouchClick(btnLayout, this);
        ImageManager.getInstance().setOnTouchClick(btnBorder, this);

        // Buttons are sized so that five and a half fit across the screen (five in frame mode)
        int count = 5;
        // Example: a screen width of 1080 gives 1080 / 5.5 = 196.36, truncated to 196.
        int width = (int) (ScreenInfo.screenWidth / (count + 0.5f));

        // Editor mode leaves sticker, filter, text, color and share: five buttons of 196 take 980
        // of 1080.
        if (editMode == EditMode.PHOTO_EDITOR) {
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnBackground.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);

        } else if (editMode == EditMode.PHOTO_COLLAGE) {
            // Collage mode keeps eight of the nine buttons; at 196 each they span 1568, wider than
            // a 1080 screen.
            btnFrame.setVisibility(View.GONE);

        } else if (editMode == EditMode.PHOTO_FRAME) {
            // Frame mode also leaves five buttons (frame, sticker, filter, text, share) but sizes
            // each to exactly one fifth, 1080 / 5 = 216, so they fill the width. Any other mode,
            // null included, keeps all nine at the 5.5 width.
            width = (int) ((float) ScreenInfo.screenWidth / count);
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnBackground.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
        }


        // Hidden buttons get the width too, so one made visible later needs no resizing.
        btnFrame.getLayoutParams().width = width;
        btnSticker.getLayoutParams().width = width;
        btnFilter.getLayoutParams().width = width;
        btnText.getLayoutParams().width = width;
        btnBackground.getLayoutParams().width = width;
        btnColor.getLayoutParams().width = width;
        btnShare.getLayoutParams().width = width;
        btnLayout.getLayoutParams().width = width;
        btnBorder.getLayoutParams().width = width;
    }

    /**
     * Clears every highlight first. It then either highlights the new button or, when the same
     * button was selected before, deselects it and hides all tabs. Example: Sticker then Sticker
     * highlights, then clears and hides; Sticker then Filter moves the highlight.
     */
    private void selectButton(LinearLayout button) {
        resetBackgrounds();
        if (selectedButton != button) {
            selectedButton = button;
            selectedButton.setBackgroundColor(selectedBackgroundColor);

        } else {
            selectedButton = null;
            activity.hideAllTabs();
        }
    }

    /**
     * Paints every child, visible or hidden, with the default color. Unlike clearSelection, it
     * leaves selectedButton as it is.
     */
    public void resetBackgrounds() {
        for (int i=0; i<layoutToolsMaster.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) layoutToolsMaster.getChildAt(i);
            child.setBackgroundColor(defaultBackgroundColor);
        }
    }

    /**
     * Forgetting selectedButton means the next tap on any button, even the last one, takes the
     * highlight branch of selectButton.
     */
    public void clearSelection() {
        resetBackgrounds();
        selectedButton = null;
    }


    /**
     * Each case hides all tabs, then notifies the callback, then updates the selection. The
     * callback therefore fires even on the second tap that toggles the selection off.
     */
    @Override
    public void onTouchClick(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btnFrame:
                activity.hideAllTabs();
                callback.onFrameClick();
                this.selectButton(btnFrame);
            break;

            case R.id.btnSticker:
                activity.hideAllTabs();
                callback.onStickerClick();
                this.selectButton(btnSticker);
            break;

            case R.id.btnFilter:
                activity.hideAllTabs();
                callback.onFilterClick();
                this.selectButton(btnFilter);
            break;

            case R.id.btnText:
                activity.hideAllTabs();
                callback.onTextClick();
                this.selectButton(btnText);
                // Resetting right after selecting means text is never left highlighted, yet
                // selectedButton still records it. A second consecutive tap on it therefore takes
                // the toggle-off path and hides all tabs.
                resetBackgrounds();
            break;

            case R.id.btnBackground:
                activity.hideAllTabs();
                callback.onBackgroundClick();
                this.selectButton(btnBackground);
            break;

            case R.id.btnColor:
                activity.hideAllTabs();
                callback.onColorClick();
                this.selectButton(btnColor);
            break;

            case R.id.btnShare:
                activity.hideAllTabs();
                callback.onShareClick();
                this.selectButton(btnShare);
                // As with text, there is no lasting highlight, but the selection is recorded, so a
                // repeat tap toggles off.
                resetBackgrounds();
            break;

            case R.id.btnLayout:
                activity.hideAllTabs();
                callback.onLayoutClick();
                this.selectButton(btnLayout);
            break;

            case R.id.btnBorder:
                activity.hideAllTabs();
                callback.onBorderClick();
                this.selectButton(btnBorder);
            break;

            // Taps from views other than the nine buttons do nothing.
            default:
            break;
        }
    }


    /**
     * Returns 0 until the first layout pass has run.
     */
    public int getHeight() {
        return layoutHeight;
    }

    public OnPhotoLayoutListener getCallback() {
        return this.callback;
    }

    private void setCallback(OnPhotoLayoutListener callback) {
        this.callback = callback;
    }

}

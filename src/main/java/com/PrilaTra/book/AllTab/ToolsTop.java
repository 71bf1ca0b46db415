/*
 * Manages the top bar for any BaseActivity. It binds the back button, save button and title from
 * the window's decor view, records the bar's height after its first layout, and routes taps on the
 * two buttons to an OnBackgroundListener. The listener is optional and is set after construction,
 * and taps arriving before then are ignored. The setters for views and height let callers replace
 * what binding and measuring produced.
 */
package com.PrilaTra.book.AllTab;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.BaseActivity;
import com.PrilaTra.book.listener.OnBackgroundListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;

public class ToolsTop implements TouchClickListener {

    @BindView(R.id.layoutTopBar) RelativeLayout layoutTopBar;
    @BindView(R.id.btnBackTopBar) ImageView btnBackTopBar;
    @BindView(R.id.btnSaveTopBar) TextView btnSaveTopBar;
    @BindView(R.id.txtTitleTopBar) TextView txtTitleTopBar;

    private BaseActivity activity;
    private OnBackgroundListener listener;

    /**
     * Stays 0 until the first layout pass unless setHeight supplies a value. A layout pass that
     * comes after setHeight overwrites it.
     */
    private int height = 0;

    public ToolsTop (BaseActivity activity) {
        this.activity = activity;
        this.setupViews();
    }

    private void setupViews() {
        // Binding against the decor view works for any BaseActivity whose layout contains the four
        // ids; otherwise binding throws.
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        // Measured once. Unlike ToolsMasterBottom, the height is not pushed to anyone and is only
        // read back through getHeight.
        layoutTopBar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        height = layoutTopBar.getHeight();
                        FileUtils.removeOnGlobalLayoutListener(layoutTopBar, this);
                    }
                });

        ImageManager.getInstance().setOnTouchClick(btnBackTopBar, this);
        ImageManager.getInstance().setOnTouchClick(btnSaveTopBar, this);
    }


    public void setTitle(String title) {
        // The null guards let this run after unbind, or with no title yet, without throwing. A
        // null title keeps the current text.
        if (txtTitleTopBar == null || title == null) return;
        txtTitleTopBar.setText(title);
    }

    public void setSaveButtonText(String text) {
        if (btnSaveTopBar == null || text == null) return;
        btnSaveTopBar.setText(text);
    }

    @Override
    public void onTouchClick(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btnBackTopBar:
                if (listener != null) {
                    listener.goBack();
                }
                break;

            case R.id.btnSaveTopBar:
                if (listener != null) {
                    listener.onSaveClick();
                }
                break;

            default:
                break;
        }
    }



    public void setListener(OnBackgroundListener listener) {
        this.listener = listener;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * isShown is true only when the bar and all its ancestors are visible and it is attached to a
     * window. It throws if layoutTopBar has been cleared by unbind.
     */
    public boolean isVisible() {
        return layoutTopBar.isShown();
    }

    public RelativeLayout getLayoutTopBar() {
        return layoutTopBar;
    }

    /**
     * Replacing a bound view does not move the touch handlers. Those stay on the views that
     * setupViews wired.
     */
    public void setLayoutTopBar(RelativeLayout layoutTopBar) {
        this.layoutTopBar = layoutTopBar;
    }

    public ImageView getBackButton() {
        return btnBackTopBar;
    }

    public void setBackButton(ImageView btnBackTopBar) {
        this.btnBackTopBar = btnBackTopBar;
    }

    public TextView getSaveButton() {
        return btnSaveTopBar;
    }

    public void setSaveButton(TextView btnSaveTopBar) {
        this.btnSaveTopBar = btnSaveTopBar;
    }

    public TextView getTitleText() {
        return txtTitleTopBar;
    }

    public void setTitleText(TextView txtTitleTopBar) {
        this.txtTitleTopBar = txtTitleTopBar;
    }
}

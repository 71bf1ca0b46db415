/*
 * Drives the background-colour panel of the photo editor. It binds its views from the activity,
 * fills a colour palette through PhotoColorPanel, and opens a ColorPickerDialog when the choose
 * button is touched. Palette picks and dialog changes both update selectedColor and then call
 * activity.setBackgroundColor, so the activity receives whichever colour came last. Visibility
 * changes report only hiding to the EditorPanelListener, and release() asks the palette to stop
 * loading.
 */
package com.PrilaTra.book.AllTab;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Adapter.PhotoColorPanel;
import com.PrilaTra.book.listener.EditorPanelListener;
import com.ColorPicker.ColorPickerDialog;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;

public class TabColorPhotoEditor implements PhotoColorPanel.OnColorSelectListener, TouchClickListener {

    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;

    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;

    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;

    private PhotoEditorActivity activity;

    private ColorPickerDialog colorPicker;

    private EditorPanelListener listener;

    private PhotoColorPanel colorAdapter;

    private int selectedColor;

    public TabColorPhotoEditor(PhotoEditorActivity activity) {
        // White is the starting colour, and it seeds the dialog if the choose button is touched
        // before any palette pick.
        this.selectedColor = Color.WHITE;

        this.activity = activity;
        // Binding must come before the lines below, since they read the bound views; a missing
        // view ID makes binding throw.
        ButterKnife.bind(this, activity);

        rootTabColor.setBackgroundColor(FileUtils.getColor(activity, R.color.colorBackgroundTab));

        ImageManager.getInstance().setOnTouchClick(btnChooseColorTextEditor, this);

        colorAdapter = new PhotoColorPanel(activity, containerListColor);
        colorAdapter.setListener(this);
    }

    /**
     * Does nothing when the panel already has the requested visibility, so the listener hears
     * onPanelHidden once per change to GONE and never for INVISIBLE or VISIBLE.
     */
    public void setPanelVisibility(int visibility) {
        if (rootTabColor.getVisibility() != visibility) {
            this.rootTabColor.setVisibility(visibility);

            if (this.listener != null) {
                if (visibility == View.GONE) {
                    this.listener.onPanelHidden();
                }
            }
        }
    }

    public EditorPanelListener getListener() {
        return listener;
    }

    public void setListener(EditorPanelListener listener) {
        this.listener = listener;
    }

    public void showColorPicker(Context context, int currentColor) {
        // The dialog is built once and reused; currentColor seeds it only on the first call, and
        // later calls just show the existing dialog.
        if (colorPicker == null) {
            selectedColor = currentColor;
            colorPicker = new ColorPickerDialog(context, selectedColor);
            colorPicker.setAlphaSliderVisible(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    selectedColor = color;

                    activity.setBackgroundColor(color);
                }
            });
        }

        colorPicker.show();
    }

    @Override
    public void onTouchClick(View view, MotionEvent event) {
        showColorPicker(activity, selectedColor);
    }

    @Override
    public void onColorSelected(int color) {
        selectedColor = color;

        activity.setBackgroundColor(color);
    }

    /**
     * Returns true when it hid the panel; a panel that is INVISIBLE or GONE is left as it is and
     * false is returned.
     */
    public boolean hidePanelIfVisible() {
        boolean visible = rootTabColor.getVisibility() == View.VISIBLE;
        if (visible) {
            setPanelVisibility(View.GONE);
        }

        return visible;
    }

    /**
     * Asks the palette adapter to cancel its load; skipped if the adapter was never created.
     */
    public void release() {
        if (colorAdapter != null) {
            colorAdapter.cancelLoad();
        }
    }
}

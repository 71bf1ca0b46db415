/*
 * Connects the text editor's colour tab to its EditText. Swatches from TextColorPanel and a
 * ColorPickerDialog built on first use both write the chosen colour straight to the text. Hiding
 * the tab is reported to the TextEditorActivity through EditorPanelListener.
 */
package com.PrilaTra.book.AllTab;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.Adapter.TextColorPanel;
import com.PrilaTra.book.listener.EditorPanelListener;
import com.ColorPicker.ColorPickerDialog;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;

/**
 * Colour tab of the text editor. A swatch of the panel or the colour-picker dialog sets the text
 * colour.
 */
public class TabColor implements TextColorPanel.OnColorSelectListener, TouchClickListener {

    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;

    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;

    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;

    private EditText editText;
    private EditorPanelListener listener;
    private TextColorPanel colorAdapter;
    private ColorPickerDialog colorPicker;

    public TabColor(TextEditorActivity activity, EditText editText) {
        this.editText = editText;
        this.listener = activity;
        // Binds the fields from the activity's view tree; this must come before the uses below.
        ButterKnife.bind(this, activity);

        rootTabColor.setBackgroundColor(FileUtils.getColor(activity, R.color.colorBackgroundTab));
        // The choose-colour button is wired through ImageManager's touch-click helper, which calls
        // onTouchClick.
        ImageManager.getInstance().setOnTouchClick(btnChooseColorTextEditor, this);

        colorAdapter = new TextColorPanel(activity, containerListColor);
        colorAdapter.setListener(this);
    }

    /**
     * Tells the listener only on a change to GONE.
     */
    public void setVisibility(int visibility) {
        // Setting the same visibility again does nothing, so onPanelHidden is not sent twice.
        if (rootTabColor.getVisibility() != visibility) {
            rootTabColor.setVisibility(visibility);
            if (listener != null && visibility == View.GONE) {
                listener.onPanelHidden();
            }
        }
    }

    public boolean hideIfVisible() {
        boolean visible = rootTabColor.getVisibility() == View.VISIBLE;
        if (visible) {
            setVisibility(View.GONE);
        }
        return !visible;
    }

    /**
     * Stops the swatch panel's pending load.
     */
    public void cancelLoading() {
        colorAdapter.cancelLoad();
    }

    @Override
    public void onColorSelected(int color) {
        editText.setTextColor(color);
    }

    @Override
    public void onTouchClick(View view, MotionEvent event) {
        // Built on the first tap with the text colour of that moment; later taps show the same
        // dialog again.
        if (colorPicker == null) {
            colorPicker = new ColorPickerDialog(view.getContext(), editText.getCurrentTextColor());
            // The alpha slider lets the chosen text colour be partly transparent.
            colorPicker.setAlphaSliderVisible(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    // Each change in the picker recolours the text at once, before the dialog
                    // closes.
                    editText.setTextColor(color);
                }
            });
        }
        colorPicker.show();
    }
}

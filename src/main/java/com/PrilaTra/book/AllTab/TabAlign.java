package com.PrilaTra.book.AllTab;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;

/**
 * Left, centre and right alignment of multi-line text, shown just above the keyboard.
 */
public class TabAlign implements View.OnClickListener {

    private View rootTabAlign;
    private EditText editText;

    public TabAlign(TextEditorActivity activity, EditText editText) {
        this.editText = editText;
        rootTabAlign = activity.findViewById(R.id.rootTabAlign);
        activity.findViewById(R.id.btnAlignLeft).setOnClickListener(this);
        activity.findViewById(R.id.btnAlignCenter).setOnClickListener(this);
        activity.findViewById(R.id.btnAlignRight).setOnClickListener(this);
    }

    /**
     * Shows or hides the panel, placed keyboardHeight pixels above the bottom of the screen.
     */
    public void setVisibilityAboveKeyboard(int visibility, int keyboardHeight) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootTabAlign.getLayoutParams();
        // The cast needs a parent whose layout params have margins; the bottom margin lifts the
        // panel just above the keyboard.
        params.bottomMargin = keyboardHeight;
        rootTabAlign.setLayoutParams(params);
        rootTabAlign.setVisibility(visibility);
    }

    /**
     * The panel's own height, 0 while it is hidden.
     */
    public int getPanelHeight() {
        return rootTabAlign.getVisibility() == View.VISIBLE ? rootTabAlign.getHeight() : 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any id other than left or right gives centred text.
        int horizontal = id == R.id.btnAlignLeft ? Gravity.LEFT
                : id == R.id.btnAlignRight ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        // Vertical centring is kept; only the horizontal part changes.
        editText.setGravity(horizontal | Gravity.CENTER_VERTICAL);
    }
}

/*
 * Drives a text-style panel whose five toggles restyle an EditText in place by changing its paint
 * flags and typeface. The constructor binds the views from the activity, makes this object the
 * listener of all five toggles and sizes their item layouts. Every toggle change then goes through
 * onCheckedChanged, which applies or removes one style and recolours that toggle. It then checks
 * normal when no other style is on and unchecks it otherwise. Setting the panel to GONE notifies
 * the EditorPanelListener, which starts out as the activity itself.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.listener.EditorPanelListener;
import com.CustomLib.util.FileUtils;
import com.PrilaTra.book.Other.ScreenInfo;

public class TabStyle implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rootTabStyle)
    LinearLayout rootTabStyle;
    @BindView(R.id.btnNormalTabStyle)
    ToggleButton btnNormalTabStyle;
    @BindView(R.id.btnBoldTabStyle)
    ToggleButton btnBoldTabStyle;
    @BindView(R.id.btnItalicTabStyle)
    ToggleButton btnItalicTabStyle;
    @BindView(R.id.btnUnderlineTabStyle)
    ToggleButton btnUnderlineTabStyle;
    @BindView(R.id.btnStrikeThroughTabStyle)
    ToggleButton btnStrikeThroughTabStyle;

    @BindView(R.id.layoutNormalTabStyle)
    LinearLayout layoutNormalTabStyle;
    @BindView(R.id.layoutBoldTabStyle)
    LinearLayout layoutBoldTabStyle;
    @BindView(R.id.layoutItalicTabStyle)
    LinearLayout layoutItalicTabStyle;
    @BindView(R.id.layoutUnderlineTabStyle)
    LinearLayout layoutUnderlineTabStyle;
    @BindView(R.id.layoutStrikeThroughTabStyle)
    LinearLayout layoutStrikeThroughTabStyle;

    private TextEditorActivity activity;
    private EditText editText;
    private int colorOn, colorOff;
    private EditorPanelListener listener;

    public TabStyle(TextEditorActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        // Passing the activity here means TextEditorActivity must implement EditorPanelListener;
        // setListener can replace it later.
        setListener(activity);
        // Binding against the activity means every id below must be in the activity's current
        // layout, and binding must happen before any bound field is touched.
        ButterKnife.bind(this, activity);
        colorOn = FileUtils.getColor(activity,R.color.colorOnTabStyleTextEditor);
        colorOff = FileUtils.getColor(activity,R.color.colorOffTabStyleTextEditor);
        btnNormalTabStyle.setOnCheckedChangeListener(this);
        btnBoldTabStyle.setOnCheckedChangeListener(this);
        btnItalicTabStyle.setOnCheckedChangeListener(this);
        btnUnderlineTabStyle.setOnCheckedChangeListener(this);
        btnStrikeThroughTabStyle.setOnCheckedChangeListener(this);

        // Each item gets a fixed width of screen width / 3.5, so about three and a half items span
        // the screen; on a 1080 px wide screen each is 308 px.
        int layoutItemWidth = (int) (ScreenInfo.screenWidth / 3.5f);
        layoutNormalTabStyle.getLayoutParams().width = layoutItemWidth;
        layoutBoldTabStyle.getLayoutParams().width = layoutItemWidth;
        layoutItalicTabStyle.getLayoutParams().width = layoutItemWidth;
        layoutUnderlineTabStyle.getLayoutParams().width = layoutItemWidth;
        layoutStrikeThroughTabStyle.getLayoutParams().width = layoutItemWidth;
    }

    public void setRootVisibility(int visibility) {
        // Returning early on an unchanged visibility keeps repeated GONE calls from firing
        // onPanelHidden more than once.
        if(rootTabStyle.getVisibility() == visibility){
            return;
        }
        rootTabStyle.setVisibility(visibility);
        if (listener == null) {
            return;
        }
        // Only GONE reaches the listener; VISIBLE and INVISIBLE change the view and nothing else.
        switch (visibility) {
            case View.VISIBLE:
                // nothing to do
                break;
            case View.GONE:
                listener.onPanelHidden();
                break;
        }
    }

    public EditorPanelListener getListener() {
        return listener;
    }

    public void setListener(EditorPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false when it has just hidden a visible panel and true when the panel was not
     * visible, so true means nothing was done here.
     */
    public boolean hideIfShown() {
        if (rootTabStyle.getVisibility() == View.VISIBLE) {
            setRootVisibility(View.GONE);
            return false;
        }
        return true;
    }

    /**
     * Strike-through, underline and typeface style are cleared directly. Fake bold is cleared only
     * through the bold toggle: unchecking a toggle that was on fires onCheckedChanged for it.
     */
    private void resetStyle() { //return to normal
        removeStrikeThrough();
        removeUnderline();
        editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);

        btnBoldTabStyle.setChecked(false);
        btnItalicTabStyle.setChecked(false);
        btnStrikeThroughTabStyle.setChecked(false);
        btnUnderlineTabStyle.setChecked(false);
    }

    private void removeStrikeThrough() {
        editText.setPaintFlags((editText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    private void removeUnderline() {
        editText.setPaintFlags((editText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG));
    }

    /**
     * If none of the four style toggles is checked, normal is forced on and true is returned. When
     * normal was off, that setChecked re-enters onCheckedChanged and runs resetStyle.
     */
    private boolean ensureNormalIfNoStyle() {
        if (!btnBoldTabStyle.isChecked() && !btnItalicTabStyle.isChecked() && !btnStrikeThroughTabStyle.isChecked() && !btnUnderlineTabStyle.isChecked()) {
            //force normal at least
            btnNormalTabStyle.setChecked(true);
            btnNormalTabStyle.setTextColor(colorOn);
            return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {

            // Only checking normal acts here. If the user unchecks it while no other style is on,
            // ensureNormalIfNoStyle below checks it again.
            case R.id.btnNormalTabStyle:
                if (isChecked) {
                    resetStyle();
                }
                break;
            case R.id.btnBoldTabStyle:
                if (isChecked) {
                    // Bold uses the paint's fake-bold flag rather than a bold typeface, so it
                    // stays independent of the italic typeface.
                    editText.setPaintFlags(editText.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                }else{
                    editText.setPaintFlags((editText.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG));
                }
                break;
            case R.id.btnItalicTabStyle:
                if (isChecked) {
                    editText.setTypeface(editText.getTypeface(), Typeface.ITALIC);
                }else{
                    editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                }
                // setTypeface with a style also rewrites the paint's fake-bold setting, so bold is
                // put back afterwards whenever its toggle is on.
                if(btnBoldTabStyle.isChecked()){
                    editText.setPaintFlags(editText.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                }
                break;
            case R.id.btnUnderlineTabStyle:
                if (isChecked) {
                    editText.setPaintFlags(editText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    removeUnderline();
                }
                break;
            case R.id.btnStrikeThroughTabStyle:
                if (isChecked) {
                    editText.setPaintFlags(editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    removeStrikeThrough();
                }
                break;
        }
        if (isChecked) {
            compoundButton.setTextColor(colorOn);
        }else{
            compoundButton.setTextColor(colorOff);
        }
        if (!ensureNormalIfNoStyle()) { // some style is active, so normal is unchecked
            btnNormalTabStyle.setChecked(false);
            btnNormalTabStyle.setTextColor(colorOff);
        }
    }
}

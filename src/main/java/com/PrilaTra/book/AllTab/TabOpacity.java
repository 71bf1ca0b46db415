/*
 * Drives the opacity of one EditText from a seek bar. Each progress change sets the text's alpha
 * to progress / 100 and shows the raw number in a label. Views are bound against the activity
 * itself, and hiding the panel notifies an EditorPanelListener, which is the activity unless
 * replaced.
 */
package com.PrilaTra.book.AllTab;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.listener.EditorPanelListener;

public class TabOpacity implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.rootTabOpacity)
    LinearLayout rootTabOpacity;

    @BindView(R.id.seekBarOpacityTextEditor)
    SeekBar seekBarOpacityTextEditor;

    @BindView(R.id.txtPercentOpacityTextEditor)
    TextView txtPercentOpacityTextEditor;


    private EditText targetText;

    private EditorPanelListener opacityListener;

    private TextEditorActivity activity;

    public TabOpacity(TextEditorActivity activity, EditText targetText) {
        this.activity = activity;
        this.targetText = targetText;
        setOpacityListener(activity);
        ButterKnife.bind(this, activity);
        seekBarOpacityTextEditor.setOnSeekBarChangeListener(this);
    }

    /**
     * Applied at once, unlike the deferred tabs. onPanelHidden fires only on an actual change to
     * GONE and not for INVISIBLE.
     */
    public void setPanelVisibility(int visibility){
        if (rootTabOpacity.getVisibility() != visibility) {
            rootTabOpacity.setVisibility(visibility);
            if (opacityListener != null && visibility == View.GONE)
                opacityListener.onPanelHidden();
        }
    }

    public EditorPanelListener getOpacityListener() {
        return opacityListener;
    }

    public void setOpacityListener(EditorPanelListener opacityListener) {
        this.opacityListener = opacityListener;
    }

    /**
     * Returns false when it hid the panel and true when the panel was not visible, the reverse of
     * hideIfShown in the other tabs.
     */
    public boolean hidePanelIfShown(){
        if (rootTabOpacity.getVisibility() == View.VISIBLE){
            setPanelVisibility(View.GONE);
            return false;
        }
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The cast comes before the division, so progress 45 gives alpha 0.45 rather than integer
        // 0. fromUser is ignored, so progress set from code also reaches the text.
        targetText.setAlpha((float) progress/100);
        txtPercentOpacityTextEditor.setText("" + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

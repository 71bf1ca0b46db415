// Stand-in for the colour picker library: a Dialog built in code with a preview swatch, red/green/
// blue SeekBars (0..255), an alpha SeekBar when the alpha slider is visible, and an OK button that
// reports the colour through OnColorChangedListener and dismisses. Without the alpha slider the
// reported colour is opaque.
package com.ColorPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerDialog extends Dialog {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final View preview;
    private final SeekBar red;
    private final SeekBar green;
    private final SeekBar blue;
    private final SeekBar alpha;
    private final TextView alphaLabel;
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        setTitle("Pick a colour");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        preview = new View(context);
        root.addView(preview, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));

        red = addSlider(root, "Red", Color.red(initialColor));
        green = addSlider(root, "Green", Color.green(initialColor));
        blue = addSlider(root, "Blue", Color.blue(initialColor));
        alphaLabel = new TextView(context);
        alphaLabel.setText("Alpha");
        root.addView(alphaLabel);
        alpha = new SeekBar(context);
        alpha.setMax(255);
        alpha.setProgress(Color.alpha(initialColor));
        alpha.setOnSeekBarChangeListener(new UpdatePreview());
        root.addView(alpha);
        setAlphaSliderVisible(false);

        Button ok = new Button(context);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onColorChanged(getColor());
                }
                dismiss();
            }
        });
        root.addView(ok);

        setContentView(root);
        updatePreview();
    }

    public void setAlphaSliderVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        alphaLabel.setVisibility(visibility);
        alpha.setVisibility(visibility);
        updatePreview();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private int getColor() {
        int a = alpha.getVisibility() == View.VISIBLE ? alpha.getProgress() : 255;
        return Color.argb(a, red.getProgress(), green.getProgress(), blue.getProgress());
    }

    private void updatePreview() {
        preview.setBackgroundColor(getColor());
    }

    private SeekBar addSlider(LinearLayout root, String name, int value) {
        TextView label = new TextView(getContext());
        label.setText(name);
        root.addView(label);
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(255);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new UpdatePreview());
        root.addView(bar);
        return bar;
    }

    private class UpdatePreview implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePreview();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}

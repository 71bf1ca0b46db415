/*
 * Builds the font picker for the text editor. On a background task it creates one Typeface per
 * file in assets/fonts and one list item per typeface, then attaches the list to
 * containerListFont. Touching an item highlights it and passes its typeface to the FontListener;
 * touching the highlighted item again clears the highlight and resets the EditText to the default
 * typeface. Visibility changes report only hiding to the EditorPanelListener, which is the
 * activity unless setListener replaces it.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.listener.EditorPanelListener;
import com.PrilaTra.book.listener.FontListener;
import com.CustomLib.callback.AdTask;
import com.CustomLib.callback.OnAdRequestListener;
import com.CustomLib.callback.OnAdShownListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;
import com.CustomLib.util.Logger;

import java.io.IOException;
import java.util.ArrayList;

public class TabFont {

    @BindView(R.id.containerListFont)
    LinearLayout containerListFont;

    @BindView(R.id.rootTabFont)
    LinearLayout rootTabFont;

    private TextEditorActivity activity;
    private EditText editText;
    /**
     * The one highlighted item, or null when none is chosen.
     */
    private LinearLayout selectedItem;
    private ArrayList<Typeface> fonts;
    private EditorPanelListener listener;
    private FontListener fontListener;
    private int selectedColor;
    private int normalColor;

    private final String tag = "TabFont";
    private AdTask loadTask;

    public TabFont(final TextEditorActivity activity, EditText editText, FontListener fontListener) {
        this.activity = activity;
        this.editText = editText;
        this.fontListener = fontListener;

        this.selectedItem = null;

        this.selectedColor = FileUtils.getColor(activity, R.color.colorOnTabStyleTextEditor);
        this.normalColor = FileUtils.getColor(activity, R.color.colorOffTabStyleTextEditor);

        // The activity is passed here as the panel listener, so TextEditorActivity must implement
        // EditorPanelListener.
        setListener(activity);

        // Binding happens before loadFontList so containerListFont exists when onPostExecute adds
        // to it.
        ButterKnife.bind(this, activity);
        loadFontList();
    }

    public void setVisibility(int visibility) {
        if (rootTabFont.getVisibility() != visibility) {
            rootTabFont.setVisibility(visibility);

            if (listener != null) {
                if (visibility == View.GONE) {
                    listener.onPanelHidden();
                }
            }
        }
    }

    private void loadFontList() {
        ImageManager.getInstance().runAsync(new OnAdShownListener() {
            LinearLayout fontContainer;

            @Override
            public void doInBackground(boolean result) {
                // Fills fonts before its size is read; if the folder cannot be listed, the list
                // stays empty and no items are built.
                loadFonts();

                int size = fonts.size();

                LayoutInflater inflater = LayoutInflater.from(activity);

                fontContainer = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);

                for (int i = 0; i < size; i++) {
                    LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_font, null);

                    // Font.
                    TextView textViewList = layout.findViewById(R.id.txtFont);
                    final Typeface typeface = fonts.get(i);
                    textViewList.setTypeface(typeface);


                    // OnClick Listener
                    ImageManager.getInstance().setOnTouchClick(layout, new TouchClickListener() {
                        @Override
                        public void onTouchClick(View v, MotionEvent event) {
                            // Without a FontListener, touches change nothing, not even the
                            // highlight.
                            if (fontListener != null) {

                                if (selectedItem != null) {
                                    TextView previousLabel = selectedItem.findViewById(R.id.txtFont);
                                    previousLabel.setTextColor(normalColor);
                                    // Touching the highlighted item toggles it off: the typeface
                                    // is reset on the EditText directly and the FontListener is
                                    // not told.
                                    if (selectedItem == v) {
                                        selectedItem = null;
                                        editText.setTypeface(Typeface.DEFAULT);
                                        return;
                                    }
                                }

                                // Otherwise the touched item becomes the highlight; the previous
                                // one was already set back to normalColor above.
                                selectedItem = (LinearLayout) v;
                                TextView selectedLabel = selectedItem.findViewById(R.id.txtFont);
                                selectedLabel.setTextColor(selectedColor);

                                fontListener.onFontSelected(typeface);
                            }
                        }
                    });

                    fontContainer.addView(layout);
                }
            }

            @Override
            public void onPostExecute(AdTask task) {
                // The list built in the background is attached here, once the task has finished.
                containerListFont.addView(fontContainer);
            }
        }, new OnAdRequestListener() {
            @Override
            public void onTaskCreated(AdTask task) {
                loadTask = task;
            }
        });
    }

    private void loadFonts() {
        // A fresh list is built on every call, so a reload does not duplicate fonts.
        fonts = null;
        fonts = new ArrayList<>();
        try {
            String files[] = activity.getAssets().list("fonts");

            for (String filename : files) {
                // Each entry is loaded by its path under fonts, in the order the asset listing
                // returns.
                Typeface newFont = Typeface.createFromAsset(activity.getAssets(), "fonts/" + filename);
                fonts.add(newFont);
                Logger.e(tag, "FONT NAME: " + filename);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public EditorPanelListener getListener() {
        return listener;
    }

    public void setListener(EditorPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true when the panel was not visible and nothing was hidden; returns false when it
     * was visible and has now been set to GONE.
     */
    public boolean hideIfVisible() {
        boolean visible = rootTabFont.getVisibility() == View.VISIBLE;
        if (visible) {
            setVisibility(View.GONE);
        }

        return !visible;
    }

    /**
     * Cancels the background font load stored by onTaskCreated; does nothing if no task was
     * created.
     */
    public void cancelLoading() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }
}

/*
 * Shows a text editor screen. The text is styled through font, color, opacity and style panels,
 * then rendered to a bitmap and written to a fixed temporary image path, after which the screen
 * closes with RESULT_OK. onCreate binds the views with ButterKnife, attaches touch handlers,
 * builds the panel helpers around one shared EditText and starts a global layout listener that
 * tracks the soft keyboard. The keyboard height from that listener, the ad height and the align
 * panel height are subtracted from the screen height to size the scroll area and to choose the
 * EditText gravity. Saving checks write-storage permission first and, when it is missing, requests
 * it and carries on from the permission callback.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.AllTab.TabAlign;
import com.PrilaTra.book.AllTab.TabColor;
import com.PrilaTra.book.AllTab.TabFont;
import com.PrilaTra.book.AllTab.TabOpacity;
import com.PrilaTra.book.AllTab.TabStyle;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.Other.AppUtils;
import com.PrilaTra.book.Other.ScreenInfo;
import com.PrilaTra.book.listener.EditorPanelListener;
import com.PrilaTra.book.listener.FontListener;
import com.CustomLib.AdSize;
import com.CustomLib.listener.AdLoadListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;
import com.CustomLib.util.Logger;
import com.ads.AdManager;

import java.io.File;
import java.io.IOException;

public class TextEditorActivity extends BaseActivity implements FontListener, EditorPanelListener, TouchClickListener {
    //region Members
    private final String logTag = "TextEditorActivity";
    /**
     * Request code used when asking for write-storage permission; onRequestPermissionsResult acts
     * only on results that carry this code.
     */
    private final int permissionRequestCode = 1010;
    @BindView(R.id.btnBackTopBarTextEditor)
    ImageView btnBackTopBarTextEditor;
    @BindView(R.id.btnSaveTopBarTextEditor)
    TextView btnSaveTopBarTextEditor;
    @BindView(R.id.btnEditTextEditor)
    LinearLayout btnEditTextEditor;
    @BindView(R.id.btnFontTextEditor)
    LinearLayout btnFontTextEditor;

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.scrollViewEditText)
    ScrollView scrollViewEditText;

    @BindView(R.id.btnColorTextEditor)
    LinearLayout btnColorTextEditor;

    @BindView(R.id.btnOpacityTextEditor)
    LinearLayout btnOpacityTextEditor;

    @BindView(R.id.btnStyleTextEditor)
    LinearLayout btnStyleTextEditor;

    @BindView(R.id.layoutContainerTab)
    FrameLayout layoutContainerTab;
    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;

    @BindView(R.id.layoutBottomTextEditor)
    LinearLayout layoutBottomTextEditor;

    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;
    @BindView(R.id.rootTabFont)
    LinearLayout rootTabFont;
    @BindView(R.id.rootTabOpacity)
    LinearLayout rootTabOpacity;
    @BindView(R.id.rootTabStyle)
    LinearLayout rootTabStyle;

    @BindView(R.id.layoutTopBarTextEditor)
    RelativeLayout layoutTopBarTextEditor;

    @BindView(R.id.txtTitleTopBarTextEditor)
    TextView txtTitleTopBarTextEditor;

    /**
     * Bottom tab whose panel is open, or null when none is. selectTab compares against it so that
     * a second tap on the same tab closes its panel.
     */
    private LinearLayout selectedTab = null;

    private TabFont tabFont;
    private TabColor tabColor;
    private TabOpacity tabOpacity;
    private TabStyle tabStyle;
    private TabAlign tabAlign;

    /**
     * Pixels reserved for ads: 40dp at creation, plus the banner height once a banner loads. It is
     * subtracted whenever the edit area is sized.
     */
    private int adsHeight = 0;
    /**
     * Key for this screen's banner, built from the creation time in milliseconds; the same key
     * goes to loadBanner and to release in onDestroy.
     */
    private String adsId = System.currentTimeMillis() + "";

    /**
     * Latest height difference seen by the layout listener, in pixels. 0 is treated as keyboard
     * hidden, and the value is also used to detect changes.
     */
    private int keyboardHeight = 0;
    //endregion

    //region Override functions
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        // Fills the @BindView fields; every later step in this method reads them.
        ButterKnife.bind(this);

        // Runs before registerLayoutListener, whose callback and the height formulas read
        // ScreenInfo.screenHeight.
        ScreenInfo.init(this);


        // Base ad reserve of 40dp converted to pixels; a loaded banner adds to it.
        adsHeight = (int) FileUtils.dpToPx(40, this);

        // All seven buttons route to onTouchClick, with this activity as the TouchClickListener.
        ImageManager.getInstance().setOnTouchClick(btnBackTopBarTextEditor, this);
        ImageManager.getInstance().setOnTouchClick(btnSaveTopBarTextEditor, this);

        ImageManager.getInstance().setOnTouchClick(btnEditTextEditor, this);

        ImageManager.getInstance().setOnTouchClick(btnColorTextEditor, this);
        ImageManager.getInstance().setOnTouchClick(btnOpacityTextEditor, this);
        ImageManager.getInstance().setOnTouchClick(btnStyleTextEditor, this);
        ImageManager.getInstance().setOnTouchClick(btnFontTextEditor, this);

        // Each panel helper is given the same EditText. TabFont is also given this activity, which
        // receives onFontSelected.
        tabAlign = new TabAlign(this, editText);

        tabColor = new TabColor(this, editText);

        tabFont = new TabFont(this, editText, this);

        tabOpacity = new TabOpacity(this, editText);

        tabStyle = new TabStyle(this, editText);

        // Registered after tabAlign exists, because the keyboard callback reads
        // tabAlign.getPanelHeight().
        registerLayoutListener();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The align panel is shown above the keyboard only when the trimmed text spans
                // more than one line. For example, "a\nb" counts 2 lines and shows it, while "a"
                // hides it.
                if (tabAlign != null && getEditTextLineCount() > 1) {
                    tabAlign.setVisibilityAboveKeyboard(View.VISIBLE, keyboardHeight);
                } else {
                    tabAlign.setVisibilityAboveKeyboard(View.GONE, keyboardHeight);

                }
                // Runs on every edit so the gravity follows the text height as lines are added or
                // removed.
                updateEditTextLayout();
            }
        });

        // Loads a 100dp banner into layoutAds under adsId; only a successful load changes
        // adsHeight.
        AdManager.getInstance().loadBanner(this, layoutAds, AdSize.HEIGHT_100DP, new AdLoadListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdLoaded() {
                // Adds the banner height in pixels to the 40dp base, so later size calculations
                // leave room for the loaded ad.
                adsHeight += (int) FileUtils.dpToPx(AdSize.HEIGHT_100DP.getValue(), TextEditorActivity.this);
            }
        }, adsId);
    }

    /**
     * Chooses the EditText gravity. If the text is at least as tall as the space left (screen
     * minus align panel, keyboard and ads), it is centred only horizontally; otherwise it is
     * centred both ways. Example: screen 1920, panel 120, keyboard 800, ads 100 leaves 900, so a
     * 950px text gets CENTER_HORIZONTAL.
     */
    public void updateEditTextLayout() {

        int editTextExpectHeight = ScreenInfo.screenHeight
                - tabAlign.getPanelHeight()
                - keyboardHeight
                - adsHeight;

        // getHeight returns the last laid-out height, so the choice reflects the previous layout
        // pass.
        int editTextHeight = editText.getHeight();

        if (editTextHeight >= editTextExpectHeight) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editText.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            editText.setLayoutParams(params);

        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editText.getLayoutParams();
            params.gravity = Gravity.CENTER;
            editText.setLayoutParams(params);
        }

        editText.requestLayout();
        editText.invalidate();
    }

    /**
     * Called by the layout listener with the new keyboard height. A height of 0 returns the scroll
     * area to full size and closes any open panel, highlight and selection. A non-zero height
     * shrinks the scroll area to the space above keyboard, panel and ads. The height is stored
     * first because updateEditTextLayout reads keyboardHeight.
     */
    private void onKeyboardHeightChanged(int newHeight) {


        keyboardHeight = newHeight;

        if (newHeight == 0) { // Keyboard hidden

            // Hide tab align
            if (tabAlign != null) {
                tabAlign.setVisibilityAboveKeyboard(View.GONE, newHeight);
            }

            // With the keyboard gone, the scroll view fills its parent again, undoing the fixed
            // height set when the keyboard appeared.
            FrameLayout.LayoutParams scrollLayoutParams = (FrameLayout.LayoutParams) scrollViewEditText.getLayoutParams();
            scrollLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            scrollLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            scrollViewEditText.setLayoutParams(scrollLayoutParams);
            scrollViewEditText.requestLayout();
            scrollViewEditText.invalidate();

            updateEditTextLayout();
            editText.requestLayout();
            editText.invalidate();

            hideTabViews();
            hideTabHighlights();
            selectedTab = null;
            Logger.e(logTag, "Hide tab align");

        } else {  // Keyboard shown


            // Single-line text is centred inside the EditText itself while typing.
            if (getEditTextLineCount() <= 1) {
                editText.setGravity(Gravity.CENTER);
            }


            // Same formula as updateEditTextLayout but using newHeight. For example, 1920 - 120 -
            // 800 - 100 = 900 pixels for the scroll view.
            int editTextExpectHeight = ScreenInfo.screenHeight
                    - tabAlign.getPanelHeight()
                    - newHeight
                    - adsHeight;

            // Expand edit text as keyboard size
            FrameLayout.LayoutParams scrollLayoutParams = (FrameLayout.LayoutParams) scrollViewEditText.getLayoutParams();
            scrollLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            scrollLayoutParams.height = editTextExpectHeight;

            scrollViewEditText.setLayoutParams(scrollLayoutParams);
            scrollViewEditText.requestLayout();
            scrollViewEditText.invalidate();

            updateEditTextLayout();
            editText.requestLayout();
            editText.invalidate();

            // Show tab align
            if (tabAlign != null && getEditTextLineCount() > 1) {
                tabAlign.setVisibilityAboveKeyboard(View.VISIBLE, newHeight);
            }

            Logger.e(logTag, "Show tab align tabAlign.getPanelHeight() = " + tabAlign.getPanelHeight());

        }
    }

    /**
     * Counts the lines of the trimmed text by splitting on newlines. Empty text gives 1, because
     * splitting "" yields one element. Trailing newlines are removed by trim, so "a\n" gives 1,
     * while a blank line between two lines still counts.
     */
    private int getEditTextLineCount() {
        String text = editText.getText().toString().trim();
        return text.split("\n").length;
    }

    /**
     * Uses the EditText's window token, so it has an effect only while the view is attached.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Watches global layout on the content view and takes the gap between the screen height and
     * the visible display frame as the keyboard height. For example, a 1920 screen with a visible
     * frame of 1120 gives 800.
     */
    private void registerLayoutListener() {
        final View decorView = getWindow().getDecorView();
        final View contentView = decorView.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int heightDiff = ScreenInfo.screenHeight - rect.height();
                // Reacts only on change, since global layout fires after every layout pass; a layout
                // requested on every pass would never end.
                if (heightDiff != keyboardHeight) {
                    onKeyboardHeightChanged(heightDiff);
                    // Relays out the whole window after the edit area has been resized.
                    decorView.requestLayout();
                    decorView.invalidate();
                }
            }
        });
    }

    private void refreshDecorView() {
        View decorView = getWindow().getDecorView();
        decorView.requestLayout();
        decorView.invalidate();
    }

    /**
     * Rechecks the permission itself instead of reading grantResults. If granted, it retries
     * saveText. If denied and the system no longer allows a rationale, it opens the settings
     * dialog. If denied otherwise, it shows an explanation whose button asks again.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            if (AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveText();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AppUtils.showPermissionSettingsDialog(this);
            } else {
                showPermissionRationale();
                Logger.e(logTag, "DENIED");
            }
        }
    }

    /**
     * The dialog's click calls requestWritePermission, so each confirmation leads back to
     * onRequestPermissionsResult.
     */
    private void showPermissionRationale() {
        AppUtils.showPermissionDeniedDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestWritePermission();
            }
        });
    }

    @Override
    public void onTouchClick(View view, MotionEvent event) {
        // Dispatches every touch-click registered in onCreate by view id.
        switch (view.getId()) {

            case R.id.btnBackTopBarTextEditor:
                onBackPressed();
                break;

            case R.id.btnSaveTopBarTextEditor:

                saveText();
                break;

            case R.id.btnEditTextEditor:

                // Closes any open panel and clears the highlight before raising the keyboard,
                // leaving no tab selected.
                hideTabViews();
                hideTabHighlights();
                selectedTab = null;
                showSoftKeyboard();
                break;

            case R.id.btnFontTextEditor:

                selectTab(btnFontTextEditor);
                break;

            case R.id.btnColorTextEditor:

                selectTab(btnColorTextEditor);
                break;

            case R.id.btnOpacityTextEditor:

                selectTab(btnOpacityTextEditor);
                break;

            case R.id.btnStyleTextEditor:

                selectTab(btnStyleTextEditor);
                break;
        }
    }

    /**
     * Expects every child of the bottom bar to be a LinearLayout containing a
     * bgSelectTabTextEditor view.
     */
    private void hideTabHighlights() {
        int childCount = layoutBottomTextEditor.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout btnTab = (LinearLayout) layoutBottomTextEditor.getChildAt(i);
            btnTab.findViewById(R.id.bgSelectTabTextEditor).setVisibility(View.GONE);
        }
    }

    /**
     * Toggles a tab. Tapping the selected tab closes its panel; tapping another tab selects it,
     * highlights it and opens its panel. Highlights are cleared first in both cases, so at most
     * one tab is highlighted.
     */
    private void selectTab(LinearLayout tab) {

        hideTabHighlights();

        if (selectedTab == tab) {  // Hide tab content if this tab is visible
            selectedTab = null;
            hideTabViews();
        } else {  // Show this tab

            selectedTab = tab;
            tab.findViewById(R.id.bgSelectTabTextEditor).setVisibility(View.VISIBLE); // Show highlight for this tab
            showTabContent(tab);


        }
    }

    /**
     * Hides all four panel roots first so only the chosen panel is visible. The edit button has no
     * case here; onTouchClick handles it.
     */
    private void showTabContent(LinearLayout tab) {

        hideTabViews();
        switch (tab.getId()) {

            //region Color
            case R.id.btnColorTextEditor:

                tabColor.setVisibility(View.VISIBLE);
                break;
            //endregion

            //region Opacity
            case R.id.btnOpacityTextEditor:

                tabOpacity.setPanelVisibility(View.VISIBLE);
                break;
            //endregion

            //region Font
            case R.id.btnFontTextEditor:
                tabFont.setVisibility(View.VISIBLE);
                break;
            //endregion

            //region Style
            case R.id.btnStyleTextEditor:
                tabStyle.setRootVisibility(View.VISIBLE);
                break;
            //endregion

        }
    }


    /**
     * Entry point for saving; onRequestPermissionsResult also calls it again once permission is
     * granted.
     */
    public void saveText() {
        if (AppUtils.hasPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            writeTextImage();
        } else {
            requestWritePermission();
        }
    }

    private void requestWritePermission() {
        AppUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionRequestCode);
    }

    /**
     * Renders the EditText to a bitmap and writes it to Constants.TEMP_EDITOR_IMAGE_PATH. Empty or
     * whitespace-only input shows a toast and stops. Before capture, the background and cursor are
     * removed so the image holds only the styled text.
     */
    private void writeTextImage() {

        String textInput = editText.getText().toString().trim();
        if (textInput.length() == 0) {
            String message = getResources().getString(R.string.textMessageEmptyInputText);
            ImageManager.getInstance().showToast(this, message);
            return;
        }

        // Puts the trimmed text back so the capture has no leading or trailing blank lines.
        editText.setText(textInput);

        Drawable background = editText.getBackground();
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.setSelectAllOnFocus(false);
        editText.setSelected(false);
        editText.clearComposingText();

        Bitmap bitmap = AppUtils.captureView(editText);


        // Any earlier image at the path is deleted and a new empty file is created. If creation
        // fails, the error is only printed and saveBitmap still runs.
        File file = new File(Constants.TEMP_EDITOR_IMAGE_PATH);
        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (FileUtils.saveBitmap(bitmap, Constants.TEMP_EDITOR_IMAGE_PATH)) {
            // RESULT_OK is set and the screen closes only when the bitmap was written. Otherwise
            // the editor stays open with its background and cursor back, and says so.
            setResult(RESULT_OK);
            Logger.e(logTag, "Save text done PATH = " + Constants.TEMP_EDITOR_IMAGE_PATH);
            finish();
        } else {
            // Background and cursor are restored only on failure, since success finishes the
            // screen.
            editText.setBackground(background);
            editText.setCursorVisible(true);
            ImageManager.getInstance().showToast(this, getResources().getString(R.string.textMessageSaveTextFailed));
        }
    }

    /**
     * Hides the root views of the four panels; tab highlights and selectedTab are left as they
     * are.
     */
    private void hideTabViews() {
        rootTabColor.setVisibility(View.GONE);
        rootTabFont.setVisibility(View.GONE);
        rootTabOpacity.setVisibility(View.GONE);
        rootTabStyle.setVisibility(View.GONE);
    }

    //endregion

    //region Interface implementations


    @Override
    public void onPanelHidden() {
        // Clears highlights and hides all panel roots when a panel helper reports it was hidden.
        hideTabHighlights();
        hideTabViews();
    }

    @Override
    public void onFontSelected(Typeface typeface) {

        // Applies the typeface chosen in TabFont to the text that will be captured.
        editText.setTypeface(typeface);
    }
    //endregion

    @Override
    public void onBackPressed() {

        // Asks each panel helper in turn: color, font, opacity, then style. The first one that
        // returns false clears selectedTab and stops the chain. The screen closes only when all
        // four return true.
        if (tabColor != null && tabColor.hideIfVisible() == false) {
            selectedTab = null;
        } else if (tabFont != null && tabFont.hideIfVisible() == false) {
            selectedTab = null;
        } else if (tabOpacity != null && tabOpacity.hidePanelIfShown() == false) {
            selectedTab = null;
        } else if (tabStyle != null && tabStyle.hideIfShown() == false) {
            selectedTab = null;
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner registered under adsId, then calls cancelLoading on the color and
        // font helpers.
        AdManager.getInstance().release(adsId);
        if (tabColor != null) {
            tabColor.cancelLoading();
        }

        if (tabFont != null) {
            tabFont.cancelLoading();
        }
    }
}

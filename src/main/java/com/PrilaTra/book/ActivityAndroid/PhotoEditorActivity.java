/*
 * Runs the editing screen in one of three modes taken from the intent's EditMode: a single photo
 * in photoMain, a collage of picked photos in managerCollage, or a frame drawn by frameView over
 * collage cells. The bottom tool bar, the top bar and the tab panels call back through the
 * listener interfaces implemented here, and those callbacks change the views directly. onCreate
 * sets up the tab panels and the banner ad, and onDestroy releases them along with the held-button
 * repeat. Saving captures mainView as one bitmap, and text and changed photos come back through
 * onActivityResult.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.AllTab.TabColorPhotoEditor;
import com.PrilaTra.book.AllTab.TabFilter;
import com.PrilaTra.book.AllTab.TabFrame;
import com.PrilaTra.book.AllTab.TabLayout;
import com.PrilaTra.book.AllTab.TabSticker;
import com.PrilaTra.book.AllTab.ToolsBottom;
import com.PrilaTra.book.AllTab.ToolsMasterBottom;
import com.PrilaTra.book.AllTab.ToolsTop;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.CustomViewAndroid.FrameView;
import com.PrilaTra.book.Other.AppUtils;
import com.PrilaTra.book.dialog.PhotoSaveDialog;
import com.PrilaTra.book.editor.OnPhotoLayoutListener;
import com.PrilaTra.book.listener.EditorActions;
import com.PrilaTra.book.listener.FilterListener;
import com.PrilaTra.book.listener.FrameSelectListener2;
import com.PrilaTra.book.listener.LayoutSelectListener;
import com.PrilaTra.book.listener.OnBackgroundListener;
import com.PrilaTra.book.mode.EditMode;
import com.PrilaTra.book.moreapp.FrameDefine;
import com.PrilaTra.book.moreapp.FrameModel;
import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;
import com.CustomLib.AdSize;
import com.CustomLib.callback.OnAdFinishedListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;
import com.MyCollage.ManagerCollage;
import com.StickerView.ScaleImageView;
import com.StickerView.StickerView;
import com.StickerView.ZoomLayout;
import com.ads.AdManager;
import com.ads.callback.AdListenerHolder;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The photo editor: one photo, a collage or a frame, with stickers, filters, text, colours,
 * backgrounds, layouts and frames, saved as one picture.
 */
public class PhotoEditorActivity extends BaseActivity implements EditorActions, OnPhotoLayoutListener,
        FrameSelectListener2, LayoutSelectListener, FilterListener, OnBackgroundListener {

    /**
     * Distinct request codes keep the results apart: the first two come back in onActivityResult,
     * the last in onRequestPermissionsResult.
     */
    private static final int REQUEST_CHANGE_PHOTO = 1003;
    private static final int REQUEST_TEXT = 1004;
    private static final int REQUEST_WRITE_STORAGE = 1005;

    /**
     * Filled by ButterKnife.bind in onCreate; each of these views is null until then.
     */
    @BindView(R.id.managerCollage)
    ManagerCollage managerCollage;
    @BindView(R.id.mainView)
    FrameLayout mainView;
    @BindView(R.id.photo_main)
    ScaleImageView photoMain;
    @BindView(R.id.photo_filter_overlay)
    ScaleImageView photoFilter;
    @BindView(R.id.layout_zoom_photo)
    ZoomLayout layoutZoom;
    @BindView(R.id.root_layout_sticker_view)
    RelativeLayout layoutRootSticker;
    @BindView(R.id.root_collage)
    FrameLayout rootCollage;
    @BindView(R.id.viewBackgroundCollage)
    RelativeLayout viewBackgroundCollage;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.frameView)
    FrameView frameView;
    @BindView(R.id.layoutLoadingAdsPhotoEditor)
    LinearLayout layoutLoadingAdsPhotoEditor;
    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;

    public ToolsMasterBottom toolsMasterBottom;
    private ToolsBottom toolsBottom;
    private TabSticker tabSticker;
    private TabFilter tabFilter;
    private TabColorPhotoEditor tabColor;
    private TabLayout tabLayout;
    private TabFrame tabFrame;
    private PhotoSaveDialog saveDialog;

    /**
     * Read once from the intent; the handlers below use it to choose between photoMain and the
     * collage cells.
     */
    private EditMode editMode;
    /**
     * Set only in frame mode; its photoFramePosition follows the frame last picked.
     */
    private FrameModel frameModel;
    /**
     * Paths per collage or frame cell, by cell index. It starts empty, so frame mode hands
     * setPhotos an empty list until a cell's photo is changed.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Number of the background shown, 0 before the first tap; onBackgroundClick cycles it through
     * 1..count.
     */
    private int backgroundIndex = 0;
    /**
     * The photo-or-cell action repeated while a tool button is held, or null.
     */
    private OnAdFinishedListener heldAction;
    /**
     * Creation time as text, so each editor instance loads and later releases its banner under its
     * own key.
     */
    private final String adsId = System.currentTimeMillis() + "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, which looks the bound fields up in the
        // inflated layout.
        setContentView(R.layout.activity_photo_editor);
        ButterKnife.bind(this);

        // The branches below test only PHOTO_EDITOR and PHOTO_COLLAGE; any other value takes the
        // frame path.
        editMode = (EditMode) getIntent().getSerializableExtra(Constants.TYPE_PHOTO_EDITOR_KEY);

        ToolsTop toolsTop = new ToolsTop(this);
        toolsTop.setListener(this);
        toolsMasterBottom = new ToolsMasterBottom(this);
        toolsBottom = new ToolsBottom(this);
        tabSticker = new TabSticker(this);
        tabFilter = new TabFilter(this, photoFilter);
        tabColor = new TabColorPhotoEditor(this);
        saveDialog = new PhotoSaveDialog(this);

        // Tapping the photo, or any cell in the other modes, brings up the bottom tools.
        View.OnClickListener showTools = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolsBottom.showTools();
            }
        };
        if (editMode == EditMode.PHOTO_EDITOR) {
            managerCollage.setVisibility(View.GONE);
            frameView.setVisibility(View.GONE);
            Glide.with(this).load(getIntent().getStringExtra(Constants.PATH_FILE_EDITOR_KEY)).into(photoMain);
            photoMain.setOnClickListener(showTools);
        } else {
            photoMain.setVisibility(View.GONE);
            managerCollage.setOnCellClickListener(showTools);
            if (editMode == EditMode.PHOTO_COLLAGE) {
                frameView.setVisibility(View.GONE);
                photoPaths = getIntent().getStringArrayListExtra(Constants.LIST_IMG_PICK_KEY);
                // Without a grid style the collage gets one cell per picked photo, e.g. three
                // paths give three cells.
                int count = getIntent().getIntExtra(Constants.GRID_STYLE_KEY, photoPaths.size());
                managerCollage.setPhotos(photoPaths, count);
                // Built only here, so tabLayout stays null in the other modes.
                tabLayout = new TabLayout(this, findViewById(R.id.rootTabLayout), count);
            } else {
                frameModel = (FrameModel) getIntent().getSerializableExtra(Constants.FRAME_SELECTED_KEY);
                // The chosen frame's number decides how many cells showFrame creates.
                showFrame(getIntent().getStringExtra(Constants.PATH_FILE_FRAME_KEY), frameModel.getPhotoFramePosition());
                // Built only in frame mode, so tabFrame stays null elsewhere.
                tabFrame = new TabFrame(this, findViewById(R.id.rootTabFrame), frameModel);
            }
        }

        MenuNative.loadDefaultAd(this, AdSize.HEIGHT_100DP, layoutAds, adsId);
    }

    public EditMode getPhotoEditorType() {
        return editMode;
    }

    /**
     * Draws the frame and gives it as many photo cells as its define says.
     */
    private void showFrame(String path, int number) {
        frameView.setFramePath(path);
        // One cell is used when no define covers the number.
        int cells = 1;
        // Every define is checked and a later match overrides an earlier one; with FRAMES_JSON,
        // number 5 falls in 4..6 and gives 2 cells, while number 2 gives 1.
        for (FrameDefine define : frameModel.getDefines()) {
            if (number >= define.getStart() && number <= define.getEnd()) {
                cells = define.getTotalCollageItemContainer();
            }
        }
        // The same kept paths are passed again, so photos set on cells are offered to the new
        // frame too.
        managerCollage.setPhotos(photoPaths, cells);
    }

    //region Panels
    /**
     * Closes every open panel; returns whether one was open.
     */
    private boolean closePanels() {
        // The non-short-circuit |= makes every panel's hide call run even after one has returned
        // true, so all open panels close, not just the first.
        boolean closed = tabSticker.hideIfShown();
        closed |= tabFilter.hideFilterListIfVisible();
        closed |= tabColor.hidePanelIfVisible();
        // The null checks cover modes where these tabs were never built.
        closed |= tabLayout != null && tabLayout.hideIfShown();
        closed |= tabFrame != null && tabFrame.hideIfShown();
        return closed;
    }

    public void hideAllTabs() {
        closePanels();
    }

    @Override
    public void onBackPressed() {
        // Back closes one level at a time: the bottom tools first, then any panel (also clearing
        // the tool selection), and only with nothing open does it ask about saving.
        if (toolsBottom.hideIfShown()) {
            return;
        }
        if (closePanels()) {
            toolsMasterBottom.clearSelection();
            return;
        }
        saveDialog.show();
    }

    public void openMenu() {
        Intent intent = new Intent(this, MenuActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so back from the menu cannot
        // return to earlier screens; finish ends this one too.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    //endregion

    //region Tools of the bottom bar
    @Override
    public void onToolsHeightChanged(int height) {
        toolsBottom.setClickAreaHeight(height);
    }

    @Override
    public void onFrameClick() {
        tabFrame.setLayoutVisibility(View.VISIBLE);
    }

    @Override
    public void onStickerClick() {
        tabSticker.setPanelVisibility(View.VISIBLE);
    }

    /**
     * The "original" tile shows the picture as it is without the filter.
     */
    @Override
    public void onFilterClick() {
        // The overlay is hidden while mainView is captured, so the bitmap handed to the filter tab
        // is the unfiltered picture; the overlay's earlier visibility is then put back.
        boolean filtered = photoFilter.getVisibility() == View.VISIBLE;
        setFilterPreviewVisible(false);
        tabFilter.setBackgroundBitmap(AppUtils.captureView(mainView));
        setFilterPreviewVisible(filtered);
        tabFilter.setFilterListVisibility(View.VISIBLE);
    }

    @Override
    public void onTextClick() {
        startActivityForResult(new Intent(this, TextEditorActivity.class), REQUEST_TEXT);
    }

    /**
     * Each tap puts the next background/backgroundN.png behind the photos.
     */
    @Override
    public void onBackgroundClick() {
        try {
            // count is read again on every tap. index % count + 1 walks 1..count and wraps, e.g.
            // with 5 files 0 goes to 1, 4 to 5 and 5 back to 1.
            int count = getAssets().list(Constants.BACKGROUND_FOLDER).length;
            backgroundIndex = backgroundIndex % count + 1;
            // Locale.US keeps the number in ASCII digits, so the asset name matches whatever the
            // device locale is.
            Bitmap background = decodeAsset(String.format(Locale.US, Constants.BACKGROUND_FILE_PATH, backgroundIndex));
            viewBackgroundCollage.setBackground(new BitmapDrawable(getResources(), background));
        } catch (IOException e) {
            // A missing folder or file is only logged, and the background stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onColorClick() {
        tabColor.setPanelVisibility(View.VISIBLE);
    }

    @Override
    public void onShareClick() {
        saveImage();
    }

    @Override
    public void onLayoutClick() {
        tabLayout.setLayoutVisibility(View.VISIBLE);
    }

    @Override
    public void onBorderClick() {
        managerCollage.setBorder(!managerCollage.isBorder());
    }

    @Override
    public void onLayoutItemSelected(int index) {
        managerCollage.setArrangement(index);
    }

    @Override
    public void onFrameSelected(String path, int number) {
        // Stored in frameModel so the model holds the current frame; showFrame itself uses the
        // number passed in.
        frameModel.setPhotoFramePosition(number);
        showFrame(path, number);
    }

    @Override
    public void onFilterSelected(int index) {
        try {
            // A filter asset that fails to open leaves the current filter in place.
            Bitmap filter = decodeAsset(Constants.FILTER_FOLDER + "/filter" + index + Constants.PNG_EXTENSION);
            // The same bitmap goes to the overlay and to the tab, and the overlay is then shown
            // even if it was hidden.
            photoFilter.setImageBitmap(filter);
            tabFilter.setCurrentBitmap(filter);
            setFilterPreviewVisible(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setFilterPreviewVisible(boolean visible) {
        photoFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The filter covers the whole picture, above the photos.
     */
    public void bringFilterPreviewToFront() {
        photoFilter.bringToFront();
    }

    public void setBackgroundColor(int color) {
        viewBackgroundCollage.setBackgroundColor(color);
    }

    public void addStickerFromAsset(String path) {
        try {
            stickerView.addSticker(decodeAsset(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * try-with-resources closes the stream. A missing asset throws IOException, and data that
     * cannot be decoded makes decodeStream return null.
     */
    private Bitmap decodeAsset(String path) throws IOException {
        try (InputStream in = getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    public void loadInterstitialAd(AdListenerHolder listener) {
        AdManager.getInstance().showRewardedAd(this, listener);
    }
    //endregion

    //region Photo tools (ToolsBottom)
    /**
     * The photo in photo mode, else the tapped collage or frame cell (null before a tap).
     */
    private View target() {
        return editMode == EditMode.PHOTO_EDITOR ? photoMain : managerCollage.getSelectedCell();
    }

    @Override
    public void onChangePhoto() {
        Intent intent = new Intent(this, ChoosePhotoOnDeviceActivity.class);
        // The picked path is read from the KEY_PATH_IMAGE_RESULT extra in onActivityResult.
        intent.putExtra("KEY_ACTION", 1);
        startActivityForResult(intent, REQUEST_CHANGE_PHOTO);
    }

    @Override
    public void onFlipVertical() {
        View view = target();
        // Negating the scale mirrors the view around its pivot, and a second flip restores it;
        // zoom applied earlier keeps its size.
        if (view != null) view.setScaleY(-view.getScaleY());
    }

    @Override
    public void onFlipHorizontal() {
        View view = target();
        if (view != null) view.setScaleX(-view.getScaleX());
    }

    @Override
    public void onRotate(int action) {
        if (editMode == EditMode.PHOTO_EDITOR) {
            // Photo mode turns by a fixed 90 degrees per call instead of repeating while held.
            photoMain.setRotation(photoMain.getRotation() + 90);
        } else {
            // 5 degrees per tick with factor 1 only rotates.
            repeatWhileHeld(action, 5, 1f);
        }
    }

    @Override
    public void onRotateFrame(int action) {
        repeatWhileHeld(action, 5, 1f);
    }

    @Override
    public void onZoomIn(int action) {
        // Factor 1.05 per tick with no rotation: held for 20 ticks, about a second, the scale
        // grows by 1.05^20, about 2.65 times.
        repeatWhileHeld(action, 0, 1.05f);
    }

    @Override
    public void onZoomOut(int action) {
        // Dividing by the same factor means equal hold times of zoom in and zoom out cancel out.
        repeatWhileHeld(action, 0, 1 / 1.05f);
    }

    /**
     * While the button is held (from ACTION_DOWN to ACTION_UP or ACTION_CANCEL) the target turns
     * by degrees and scales by factor every 50 ms, starting at once.
     */
    private void repeatWhileHeld(int action, final float degrees, final float factor) {
        // Clearing first ends any running repeat, because the pending callback no longer matches
        // heldAction and stops reposting; so ACTION_UP, ACTION_CANCEL and a new press each stop
        // the old loop.
        heldAction = null;
        final View view = target();
        // Only ACTION_DOWN with a non-null target starts a new loop.
        if (action != MotionEvent.ACTION_DOWN || view == null) {
            return;
        }
        heldAction = new OnAdFinishedListener() {
            @Override
            public void onFinished() {
                // This check runs on every tick and is the only way a loop stops.
                if (heldAction != this) {
                    return;
                }
                // view was fixed at press time, so the loop keeps acting on that cell even if
                // another one is selected while the button is held.
                view.setRotation(view.getRotation() + degrees);
                view.setScaleX(view.getScaleX() * factor);
                view.setScaleY(view.getScaleY() * factor);
                // Reposting this same object keeps the identity check above working.
                ImageManager.getInstance().postDelayed(this, 50);
            }
        };
        heldAction.onFinished();
    }

    @Override
    public void onToolsVisibilityChanged(int visibility) {
        // Only the tools becoming visible closes the tab panels; hiding the tools leaves the
        // panels alone.
        if (visibility == View.VISIBLE) {
            hideAllTabs();
        }
    }
    //endregion

    //region Top bar, saving and results
    @Override
    public void goBack() {
        // Back in the top bar behaves like the system back key.
        onBackPressed();
    }

    @Override
    public void onSaveClick() {
        saveImage();
    }

    private void saveImage() {
        // Without storage permission nothing is saved now; onRequestPermissionsResult calls
        // saveImage again once the permission is granted.
        if (!AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AppUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE);
            return;
        }
        // The timestamp gives each save its own file name.
        String path = Constants.ROOT_FOLDER_PATH + "Photo_" + System.currentTimeMillis() + Constants.JPG_EXTENSION;
        // The rest runs only when saveBitmap reports success: the path goes to
        // AppUtils.scanMediaFile, the gallery's static fileChanged flag is set, and
        // SavedPhotoActivity opens with the path.
        if (FileUtils.saveBitmap(AppUtils.captureView(mainView), path)) {
            AppUtils.scanMediaFile(this, path);
            PhotoGalleryActivity.fileChanged = true;
            Intent intent = new Intent(this, SavedPhotoActivity.class);
            intent.putExtra(Constants.PHOTO_SAVED_PATH_KEY, path);
            startActivity(intent);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results of other requests are ignored.
        if (requestCode != REQUEST_WRITE_STORAGE) {
            return;
        }
        // Granted: the save is retried. Denied with no rationale to show, which Android reports
        // after the user chose not to be asked again: only the settings dialog is left. Denied
        // otherwise: a dialog explains the refusal, and its button asks again.
        if (AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage();
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AppUtils.showPermissionSettingsDialog(this);
        } else {
            AppUtils.showPermissionDeniedDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppUtils.requestPermission(PhotoEditorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped before data is touched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TEXT) {
            // The text result is read from TEMP_EDITOR_IMAGE_PATH rather than from data, and it is
            // added as a new sticker.
            stickerView.addSticker(BitmapFactory.decodeFile(Constants.TEMP_EDITOR_IMAGE_PATH));
        } else if (requestCode == REQUEST_CHANGE_PHOTO) {
            String path = data.getStringExtra("KEY_PATH_IMAGE_RESULT");
            if (editMode == EditMode.PHOTO_EDITOR) {
                // Scale and rotation are reset, so the new photo does not inherit flips, zoom or
                // turns made on the old one.
                photoMain.setScaleX(1);
                photoMain.setScaleY(1);
                photoMain.setRotation(0);
                Glide.with(this).load(path).into(photoMain);
            } else if (managerCollage.getSelectedIndex() >= 0) {
                int index = managerCollage.getSelectedIndex();
                managerCollage.setPhoto(index, path);
                // Kept, so the cells of another frame show it again.
                while (photoPaths.size() <= index) photoPaths.add(null);
                // With one stored path and index 3, nulls fill positions 1 to 3 and then position
                // 3 gets the path.
                photoPaths.set(index, path);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing heldAction makes a pending repeat stop at its next tick.
        heldAction = null;
        // Releases the banner that was loaded under this instance's adsId.
        AdManager.getInstance().release(adsId);
        tabFilter.cancelLoading();
        tabColor.release();
        // tabLayout exists only in collage mode.
        if (tabLayout != null) tabLayout.cancelLoading();
    }
    //endregion
}

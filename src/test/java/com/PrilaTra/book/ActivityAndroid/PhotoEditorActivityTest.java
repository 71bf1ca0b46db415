/*
 * Robolectric tests of the photo editor in its three modes: single photo, collage and frame. The
 * editor is driven by taps, touch presses and activity results the way a user and the other
 * activities would drive it. setUp writes red, green and blue photos into a temporary folder. Each
 * test calls open() for one mode, which builds the intent, starts the editor and idles the main
 * looper. The test then reads state through the editor's fields, its views and the Ui helpers.
 * Together the tests cover the tool bar per mode, collage layouts, borders and backgrounds,
 * frames, stickers, filters, text, colours, saving and sharing, the bottom transform tools, and
 * back handling.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.FrameDataHolder;
import com.PrilaTra.book.Ui;
import com.PrilaTra.book.mode.EditMode;
import com.PrilaTra.book.moreapp.FrameModel;
import com.CustomLib.util.PrefsUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {

    /**
     * Created before and deleted after each test, so every test writes its photos afresh.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Paths handed to the editor: index 0 is red, 1 green, 2 blue. One test refills this list with
     * more entries before calling open().
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Set by open(). asset() and shownTools() read it, so open() must run before them.
     */
    private PhotoEditorActivity editor;

    @Before
    public void setUp() throws Exception {
        Ui.newGlide();
        photos.add(Ui.photo(folder.getRoot(), "red.png", Color.RED));
        photos.add(Ui.photo(folder.getRoot(), "green.png", Color.GREEN));
        photos.add(Ui.photo(folder.getRoot(), "blue.png", Color.BLUE));
    }

    /** Opens the editor with the extras MenuActivity.launchEditor puts for the mode. */
    private PhotoEditorActivity open(EditMode mode) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra(Constants.TYPE_PHOTO_EDITOR_KEY, mode);
        // Single-photo mode gets only the red photo's path. Collage mode gets every path, with the
        // grid style set to the photo count. Any other mode is treated as frame mode.
        if (mode == EditMode.PHOTO_EDITOR) {
            intent.putExtra(Constants.PATH_FILE_EDITOR_KEY, photos.get(0));
        } else if (mode == EditMode.PHOTO_COLLAGE) {
            intent.putExtra(Constants.GRID_STYLE_KEY, photos.size()).putStringArrayListExtra(Constants.LIST_IMG_PICK_KEY, photos);
        } else {
            // Frame mode parses the shared frame JSON into a FrameModel and sets its position to
            // 5, matching the frame_5 asset path sent alongside it.
            FrameModel model = new Gson().fromJson(FrameDataHolder.FRAMES_JSON, FrameModel.class);
            model.setPhotoFramePosition(5);
            intent.putExtra(Constants.PATH_FILE_FRAME_KEY, "frame/frame_5.png").putExtra(Constants.FRAME_SELECTED_KEY, model);
        }
        editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Runs the work the editor posted during start-up before any test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        if (mode == EditMode.PHOTO_EDITOR) {
            Ui.shownBitmap(editor.photoMain);
        }
        return editor;
    }

    private Bitmap asset(String path) throws IOException {
        // try-with-resources closes the asset stream even when decoding throws.
        try (InputStream in = editor.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Lists the ids of the tool bar's visible children in bar order, so the assertions check both
     * which tools are shown and their order.
     */
    private List<Integer> shownTools() {
        List<Integer> ids = new ArrayList<>();
        LinearLayout bar = editor.findViewById(R.id.layoutToolsMaster);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) ids.add(bar.getChildAt(i).getId());
        }
        return ids;
    }

    @Test
    public void photoModeShowsThePhotoWithItsTools() throws Exception {
        open(EditMode.PHOTO_EDITOR);
        assertEquals(Color.RED, Ui.shownBitmap(editor.photoMain).getPixel(10, 10));
        assertEquals(Arrays.asList(R.id.btnSticker, R.id.btnFilter, R.id.btnText, R.id.btnColor, R.id.btnShare), shownTools());
    }

    /** This and the next two run with Persian digits by default: asset numbers stay ASCII. */
    @Test
    @Config(qualifiers = "fa")
    public void collageModeLaysOutThePhotosAndChangesLayoutBorderAndBackground() throws Exception {
        open(EditMode.PHOTO_COLLAGE);
        // There is one collage cell per photo, and the third cell shows the blue photo.
        assertEquals(3, editor.managerCollage.getChildCount());
        assertEquals(Color.BLUE, Ui.shownBitmap((ImageView) editor.managerCollage.getChildAt(2)).getPixel(5, 5));
        assertEquals(Arrays.asList(R.id.btnSticker, R.id.btnFilter, R.id.btnText, R.id.btnBackground,
                R.id.btnColor, R.id.btnShare, R.id.btnLayout, R.id.btnBorder), shownTools());

        // At first the first cell sits away from the left edge. After the border tap and a fresh
        // layout it starts at 0.
        assertTrue(editor.managerCollage.getChildAt(0).getLeft() > 0);
        Ui.tap(editor, R.id.btnBorder);
        layOutCollage();
        assertEquals(0, editor.managerCollage.getChildAt(0).getLeft());

        // Each background tap moves to the next background asset: the first tap gives background1,
        // the second gives background2.
        Ui.tap(editor, R.id.btnBackground);
        Bitmap background = ((BitmapDrawable) editor.viewBackgroundCollage.getBackground()).getBitmap();
        assertTrue(background.sameAs(asset("background/background1.png")));
        Ui.tap(editor, R.id.btnBackground);
        background = ((BitmapDrawable) editor.viewBackgroundCollage.getBackground()).getBitmap();
        assertTrue(background.sameAs(asset("background/background2.png")));
    }

    private void layOutCollage() {
        // Forces an exact 300 by 300 measure and layout so the cells' positions reflect the latest
        // change before getLeft is read.
        editor.managerCollage.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        editor.managerCollage.layout(0, 0, 300, 300);
    }

    @Test
    @Config(qualifiers = "fa")
    public void eachLayoutPictureArrangesThePhotosAsItShowsForEveryCount() throws Exception {
        // Keeps the three colours so photos can be refilled with 2 to 9 entries, cycling red,
        // green, blue.
        List<String> three = new ArrayList<>(photos);
        // Expected number of distinct left edges, indexed by layout picture number. Index 0 is
        // unused, and index 1 is set to count in each round. Picture 1 gives every photo its own
        // left edge, picture 2 puts them all on one edge, and picture 3 uses two edges. With 5
        // photos that is 5, 1 and 2.
        int[] columns = {0, 0, 1, 2};
        for (int count = 2; count <= 9; count++) {
            photos.clear();
            for (int i = 0; i < count; i++) photos.add(three.get(i % 3));
            open(EditMode.PHOTO_COLLAGE);
            Ui.tap(editor, R.id.btnLayout);
            assertTrue(Ui.shown(editor, R.id.layoutListLayout));
            LinearLayout list = editor.findViewById(R.id.listLayout);
            // Waits until the layout list has been filled with its single row of pictures.
            Ui.settle(() -> list.getChildCount() == 1);
            ViewGroup pictures = (ViewGroup) list.getChildAt(0);
            // Fewer than 4 photos offer 2 layout pictures; 4 or more offer 3.
            assertEquals(count < 4 ? 2 : 3, pictures.getChildCount());
            columns[1] = count;
            for (int picture = 1; picture <= pictures.getChildCount(); picture++) {
                pictures.getChildAt(picture - 1).performClick();
                // Idles and lays out again after each click so the new arrangement is in place
                // before the left edges are collected. The failure message names the count and the
                // picture.
                shadowOf(Looper.getMainLooper()).idle();
                layOutCollage();
                Set<Integer> lefts = new HashSet<>();
                // The left edges go into a set, so cells sharing a column count once.
                for (int i = 0; i < count; i++) lefts.add(editor.managerCollage.getChildAt(i).getLeft());
                assertEquals(count + " photos, layout/" + count + "/" + picture + ".png", columns[picture], lefts.size());
            }
        }
    }

    @Test
    @Config(qualifiers = "fa")
    public void frameModeDrawsTheFrameOverItsCellsAndAnotherFrameReplacesIt() throws Exception {
        open(EditMode.PHOTO_FRAME);
        // Frame 5 holds two cells. Frame mode's bar puts btnFrame first and shows none of the
        // background, colour, layout or border tools.
        assertEquals("frame/frame_5.png", editor.frameView.getFramePath());
        assertEquals(2, editor.managerCollage.getChildCount());
        assertEquals(Arrays.asList(R.id.btnFrame, R.id.btnSticker, R.id.btnFilter, R.id.btnText, R.id.btnShare), shownTools());
        // Selects the first cell, then delivers a photo result straight to onActivityResult so
        // that cell holds the red photo.
        editor.managerCollage.getChildAt(0).performClick();
        editor.onActivityResult(1003, android.app.Activity.RESULT_OK,
                new Intent().putExtra("KEY_PATH_IMAGE_RESULT", photos.get(0)));

        Ui.tap(editor, R.id.btnFrame);
        assertTrue(Ui.shown(editor, R.id.layoutListFrame));
        RecyclerView frames = editor.findViewById(R.id.horizontal_recycler_view);
        // The frame strip lists six frames. Its second item is bound by hand and must show
        // frame_2.
        assertEquals(6, frames.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = frames.getAdapter().createViewHolder(frames, 0);
        frames.getAdapter().bindViewHolder(holder, 1);
        assertTrue(Ui.shownBitmap(holder.itemView.findViewById(R.id.image_thumb_frame)).sameAs(asset("frame/frame_2.png")));
        // Picking frame_2 swaps the frame path and cuts the cells to one, and that cell keeps the
        // photo it already had.
        holder.itemView.findViewById(R.id.image_thumb_frame).performClick();
        assertEquals("frame/frame_2.png", editor.frameView.getFramePath());
        assertEquals(1, editor.managerCollage.getChildCount());
        assertEquals("the cell keeps its photo", Color.RED, Ui.shownBitmap((ImageView) editor.managerCollage.getChildAt(0)).getPixel(5, 5));
    }

    @Test
    public void stickerPanelAddsStickersAndALockedPackStaysLocked() throws Exception {
        open(EditMode.PHOTO_EDITOR);
        Ui.tap(editor, R.id.btnSticker);
        assertTrue(Ui.shown(editor, R.id.layoutMainTabSticker));
        GridView grid = editor.findViewById(R.id.listSticker);
        // The first sticker pack holds four stickers and shows no unlock prompt. Tapping one adds
        // exactly one view to stickerView.
        assertEquals(4, grid.getAdapter().getCount());
        assertFalse(Ui.shown(editor, R.id.layoutWatchAdToUnlock));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iconDetailSticker).performClick();
        assertEquals(1, editor.stickerView.getChildCount());

        RecyclerView categories = editor.findViewById(R.id.recycleListCategorySticker);
        RecyclerView.ViewHolder holder = categories.getAdapter().createViewHolder(categories, 0);
        // The category at position 1 is bound and clicked by hand. It is locked, so the unlock
        // prompt appears.
        categories.getAdapter().bindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertTrue(Ui.shown(editor, R.id.layoutWatchAdToUnlock));
        // Tapping the watch-ad button leaves the prompt up and the stars preference false, so the
        // pack stays locked.
        Ui.tap(editor, R.id.btnWatchAdToUnlockForSticker);
        assertTrue(Ui.shown(editor, R.id.layoutWatchAdToUnlock));
        assertFalse(PrefsUtils.getBoolean("stars", false));

        // Done closes the panel and clears the bar's selection. The next sticker tap then opens
        // the panel again, and the tap after that closes it.
        Ui.tap(editor, R.id.btnDoneTabSticker);
        assertFalse(Ui.shown(editor, R.id.layoutMainTabSticker));
        Ui.tap(editor, R.id.btnSticker);
        assertTrue("a cleared bar opens the panel again", Ui.shown(editor, R.id.layoutMainTabSticker));
        Ui.tap(editor, R.id.btnSticker);
        assertFalse("tapping the selected tool closes it", Ui.shown(editor, R.id.layoutMainTabSticker));
    }

    @Test
    public void filterIsShownOverThePictureWithItsStrengthAndKeptWhenTheListCloses() throws Exception {
        open(EditMode.PHOTO_COLLAGE);
        Ui.tap(editor, R.id.btnFilter);
        LinearLayout list = editor.findViewById(R.id.listFilter);
        // Waits for the filter list's single row. The row's child at index 1 is expected to be
        // filter2.
        Ui.settle(() -> list.getChildCount() == 1);
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Ui.shown(editor, R.id.photo_filter_overlay));
        assertTrue(Ui.shownBitmap(editor.photoFilter).sameAs(asset("filter/filter2.png")));
        SeekBar strength = editor.findViewById(R.id.seekBarAlphaFilter);
        // Strength starts at 50, and the overlay alpha follows as progress out of 100 scaled to
        // 255 and truncated. At 50 that is 255 × 50 / 100 = 127; at 40 it is 102.
        assertEquals(50, strength.getProgress());
        assertEquals(127, editor.photoFilter.getImageAlpha());

        strength.setProgress(40);
        assertEquals(102, editor.photoFilter.getImageAlpha());

        // Closing the filter list keeps the chosen filter over the picture.
        Ui.tap(editor, R.id.btnFilter);
        assertFalse(Ui.shown(editor, R.id.layoutListFilter));
        assertTrue(Ui.shown(editor, R.id.photo_filter_overlay));

        Ui.tap(editor, R.id.btnFilter);
        // On reopening, the original tile is sampled a sixth of the way across at mid-height,
        // where the first, red photo must appear unfiltered. The overlay stays until the original
        // tile is chosen.
        Bitmap original = Ui.shownBitmap(editor.findViewById(R.id.bgOriginFilter));
        assertEquals("the original tile shows the first photo unfiltered", Color.RED, original.getPixel(original.getWidth() / 6, original.getHeight() / 2));
        assertTrue(Ui.shown(editor, R.id.photo_filter_overlay));
        Ui.tap(editor, R.id.btnFilter);

        Ui.tap(editor, R.id.btnFilter);
        // Choosing the original tile removes the overlay, and closing the list afterwards does not
        // bring it back.
        Ui.tap(editor, R.id.filterOriginal);
        assertFalse(Ui.shown(editor, R.id.photo_filter_overlay));
        Ui.tap(editor, R.id.btnFilter);
        assertFalse(Ui.shown(editor, R.id.photo_filter_overlay));
    }

    @Test
    public void textFromTheTextEditorIsAddedOverThePhoto() throws Exception {
        open(EditMode.PHOTO_EDITOR);
        Ui.tap(editor, R.id.btnText);
        // The text tool starts TextEditorActivity for a result.
        Intent text = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TextEditorActivity.class.getName(), text.getComponent().getClassName());
        // A black picture is written at the temp editor image path before an OK result with no
        // data is delivered. The editor then adds exactly one view to stickerView.
        File saved = new File(Constants.TEMP_EDITOR_IMAGE_PATH);
        Ui.photo(saved.getParentFile(), saved.getName(), Color.BLACK);
        shadowOf(editor).receiveResult(text, android.app.Activity.RESULT_OK, null);
        assertEquals(1, editor.stickerView.getChildCount());
    }

    @Test
    public void colourSwatchAndPickerSetTheBackgroundColour() throws Exception {
        open(EditMode.PHOTO_COLLAGE);
        Ui.tap(editor, R.id.btnColor);
        assertTrue(Ui.shown(editor, R.id.rootTabColor));
        LinearLayout swatches = editor.findViewById(R.id.containerListColor);
        // Waits for the single swatch row. Swatches follow palette order, checked at index 3
        // through the colour of their GradientDrawable.
        Ui.settle(() -> swatches.getChildCount() == 1);
        ViewGroup row = (ViewGroup) swatches.getChildAt(0);
        assertEquals(Color.parseColor("#" + Constants.COLOR_PALETTE[3]), ((GradientDrawable) row.getChildAt(3)
                .findViewById(R.id.itemColor).getBackground()).getColor().getDefaultColor());
        // Tapping swatch 12 makes the collage background a plain ColorDrawable of palette entry
        // 12.
        row.getChildAt(12).performClick();
        assertEquals(Color.parseColor("#" + Constants.COLOR_PALETTE[12]),
                ((ColorDrawable) editor.viewBackgroundCollage.getBackground()).getColor());

        Ui.tap(editor, R.id.btnChooseColorTextEditor);
        // The colour picker dialog is driven through the Ui helper with values that must produce
        // Color.BLUE.
        Ui.pickColour(ShadowDialog.getLatestDialog(), 0, 0, 255, 255);
        assertEquals(Color.BLUE, ((ColorDrawable) editor.viewBackgroundCollage.getBackground()).getColor());
    }

    @Test
    public void shareSavesThePictureAsShownAndOpensTheSavedPhoto() throws Exception {
        // With write permission granted, share saves without asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(EditMode.PHOTO_EDITOR);
        // Cleared first so the later assertion shows that this save set it.
        PhotoGalleryActivity.fileChanged = false;
        Ui.tap(editor, R.id.btnShare);

        Intent saved = shadowOf(editor).getNextStartedActivity();
        assertEquals(SavedPhotoActivity.class.getName(), saved.getComponent().getClassName());
        String path = saved.getStringExtra(Constants.PHOTO_SAVED_PATH_KEY);
        assertTrue(path.startsWith(Constants.ROOT_FOLDER_PATH));
        Bitmap picture = BitmapFactory.decodeFile(path);
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // A range check on the centre pixel: it must be close to the red photo, not exactly
        // Color.RED.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60 && Color.blue(middle) < 60);
        assertTrue(PhotoGalleryActivity.fileChanged);
        // Saving broadcasts a media scan for the saved file, matched here by file name.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(new File(path).getName(), scan.getData().getLastPathSegment());
        // Removes the saved picture, which is written outside the temporary folder.
        new File(path).delete();
    }

    @Test
    public void saveWithoutPermissionAsksForIt() throws Exception {
        open(EditMode.PHOTO_EDITOR);
        // Without write permission the save button only requests it. No Photo_ file may appear,
        // and a missing folder, where list() returns null, counts as none.
        Ui.tap(editor, R.id.btnSaveTopBar);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(editor).getLastRequestedPermission().requestedPermissions));
        String[] saved = new File(Constants.ROOT_FOLDER_PATH).list();
        assertTrue(saved == null || !Arrays.toString(saved).contains("Photo_"));
    }

    @Test
    public void bottomToolsChangeFlipTurnAndZoomThePhoto() throws Exception {
        open(EditMode.PHOTO_EDITOR);
        // Clicking the photo shows the bottom tools once the looper has idled.
        editor.photoMain.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Ui.shown(editor, R.id.layoutTools));

        // The bottom tools respond to raw touch events sent by Ui.press. Each flip negates one
        // scale axis, giving -1 on both.
        Ui.press(editor.findViewById(R.id.btnFlipV), MotionEvent.ACTION_DOWN);
        Ui.press(editor.findViewById(R.id.btnFlipV), MotionEvent.ACTION_UP);
        Ui.press(editor.findViewById(R.id.btnFlipH), MotionEvent.ACTION_DOWN);
        Ui.press(editor.findViewById(R.id.btnFlipH), MotionEvent.ACTION_UP);
        assertEquals(-1f, editor.photoMain.getScaleY(), 0);
        assertEquals(-1f, editor.photoMain.getScaleX(), 0);

        // Rotate acts on release: the down event leaves the photo at 0 degrees, and the up event
        // turns it to 90.
        Ui.press(editor.findViewById(R.id.btnRotate360), MotionEvent.ACTION_DOWN);
        assertEquals(0f, editor.photoMain.getRotation(), 0);
        Ui.press(editor.findViewById(R.id.btnRotate360), MotionEvent.ACTION_UP);
        assertEquals(90f, editor.photoMain.getRotation(), 0);

        // Zoom repeats while held: 200 ms of holding grows the scale past 1.1, and idle time after
        // release leaves it unchanged. scaleX is read negated because of the earlier horizontal
        // flip.
        Ui.press(editor.findViewById(R.id.btnZoomIn), MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Ui.press(editor.findViewById(R.id.btnZoomIn), MotionEvent.ACTION_UP);
        float zoomed = -editor.photoMain.getScaleX();
        assertTrue(zoomed > 1.1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(zoomed, -editor.photoMain.getScaleX(), 0);
        View zoomOut = editor.findViewById(R.id.btnZoomOut);
        Ui.press(zoomOut, MotionEvent.ACTION_DOWN);
        // ACTION_CANCEL stops the zoom like a release and restores the button's press-up colour.
        Ui.press(zoomOut, MotionEvent.ACTION_CANCEL);
        zoomed = -editor.photoMain.getScaleX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("a cancelled press stops too", zoomed, -editor.photoMain.getScaleX(), 0);
        assertEquals(editor.getColor(R.color.color_press_up_tools_bottom), ((ColorDrawable) zoomOut.getBackground()).getColor());

        // Change photo starts the picker for a result with KEY_ACTION 1. Answering with the green
        // photo's path makes the shown photo green.
        Ui.press(editor.findViewById(R.id.btnChangePhoto), MotionEvent.ACTION_DOWN);
        Ui.press(editor.findViewById(R.id.btnChangePhoto), MotionEvent.ACTION_UP);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(1, picker.getIntExtra("KEY_ACTION", 0));
        shadowOf(editor).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("KEY_PATH_IMAGE_RESULT", photos.get(1)));
        assertEquals(Color.GREEN, Ui.shownBitmap(editor.photoMain).getPixel(10, 10));

        // Close hides the bottom tools once the looper has idled.
        Ui.press(editor.findViewById(R.id.btnCloseTool), MotionEvent.ACTION_DOWN);
        Ui.press(editor.findViewById(R.id.btnCloseTool), MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Ui.shown(editor, R.id.layoutTools));
    }

    @Test
    public void collageCellsTurnWhileHeldAndTakeAnotherPhoto() throws Exception {
        open(EditMode.PHOTO_COLLAGE);
        View cell = editor.managerCollage.getChildAt(1);
        // Selecting the second cell opens the tools for that cell.
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Ui.shown(editor, R.id.layoutTools));

        // In collage mode rotate turns the held cell while the button is down: 120 ms gives more
        // than 5 degrees, and the first cell stays at 0.
        Ui.press(editor.findViewById(R.id.btnRotate360), MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        Ui.press(editor.findViewById(R.id.btnRotate360), MotionEvent.ACTION_UP);
        assertTrue(cell.getRotation() > 5);
        assertEquals(0f, editor.managerCollage.getChildAt(0).getRotation(), 0);

        // The photo result goes to the selected cell, which then shows red.
        editor.onActivityResult(1003, android.app.Activity.RESULT_OK,
                new Intent().putExtra("KEY_PATH_IMAGE_RESULT", photos.get(0)));
        assertEquals(Color.RED, Ui.shownBitmap((ImageView) cell).getPixel(5, 5));
    }

    @Test
    public void backClosesToolsThenPanelsThenAsksToDiscard() throws Exception {
        open(EditMode.PHOTO_EDITOR);
        editor.photoMain.performClick();
        // The tools and the sticker panel are open at the same time here.
        Ui.tap(editor, R.id.btnSticker);
        assertTrue(Ui.shown(editor, R.id.layoutTools));
        // Back closes one layer per press: first the tools, then the sticker panel.
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Ui.shown(editor, R.id.layoutTools));
        assertTrue(Ui.shown(editor, R.id.layoutMainTabSticker));
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Ui.shown(editor, R.id.layoutMainTabSticker));

        // With nothing open, back shows a discard dialog. Its negative button dismisses the dialog
        // and keeps the editor running.
        editor.onBackPressed();
        AlertDialog dialog = Ui.latestAlert();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        // Back is pressed again and the positive button is clicked on the dialog fetched earlier.
        // Confirming starts the menu with FLAG_ACTIVITY_CLEAR_TASK and finishes the editor.
        editor.onBackPressed();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent menu = shadowOf(editor).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertNotEquals(0, menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(editor.isFinishing());
    }
}

/*
 * Robolectric tests that follow each menu button to the activity it starts and back, checking
 * which editor the menu opens and with which extras. setUp writes three blue photos into the
 * public pictures folder, grants storage permissions and starts the menu. follow() then starts
 * whatever activity the menu asked for. answer() hands the finished activity's result back to the
 * menu and returns the editor intent the menu started in reply. Each test walks one flow: collage,
 * single-photo edit, cancelled or empty pick, and frame choice.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.Ui;
import com.PrilaTra.book.mode.EditMode;
import com.PrilaTra.book.moreapp.FrameModel;
import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuFlowsTest {

    /**
     * Absolute paths of the three test photos, in the order they were written, which is also the
     * order the picker is expected to list them.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    private MenuActivity menu;

    @Before
    public void setUp() throws Exception {
        Ui.newGlide();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            photos.add(Ui.photo(pictures, name, Color.BLUE));
        }
        // Both storage permissions are granted before the menu starts, so the flows run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /** Starts the activity the menu started, as the system would. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes, and so removes, the menu's pending start request, and fails if it targets another
        // class. It then builds the target with that exact intent, so the target sees the menu's
        // extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void collageOfThreePhotosOpensTheEditorAndOneIsRefused() {
        menu.findViewById(R.id.btnMenuCollage).performClick();
        ChoosePhotoOnDeviceActivity picker = follow(menu, ChoosePhotoOnDeviceActivity.class);
        GridView grid = findGrid(picker);
        Button done = Ui.find(picker.getWindow().getDecorView(), Button.class).get(0);

        // One photo is not enough for a collage, so done leaves the picker open. After the second
        // and third picks, done finishes it with all three photos.
        grid.performItemClick(null, 0, 0);
        done.performClick();
        assertFalse(picker.isFinishing());
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        done.performClick();
        assertTrue(picker.isFinishing());

        Intent editor = answer(picker);
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(EditMode.PHOTO_COLLAGE, editor.getSerializableExtra(Constants.TYPE_PHOTO_EDITOR_KEY));
        // The grid style equals the number of photos picked, here 3.
        assertEquals(3, editor.getIntExtra(Constants.GRID_STYLE_KEY, 0));
        // The list keeps pick order, which here matches the order the files were written: a, b, c.
        assertEquals(photos, editor.getStringArrayListExtra(Constants.LIST_IMG_PICK_KEY));
    }

    /** Hands the finished activity's result back to the menu and returns what the menu started. */
    private Intent answer(Activity finished) {
        // The finished activity's own starting intent is passed as the request, so the menu sees
        // the request it made. The looper is then idled so any work the menu posts in reply has
        // run before the next started activity is read.
        shadowOf(menu).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the menu started nothing in reply.
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * The picker's photo grid is taken to be the first GridView in its window.
     */
    private static GridView findGrid(Activity picker) {
        return Ui.find(picker.getWindow().getDecorView(), GridView.class).get(0);
    }

    @Test
    public void editPhotoOpensTheEditorOnThePickedPhoto() {
        menu.findViewById(R.id.btnMenuEditPhoto).performClick();
        ChoosePhotoOnDeviceActivity picker = follow(menu, ChoosePhotoOnDeviceActivity.class);
        // In edit mode a single tap on a photo answers the menu at once, without a done button.
        findGrid(picker).performItemClick(null, 1, 1);

        Intent editor = answer(picker);
        assertEquals(EditMode.PHOTO_EDITOR, editor.getSerializableExtra(Constants.TYPE_PHOTO_EDITOR_KEY));
        assertEquals(photos.get(1), editor.getStringExtra(Constants.PATH_FILE_EDITOR_KEY));
    }

    @Test
    public void pickerAnsweredWithBackOrNoPhotosOpensNoEditor() {
        menu.findViewById(R.id.btnMenuEditPhoto).performClick();
        ChoosePhotoOnDeviceActivity picker = follow(menu, ChoosePhotoOnDeviceActivity.class);
        // Backing out of the picker returns a result for which the menu must start no editor.
        picker.onBackPressed();
        assertNull(answer(picker));

        menu.findViewById(R.id.btnMenuCollage).performClick();
        Intent request = shadowOf(menu).getNextStartedActivity();
        // An OK answer under the picker's result key that holds an empty list must also start
        // nothing.
        shadowOf(menu).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<String>()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void frameChooserShowsARowPerPhotoCountAndItsFrameOpensTheEditor() throws Exception {
        menu.findViewById(R.id.btnMenuFrame).performClick();
        PhotoFrameActivity chooser = follow(menu, PhotoFrameActivity.class);
        // Idles the main looper so the chooser's rows exist before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout rows = chooser.layoutContainer;
        // There is one row per photo count, with titles in singular and plural form.
        assertEquals(2, rows.getChildCount());
        assertEquals(Arrays.asList("Frames for 1 photo", "Frames for 2 photos"), Arrays.asList(
                ((TextView) rows.getChildAt(0).findViewById(R.id.titleRow)).getText().toString(),
                ((TextView) rows.getChildAt(1).findViewById(R.id.titleRow)).getText().toString()));
        // Position 1 of the second row is expected to be frame 5.
        GridView grid = rows.getChildAt(1).findViewById(R.id.gridView);
        // Persian digits by default: the frame's asset number must still be written in ASCII.
        Locale.setDefault(new Locale("fa"));
        // The item view is built after the default locale is switched, so its asset path is
        // formatted with Persian default digits.
        View frame = grid.getAdapter().getView(1, null, grid);
        Bitmap shown = Ui.shownBitmap(frame.findViewById(R.id.imagePhoto));
        assertTrue(shown.sameAs(BitmapFactory.decodeStream(chooser.getAssets().open("frame/frame_5.png"))));
        // Clicking the item finishes the chooser with the chosen frame.
        frame.findViewById(R.id.layoutContainerItemRowPhoto).performClick();
        assertTrue(chooser.isFinishing());

        Intent editor = answer(chooser);
        assertEquals(EditMode.PHOTO_FRAME, editor.getSerializableExtra(Constants.TYPE_PHOTO_EDITOR_KEY));
        assertEquals("frame/frame_5.png", editor.getStringExtra(Constants.PATH_FILE_FRAME_KEY));
        // The selected FrameModel carries 5 as its position, the same number as in the asset name.
        assertEquals(5, ((FrameModel) editor.getSerializableExtra(Constants.FRAME_SELECTED_KEY)).getPhotoFramePosition());
    }
}

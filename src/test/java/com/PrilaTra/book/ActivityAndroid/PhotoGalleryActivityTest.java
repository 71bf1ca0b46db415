/*
 * Drives the photo gallery through the menu's My photos button in Robolectric, using photos
 * written into the app folder and back-dated so each one lands on a chosen day. Each test starts
 * from an emptied folder and a set-up menu with storage permissions granted. saved() writes a file
 * and sets its modified time, and open() clicks the menu button and builds the gallery from the
 * intent the menu started. title() and grid() then read one day-row of the gallery's
 * layoutContainer, which fills in the background, so tests wait on the row count first.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryActivityTest {

    /**
     * Only plain files in this folder are deleted between tests; sub-folders stay.
     */
    private final File folder = new File(Constants.ROOT_FOLDER_PATH);
    private MenuActivity menu;

    @Before
    public void setUp() {
        // The US locale makes the row titles read as "December 12, 2026", which the assertions
        // compare literally.
        Locale.setDefault(Locale.US);
        // Clearing before as well as after each test means files left by an earlier run cannot add
        // rows.
        clean();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @After
    public void clean() {
        File[] files = folder.listFiles(File::isFile);
        // listFiles returns null when the folder does not exist yet, which the loop treats as
        // nothing to delete.
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
    }

    /** Leaves a photo in the app folder, saved on that day of 2026 at noon plus the minutes. */
    private String saved(String name, int month, int day, int minutes) throws Exception {
        Calendar time = Calendar.getInstance();
        // The month is Calendar's zero-based constant. Distinct minutes give same-day photos
        // distinct times, so b.jpg at minute 2 sorts ahead of a.jpg at minute 1.
        time.set(2026, month, day, 12, minutes);
        String path = Ui.photo(folder, name, Color.GREEN);
        new File(path).setLastModified(time.getTimeInMillis());
        return path;
    }

    /** Presses My photos and opens the gallery once the full-screen ad has finished. */
    private ActivityController<PhotoGalleryActivity> open() {
        menu.findViewById(R.id.btnMenuMyPhotos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery is built from the menu's own started intent, so it gets whatever extras the
        // menu put in it.
        return Robolectric.buildActivity(PhotoGalleryActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
    }

    private static String title(LinearLayout rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.titleRow)).getText().toString();
    }

    private static GridView grid(LinearLayout rows, int i) {
        return rows.getChildAt(i).findViewById(R.id.gridView);
    }

    @Test
    public void myPhotosWithNoSavedPhotoSaysSoAndOpensNothing() {
        menu.findViewById(R.id.btnMenuMyPhotos).performClick();
        // Idling runs the work the click posted, so the toast and the absence of a started
        // activity can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(menu.getString(R.string.message_no_photo), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void galleryJustAfterASaveShowsARowPerDayNewestFirstThreeAcross() throws Exception {
        String[] names = {"a.jpg", "b.png", "c.gif", "d.jpeg", "e.bmp"};
        for (int i = 0; i < names.length; i++) saved(names[i], Calendar.DECEMBER, 12, i);
        saved("f.jpg", Calendar.NOVEMBER, 3, 0);
        // The test relies on the gallery re-reading the folder when this static flag is set, so it
        // is raised after the files are written.
        PhotoGalleryActivity.fileChanged = true;
        LinearLayout rows = open().get().layoutContainer;
        Ui.settle(() -> rows.getChildCount() == 2);
        // After the rows appear, the pause and idle let background work still posting to the rows
        // land before the counts are taken.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("each day once", 2, rows.getChildCount());

        // Rows come newest day first, so index 0 is December 12 and index 1 holds the single
        // November photo.
        assertEquals("December 12, 2026", title(rows, 0));
        assertEquals("November 3, 2026", title(rows, 1));
        assertEquals(4, grid(rows, 0).getAdapter().getCount());
        assertEquals(1, grid(rows, 1).getAdapter().getCount());
        assertEquals(3, grid(rows, 0).getNumColumns());
    }

    @Test
    public void tappedPhotoOpensAndANewSaveIsListedOnReturn() throws Exception {
        saved("a.jpg", Calendar.DECEMBER, 12, 1);
        String newest = saved("b.jpg", Calendar.DECEMBER, 12, 2);
        ActivityController<PhotoGalleryActivity> gallery = open();
        LinearLayout rows = gallery.get().layoutContainer;
        Ui.settle(() -> rows.getChildCount() == 1);

        GridView grid = grid(rows, 0);
        // Taking the first cell's view from the adapter and clicking its container stands in for a
        // tap. The first cell is the newest photo, b.jpg, so its absolute path is what the detail
        // screen must receive.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.layoutContainerItemRowPhoto).performClick();
        Intent detail = shadowOf(gallery.get()).getNextStartedActivity();
        assertEquals(SavedPhotoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(new File(newest).getAbsolutePath(), detail.getStringExtra(Constants.PHOTO_SAVED_PATH_KEY));

        saved("c.jpg", Calendar.DECEMBER, 13, 0);
        PhotoGalleryActivity.fileChanged = true;
        // Pausing and resuming stands for the return from the detail screen. The new December 13
        // photo then forms a second row, placed first.
        gallery.pause().resume();
        Ui.settle(() -> rows.getChildCount() == 2);
        assertEquals("December 13, 2026", title(rows, 0));
    }
}

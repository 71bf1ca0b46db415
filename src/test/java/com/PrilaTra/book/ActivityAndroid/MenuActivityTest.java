/*
 * Robolectric tests of the launcher menu. Each test builds a fresh MenuActivity through start().
 * The tests then check what launching creates on disk and on screen, how the more-apps panel lists
 * and links apps, and how back presses are handled. Leaving the menu takes two back presses close
 * together.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Builds the activity with the same MAIN/LAUNCHER intent the home screen sends. setup() runs
     * it through create, start and resume, so every start-up side effect has happened before a
     * test looks.
     */
    private MenuActivity start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
    }

    @Test
    public void startCreatesTheHiddenFolderAndAnimatesMore() {
        MenuActivity menu = start();
        assertTrue(new File(Constants.IMAGE_FOLDER_PATH).isDirectory());
        assertTrue(new File(Constants.NO_MEDIA_PATH).isFile());
        assertTrue(((AnimationDrawable) menu.btnMoreApp.getDrawable()).isRunning());
        ViewGroup root = (ViewGroup) menu.btnMoreApp.getParent();
        // The label is found as the view right after the button in their shared parent, so this
        // check depends on the layout placing the text directly after the icon.
        assertEquals("More", ((TextView) root.getChildAt(root.indexOfChild(menu.btnMoreApp) + 1)).getText().toString());
        assertEquals(View.GONE, menu.rootLayoutMoreApp.getVisibility());
    }

    @Test
    public void moreAppsListsAppsNotInstalledAndOpensTheirStorePage() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.PrilaTra.collage";
        // Registers one listed app as installed before launch so the test can check it is left
        // out. The list then holds 9 rows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        MenuActivity menu = start();

        menu.btnMoreApp.performClick();
        assertEquals(View.VISIBLE, menu.rootLayoutMoreApp.getVisibility());
        ListView list = menu.listViewMoreApp;
        assertEquals(9, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        assertEquals("market://details?id=com.PrilaTra.frame",
                shadowOf(menu).getNextStartedActivity().getDataString());
        list.getAdapter().getView(2, null, list).findViewById(R.id.btnInstall).performClick();
        assertEquals("market://details?id=com.PrilaTra.photo.frame.art.photocollage",
                shadowOf(menu).getNextStartedActivity().getDataString());

        menu.btnBackTopMoreApp.performClick();
        assertEquals(View.GONE, menu.rootLayoutMoreApp.getVisibility());
        menu.btnMoreApp.performClick();
        // With the panel open, back only hides the panel and the activity keeps running.
        menu.onBackPressed();
        assertEquals(View.GONE, menu.rootLayoutMoreApp.getVisibility());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MenuActivity menu = start();
        String message = menu.getString(R.string.text_message_on_double_back);

        menu.onBackPressed();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        // Waiting 2001 ms, just past the two-second window, makes the next press count as a first
        // press again. It shows a second toast instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // No time has passed since the press before, so this press falls inside the window and
        // finishes the activity.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}

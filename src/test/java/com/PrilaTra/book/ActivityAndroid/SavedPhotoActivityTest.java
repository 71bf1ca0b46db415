/*
 * Checks the screen shown after a photo is saved: the photo and its path, the path banner behind
 * the gallery button, the share and wallpaper buttons, and the done and back buttons. Each test
 * writes a red 200x150 photo at the relative save path and starts the activity with that path as
 * its extra; tearDown deletes the file. chosen() clicks a button, checks that a chooser was
 * started and returns the intent the chooser wraps, which is what most assertions inspect.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.AllTab.ShareHelper;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedPhotoActivityTest {

    /** Where the editor saves, relative as Constants has it. */
    private final String path = Constants.ROOT_FOLDER_PATH + "Photo_1.jpg";
    /**
     * Share intents are expected to carry this parsed file URI built from the relative path, while
     * the wallpaper intent is compared with Uri.fromFile instead.
     */
    private final Uri uri = Uri.parse("file:///" + path);
    private SavedPhotoActivity saved;

    @Before
    public void setUp() throws Exception {
        // A fresh Glide is needed before the activity starts, because the first test waits on the
        // activity's image load.
        Ui.newGlide();
        Ui.photo(new File(Constants.ROOT_FOLDER_PATH), "Photo_1.jpg", Color.RED);
        saved = Robolectric.buildActivity(SavedPhotoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SavedPhotoActivity.class).putExtra(Constants.PHOTO_SAVED_PATH_KEY, path)).setup().get();
    }

    @After
    public void tearDown() {
        new File(path).delete();
    }

    /** Taps the button and returns what the chooser it started offers. */
    private Intent chosen(int id) {
        saved.findViewById(id).performClick();
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsThePhotoAndItsPathAndGalleryShowsThePathForFiveSeconds() throws Exception {
        // Pixel (100, 75) is the centre of the 200x150 photo. The loose red and green bounds allow
        // for JPEG colour drift.
        int middle = Ui.shownBitmap(saved.imagePhotoSaved).getPixel(100, 75);
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60);
        assertEquals("Saved to: sdcard/BirdFrameCollage/Photo_1.jpg", saved.textPhotoPath.getText().toString());

        assertEquals(View.GONE, saved.layoutPath.getVisibility());
        saved.btnGallery.performClick();
        assertEquals(View.VISIBLE, saved.layoutPath.getVisibility());
        // The banner must still show at 4990 ms and be gone 10 ms later, which pins its hide delay
        // to 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4990));
        assertEquals(View.VISIBLE, saved.layoutPath.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(View.GONE, saved.layoutPath.getVisibility());
    }

    @Test
    public void shareButtonsAimAChooserAtTheirAppMoreAddsTheLinkAndWallpaperOffersSetAs() {
        int[] buttons = {R.id.btnShareFacebook, R.id.btnShareInstagram, R.id.btnShareMessageFacebook,
                R.id.btnShareGooglePlus, R.id.btnShareTwitter};
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.facebook.orca",
                "com.google.android.apps.plus", "com.twitter.android"};
        for (int i = 0; i < buttons.length; i++) {
            // Each button's chooser wraps an intent aimed at the package at the same index in
            // apps, with the photo as its stream.
            Intent share = chosen(buttons[i]);
            assertEquals(apps[i], share.getPackage());
            assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        Intent more = chosen(R.id.btnShareMessageMore);
        assertEquals(uri, more.getParcelableExtra(Intent.EXTRA_STREAM));
        // The More share also carries a store link for this app's package as its text.
        assertTrue(more.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "https://play.google.com/store/apps/details?id=" + saved.getPackageName()));
        Intent setAs = chosen(R.id.btnWallpaper);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals(Uri.fromFile(new File(path)), setAs.getData());

        // Where nothing answers the chooser, startActivity throws and the share says why.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        saved.btnShareFacebook.performClick();
        // Idling lets the toast posted from the failed start appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please install Facebook app to use this function!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doneGoesToTheMenuOnAClearedTask() {
        saved.findViewById(R.id.btnSaveTopBar).performClick();
        Intent menu = shadowOf(saved).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        // A nonzero mask shows the clear-task flag is set, so the menu opens with the earlier
        // screens gone.
        assertNotEquals(0, menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(saved.isFinishing());
    }

    @Test
    public void smsShareAimsAChooserAtTheDefaultSmsApp() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        // The helper is called directly rather than through a button, with the URI in string form.
        new ShareHelper().shareToSms(saved, uri.toString());
        Intent share = shadowOf(saved).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.sms", share.getPackage());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The SMS body must end with the app's store details link.
        assertTrue(share.getStringExtra("sms_body").endsWith("details?id=" + saved.getPackageName()));
    }

    @Test
    public void backLeaves() {
        saved.findViewById(R.id.btnBackTopBar).performClick();
        assertTrue(saved.isFinishing());
    }
}

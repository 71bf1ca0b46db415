/*
 * Checks the permission and information dialogs under Robolectric. Screens that ask for read
 * storage are refused by passing onRequestPermissionsResult a denied result, and the dialog that
 * appears is read back through the Ui helpers and clicked. The rationale flag set on the shadow
 * package manager decides which of the two refusal dialogs appears.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.Other.AppUtils;
import com.PrilaTra.book.Ui;
import com.PrilaTra.book.dialog.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    /** The latest dialog's message and the texts of its visible buttons. */
    private static List<String> shown() {
        AlertDialog dialog = Ui.latestAlert();
        List<String> seen = new ArrayList<>(Arrays.asList(Ui.alertMessage()));
        // Only visible buttons are listed, so a dialog without a negative button gives a shorter
        // list.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            if (dialog.getButton(button).getVisibility() == View.VISIBLE) seen.add(dialog.getButton(button).getText().toString());
        }
        return seen;
    }

    /** Checks the screen asked for storage, refuses it and presses a button of the dialog shown. */
    private static PermissionsRequest refuse(Activity screen, boolean rationale, int message, int button) {
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ}, request.requestedPermissions);
        // false sends the screen down its no-longer-asking branch, true down the ordinary refusal
        // branch.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(READ, rationale);
        // -1 is PackageManager.PERMISSION_DENIED.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals(Arrays.asList(screen.getString(message), rationale ? "Retry" : "Settings", "Cancel"), shown());
        Ui.latestAlert().getButton(button).performClick();
        // Idling the main looper runs whatever the click posted, such as starting an activity or
        // finishing the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void galleryAndFramesRefusedForGoodOpenTheSettingsAndRefusedAskAgainOrClose() {
        // Both screens are expected to behave the same way.
        for (Class<? extends Activity> type : Arrays.asList(PhotoGalleryActivity.class, PhotoFrameActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            refuse(screen, false, R.string.message_permission_denied_remember, AlertDialog.BUTTON_POSITIVE);
            // The Settings button opens this app's own details page.
            Intent settings = shadowOf(screen).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals(Uri.fromParts("package", screen.getPackageName(), null), settings.getData());

            // Retry must issue a fresh request and keep the screen open; the next refusal then
            // reads that new request.
            PermissionsRequest asked = refuse(screen, true, R.string.message_permission_denied, AlertDialog.BUTTON_POSITIVE);
            assertNotSame(asked, shadowOf(screen).getLastRequestedPermission());
            assertFalse(screen.isFinishing());
            // Cancel on a refusal finishes the screen.
            refuse(screen, true, R.string.message_permission_denied, AlertDialog.BUTTON_NEGATIVE);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void networkAndUpdateDialogsShowTheirMessageAndButtons() {
        // A plain Activity is enough, since these helpers only need a context to show dialogs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String update = activity.getString(R.string.message_update_new_version_app);
        DialogUtils.showNotConnectNetworkDialog(activity);
        assertEquals(Arrays.asList(activity.getString(R.string.message_not_connect_network), "OK"), shown());
        // With null listeners both buttons still appear; the WithoutCancel variant drops Cancel.
        AppUtils.showUpdateDialog(activity, null, null);
        assertEquals(Arrays.asList(update, "Update", "Cancel"), shown());
        AppUtils.showUpdateDialogWithoutCancel(activity, null);
        assertEquals(Arrays.asList(update, "Update"), shown());
    }
}

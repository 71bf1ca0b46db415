package com.PrilaTra.book;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user or as the system would: wait for background work, find views,
 * press buttons, leave photos on the device.
 */
public class Ui {

    /** Runs the main looper until the condition holds, while background tasks finish. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds plus idle time, before failing.
        for (int i = 0; i < 500; i++) {
            // Delivers what background threads have posted since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("the screen did not settle");
    }

    /**
     * Robolectric drops the main looper's messages when a test ends, so a Glide load still running
     * then never finishes, and a later load of the same image would wait on it. Tests that wait for
     * an image call this first, to start with a new Glide.
     */
    public static void newGlide() {
        // Clears Glide's private static instance by that field name, so the next use builds a new
        // one.
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
    }

    /** The bitmap the view shows, once Glide or the app has set one. */
    public static Bitmap shownBitmap(ImageView view) throws InterruptedException {
        // Glide sets a GlideBitmapDrawable, while the app's own code may set a plain
        // BitmapDrawable.
        settle(() -> view.getDrawable() instanceof GlideBitmapDrawable || view.getDrawable() instanceof BitmapDrawable);
        Drawable shown = view.getDrawable();
        return shown instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) shown).getBitmap() : ((BitmapDrawable) shown).getBitmap();
    }

    /** The alert dialog shown last. */
    public static AlertDialog latestAlert() {
        // The cast throws if the latest dialog is not this AlertDialog type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The message of the alert dialog shown last. */
    public static String alertMessage() {
        return ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the view of that id and lets the main looper run what the tap posted. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Sets the colour picker's red, green, blue and alpha sliders, then presses its OK button. */
    public static void pickColour(Dialog picker, int... values) {
        // Relies on the sliders appearing in red, green, blue, alpha order. Passing more values
        // than there are sliders throws.
        List<SeekBar> sliders = find(picker.getWindow().getDecorView(), SeekBar.class);
        for (int i = 0; i < values.length; i++) {
            sliders.get(i).setProgress(values[i]);
        }
        // The first Button in drawing order is taken to be OK.
        find(picker.getWindow().getDecorView(), Button.class).get(0).performClick();
    }

    /** The views of a type under root, in drawing order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself counts, and children follow depth-first.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** A finger going down on, or lifting from, the middle of the view. */
    public static void press(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The coordinates are in the view's own space. The event starts and is sent now, with no
        // meta keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Writes a 200x150 photo of one colour and returns its path. */
    public static String photo(File dir, String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        // The folder must exist before the stream opens, or FileOutputStream throws.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a ".png" name gets PNG. Every other name, ".gif" and ".bmp" included, holds
            // JPEG bytes.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }
}

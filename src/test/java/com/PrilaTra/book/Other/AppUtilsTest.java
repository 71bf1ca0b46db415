/*
 * Checks the image-loading helpers of AppUtils through Glide with five sources: a file path, a
 * File, a path given as a plain object, a drawable resource, and a missing file that must show the
 * error image. Each load goes into a fresh 30x20 view. shown() runs the main looper until Glide's
 * drawable replaces the placeholder, then returns its bitmap.
 */
package com.PrilaTra.book.Other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.Ui;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /** A view of the photo's size: Glide loads into a view once it knows its size. */
    private ImageView view() {
        ImageView view = new ImageView(context);
        // 30x20 matches the written photo, so the loaded bitmap is not scaled and sameAs can
        // compare it exactly.
        view.setLayoutParams(new ViewGroup.LayoutParams(30, 20));
        return view;
    }

    /** What the view shows once Glide has loaded the source in place of the placeholder. */
    private static Bitmap shown(ImageView view) throws InterruptedException {
        Ui.settle(() -> view.getDrawable() instanceof GlideBitmapDrawable);
        return ((GlideBitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Before
    public void setUp() {
        // A fresh Glide for each test keeps an unfinished load from an earlier test from blocking
        // these.
        Ui.newGlide();
    }

    @Test
    public void loadsPathFileObjectAndResourceAndShowsErrorImageForMissingFile() throws Exception {
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageView view = view();
        AppUtils.loadImage(context, view, file.getPath());
        assertTrue(shown(view).sameAs(photo));
        view = view();
        AppUtils.loadImageFile(context, view, file);
        assertTrue(shown(view).sameAs(photo));
        view = view();
        AppUtils.loadImageObject(context, view, file.getPath());
        assertTrue(shown(view).sameAs(photo));

        view = view();
        AppUtils.loadImageResource(context, view, R.drawable.icon_3);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_3);
        // The resource is scaled to the view, so only the centre pixel, (15, 10) in the view, is
        // compared with the icon's centre.
        assertEquals(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), shown(view).getPixel(15, 10));

        view = view();
        AppUtils.loadImage(context, view, new File(folder.getRoot(), "missing.png").getPath());
        // A condition that is already true idles the looper just once, and the test relies on that
        // being enough for the failed load to set the error image.
        Ui.settle(() -> true);
        Bitmap error = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default);
        assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(error));
    }
}

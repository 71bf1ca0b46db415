package com.PrilaTra.book.Other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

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

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void loadsPathFileObjectAndResourceAndShowsErrorImageForMissingFile() throws Exception {
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageView view = new ImageView(context);
        AppUtils.loadImage(context, view, file.getPath());
        assertTrue(shown(view).sameAs(photo));
        view = new ImageView(context);
        AppUtils.loadImageFile(context, view, file);
        assertTrue(shown(view).sameAs(photo));
        view = new ImageView(context);
        AppUtils.loadImageObject(context, view, file.getPath());
        assertTrue(shown(view).sameAs(photo));

        view = new ImageView(context);
        AppUtils.loadImageResource(context, view, R.drawable.icon_3);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_3);
        assertEquals(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2),
                shown(view).getPixel(icon.getWidth() / 2, icon.getHeight() / 2));

        view = new ImageView(context);
        AppUtils.loadImage(context, view, new File(folder.getRoot(), "missing.png").getPath());
        Bitmap error = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default);
        assertTrue(shown(view).sameAs(error));
    }
}

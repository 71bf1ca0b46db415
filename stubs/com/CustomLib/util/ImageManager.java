// Stand-in for the CustomLib utility library's ImageManager, written from its callers in this
// app: taps on views, a background task with its result on the main thread, main-thread posts,
// store / share intents, permission requests, bitmap scaling and a toast.
package com.CustomLib.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.CustomLib.callback.AdTask;
import com.CustomLib.callback.OnAdFinishedListener;
import com.CustomLib.callback.OnAdRequestListener;
import com.CustomLib.callback.OnAdShownListener;
import com.CustomLib.callback.TouchClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ImageManager {
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static ImageManager instance;

    private final Random random = new Random();

    public static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    /**
     * A tap: the listener is called when the finger lifts inside the view (with that ACTION_UP
     * event), and also when view.performClick() is called directly (with a null event).
     */
    public void setOnTouchClick(View view, final TouchClickListener listener) {
        final MotionEvent[] upEvent = new MotionEvent[1];
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTouchClick(v, upEvent[0]);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();
                    if (x >= 0 && y >= 0 && x < v.getWidth() && y < v.getHeight()) {
                        upEvent[0] = event;
                        try {
                            v.performClick();
                        } finally {
                            upEvent[0] = null;
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Hands a new task to request.onTaskCreated, then runs shown.doInBackground(true) on a
     * background thread and shown.onPostExecute(task) on the main thread unless cancelled.
     */
    public void runAsync(OnAdShownListener shown, OnAdRequestListener request) {
        AdTask task = new AdTask(shown);
        request.onTaskCreated(task);
        new Thread(task).start();
    }

    /** Always posts to the main thread, even when called from it. */
    public void runOnUiThread(final OnAdFinishedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished();
            }
        });
    }

    public void postDelayed(final OnAdFinishedListener listener, int ms) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinished();
            }
        }, ms);
    }

    public boolean canShowAds(Activity activity) {
        return !activity.isFinishing();
    }

    public void openStoreLink(Context context, String packageName) {
        try {
            context.startActivity(viewIntent(context, "market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            context.startActivity(viewIntent(context, "https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    private static Intent viewIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public boolean isAppInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A random number from min to max, both included. */
    public int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** Asks for those of the permissions that are not granted yet (API 23+ only). */
    public void requestPermissions(Activity activity, List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[missing.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    public void shareImage(Activity activity, String imagePath, String title, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

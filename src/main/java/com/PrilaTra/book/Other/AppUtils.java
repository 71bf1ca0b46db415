/*
 * Static helpers shared across screens: Glide loading into ImageViews with the default icon as
 * placeholder and error image, runtime permission checks and requests for API 23 (M) and later,
 * and permission, settings and update dialogs that all go through DialogUtils.showDialog. In the
 * permission flow, a request method asks the system, the activity receives the answer under the
 * request code, and the dialog helpers offer a retry or the app settings screen, finishing the
 * activity on cancel. The remaining helpers stand alone.
 */
package com.PrilaTra.book.Other;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.dialog.DialogUtils;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.signature.StringSignature;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppUtils {
    /**
     * Request code used by requestStoragePermissions; the activity matches it in its permission
     * result callback to tell this request from others.
     */
    public final static int PERMISSION_REQUEST_CODE = 1000;

    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImageWithPlaceholders(context, imageView, url, R.drawable.icon_default, R.drawable.icon_default);
    }

    public static void loadImageResource(Context context, ImageView imageView, int res) {
        loadImageWithPlaceholders(context, imageView, res, R.drawable.icon_default, R.drawable.icon_default);
    }

    public static void loadImageFile(Context context, ImageView imageView, File file) {
        loadImageWithPlaceholders(context, imageView, file, R.drawable.icon_default, R.drawable.icon_default);
    }

    /**
     * Loads the model center-cropped and caches both original and transformed data on disk; the
     * error drawable also serves as Glide's fallback, shown when the model is null.
     */
    public static void loadImageWithPlaceholders(Context context, ImageView imageView, Object object, int placeHolder, int error) {
        Glide.with(context).load(object).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().fallback(error).placeholder(placeHolder).error(error).animate(R.anim.fade_in).into(imageView);
    }

    /**
     * Unlike the other loaders, this one fits the image inside the view and then applies the
     * caller's transformation.
     */
    public static void loadImageWithTransformation(Context context, ImageView imageView, String url, Transformation<GifBitmapWrapper> transformation) {
        Glide.with(context).load(url).fitCenter().transform(transformation).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_default).error(R.drawable.icon_default).into(imageView);
    }

    public static void loadImageObject(Context context, ImageView imageView, Object object) {
        loadImageWithSignature(context, imageView, object, R.drawable.icon_default, R.drawable.icon_default);
    }

    // A time-based signature and no disk cache force a fresh load every time
    public static void loadImageWithSignature(Context context, ImageView imageView, Object object, int placeholder, int error) {
        // Example: two calls a millisecond apart get different signature keys, so the same file is
        // decoded twice, and nothing is kept in either cache for reuse.
        Glide.with(context).load(object).centerCrop().signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * Returns true when nothing is missing: always below API 23, and otherwise when all three
     * permissions are held. If any are missing, it requests only those in one system dialog and
     * returns false, so the caller must wait for the result callback.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean requestStoragePermissions(Activity activity) {
        if (FileUtils.getSdkVersion() >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();
            final List<String> permissionsList = new ArrayList<String>();
            if (!collectMissingPermission(activity, permissionsList, Manifest.permission.SET_WALLPAPER)) {
                permissionsNeeded.add("SET_WALLPAPER");
            }
            if (!collectMissingPermission(activity, permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("WRITE_EXTERNAL_STORAGE");
            }
            if (!collectMissingPermission(activity, permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("READ_EXTERNAL_STORAGE");
            }
            if (permissionsList.size() > 0) {
                activity.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), PERMISSION_REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * Adds the permission to the caller's list when it is not granted. Returns false only when it
     * is not granted and no rationale is due, and true otherwise. Calls checkSelfPermission
     * directly, so callers must be on API 23 or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean collectMissingPermission(Activity activity, List<String> permissions, String permission) {
        if ((activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)) {
            permissions.add(permission);
            if (!activity.shouldShowRequestPermissionRationale(permission)) return false;
        }
        return true;
    }

    /**
     * Below API 23 this does nothing, because permissions are granted at install time there.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        if (FileUtils.getSdkVersion() >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();
            permissionsNeeded.add(permission);
            activity.requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), requestCode);
        }
    }

    /**
     * Treats every permission as granted below API 23, where the runtime check does not exist.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermission(Activity activity, String permission) {
        if (FileUtils.getSdkVersion() < Build.VERSION_CODES.M) {
            return true;
        }

        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showPermissionDeniedDialog(final Activity activity, DialogInterface.OnClickListener retryDialogClickListener) {
        AppUtils.showRetryDialog(activity, retryDialogClickListener, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
    }

    /**
     * Settings passes this app's package name to FileUtils.openAppSettings; Cancel finishes the
     * activity.
     */
    public static void showPermissionSettingsDialog(final Activity activity) {
        AppUtils.showSettingsDialog(activity,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FileUtils.openAppSettings(activity, activity.getPackageName());
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
    }

    public static void showRetryDialog(Activity activity, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        DialogUtils.showDialog(activity, R.string.message_permission_denied, "Retry", "Cancel", onOk, onCancel);
    }

    public static void showSettingsDialog(Activity activity, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        DialogUtils.showDialog(activity, R.string.message_permission_denied_remember, "Settings", "Cancel", onOk, onCancel);
    }

    public static void showUpdateDialog(Activity activity, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        DialogUtils.showDialog(activity, R.string.message_update_new_version_app, "Update", "Cancel", positiveClickListener, negativeClickListener);
    }

    /**
     * Shows only an Update button, but DialogUtils builds the dialog as cancelable, so the back
     * key can still close it without a choice.
     */
    public static void showUpdateDialogWithoutCancel(Activity activity, DialogInterface.OnClickListener positiveClickListener) {
        DialogUtils.showDialog(activity, R.string.message_update_new_version_app, "Update", positiveClickListener);
    }

    public static int getConfigVersion(){
       return 6;
    }

    /**
     * Compares only the language code of the default locale, ignoring case, so both vi and vi_VN
     * match.
     */
    public static boolean isVietnamese() {
        return getLanguage().equalsIgnoreCase("vi");
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Looks up the platform's own navigation_bar_height dimension by name. getIdentifier gives 0
     * when the dimension is absent, and 0 pixels is then returned.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }

    /**
     * Returns an alpha from 0 to 255. For a ColorDrawable the top byte of the ARGB color is the
     * alpha, for example 0x80FF0000 >>> 24 gives 128. Rotate and scale wrappers recurse into the
     * drawable they wrap. Every other type, null included, falls through to 255.
     */
    public static int getDrawableAlpha(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable)drawable).getColor() >>> 24;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getPaint().getAlpha();
        } else if (drawable instanceof RotateDrawable) {
            return getDrawableAlpha(((RotateDrawable)drawable).getDrawable());
        } else if (drawable instanceof ScaleDrawable) {
            return getDrawableAlpha(((ScaleDrawable)drawable).getDrawable());
        } else if (drawable instanceof ClipDrawable) {
            // no support
        } else if (drawable instanceof ShapeDrawable) {
            // no support
        } else if (drawable instanceof DrawableContainer) {
            // no support
        } else if (drawable instanceof GradientDrawable) {
        }
        return 255;
    }

    public static void scanMediaFile(Context context, String path) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(scanIntent);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, because a zero width or height makes Bitmap.createBitmap throw.
     */
    public static Bitmap captureView(View view) {

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        // The view's own alpha (its opacity) is applied by its parent, so it is applied here.
        bitmapCanvas.saveLayerAlpha(null, Math.round(view.getAlpha() * 255));
        // The background is drawn first so that it sits under the view's content.
        final Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.draw(bitmapCanvas);
        } else {
            bitmapCanvas.drawColor(Color.TRANSPARENT);
        }
        view.draw(bitmapCanvas);
        // Restoring composites everything drawn since saveLayerAlpha at the view's alpha; for
        // example, alpha 0.5 rounds to 128.
        bitmapCanvas.restore();
        return bitmap;

    }
    /**
     * Returns a Base64 SHA-1 digest of the signing certificate and logs it. With several
     * signatures only the last one's hash is kept. If the lookup or digest fails, the initial
     * empty string is returned. Base64.DEFAULT adds a trailing newline.
     */
    public static String getKeyHash(Activity activity){
        String key = "";
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures)
            {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Logger.log("KeyHashFacebook:", key);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        return key;
    }
}

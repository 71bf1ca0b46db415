package com.PrilaTra.book.AllTab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.provider.Telephony;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;
import com.CustomLib.util.Logger;
import com.CustomLib.util.ToastUtils;

import java.lang.reflect.Method;

/**
 * Holds no state apart from the log tag, so one instance can serve any number of calls from any
 * activity.
 */
public class ShareHelper {

    /**
     * Tag passed to Logger by the methods that trace the incoming path.
     */
    public final String logTag = "Share";

    public ShareHelper() {
    }

    public void shareToFacebook(Activity activity, String pathFile) {
        disableFileUriDeath();

        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            share.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            share.setPackage("com.facebook.katana");
            activity.startActivity(Intent.createChooser(share, "Share photo to Facebook"));

        } catch (ActivityNotFoundException e) {
            // Only a missing activity is caught; any other runtime exception from startActivity
            // reaches the caller.
            e.printStackTrace();
            ToastUtils.showToast("Please install Facebook app to use this function!");
        }
    }

    /**
     * Same flow as shareToFacebook, differing only in target package, chooser title and toast
     * text.
     */
    public void shareToInstagram(Activity activity, String pathFile) {
        disableFileUriDeath();

        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            share.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            share.setPackage("com.instagram.android");
            activity.startActivity(Intent.createChooser(share, "Share photo to Instagram"));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast("Please install Instagram app to use this function!");
        }
    }

    /**
     * Below API 19, the default SMS app comes from the secure setting, resolved through its launch
     * intent. When the setting, the intent or the resolved activity is missing, the package stays
     * null, as in the branch for API 19 and up.
     */
    private String getSmsPackage(Context context) {
        String packageName = null;
        if (FileUtils.getSdkVersion() < Build.VERSION_CODES.KITKAT) {
            String defaultApplication = Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
            final PackageManager packageManager = context.getApplicationContext().getPackageManager();
            final Intent intent = defaultApplication == null ? null : packageManager.getLaunchIntentForPackage(defaultApplication);
            final ResolveInfo info = intent == null ? null : packageManager.resolveActivity(intent, 0);
            packageName = info == null ? null : info.activityInfo.packageName;

        } else {
            // May return null when no default SMS app is set. shareToSms passes that null to
            // setPackage, which leaves the intent open to any matching app.
            packageName = Telephony.Sms.getDefaultSmsPackage(context);
        }
        return packageName;
    }

    // Allows sharing file:// URIs on API 24+
    public void disableFileUriDeath() {
        if (FileUtils.getSdkVersion() >= Build.VERSION_CODES.N) {
            try {
                // The method is reached by reflection because it is hidden from the public SDK.
                // Any failure, such as the method being absent, is printed and swallowed, and
                // StrictMode's check then stays in force. The change applies to the whole process
                // and is never undone here, so repeated calls only repeat the same effect.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the pinned methods, the target package comes from getSmsPackage. The message goes
     * under both sms_body, the extra SMS apps read, and EXTRA_TEXT, so apps reading either key get
     * it.
     */
    public void shareToSms(Activity activity, String pathFile) {
        disableFileUriDeath();

        try {
            Logger.e(logTag, "PATH FILE: " + pathFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage(getSmsPackage(activity));

            String appName = activity.getString(R.string.app_name);
            // The link points at the store listing for this app's own package id. With app name
            // "Frames", the body becomes "Created by Frames :" followed by that link.
            String shareAppLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            share.putExtra("sms_body", "Created by " + appName + " :" + shareAppLink);
            share.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + shareAppLink);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            share.setType("image/*");
            // setFlags replaces any flags set before it; none were set earlier on this intent.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(share, "Share photo to SMS"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast("Please install SMS app to use this function!");
        }
    }

    /**
     * Same text and stream as shareToSms without sms_body, pinned to a fixed package instead of
     * the default SMS app.
     */
    public void shareToTwitter(Activity activity, String pathFile) {
        disableFileUriDeath();

        try {
            Logger.e(logTag, "PATH FILE: " + pathFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.twitter.android");

            String appName = activity.getString(R.string.app_name);
            String shareAppLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            share.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + shareAppLink);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            share.setType("image/*");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(share, "Share Photo to Twitter"));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast("Please install Twitter to use this function!");
        }
    }

    /**
     * Same shape as shareToTwitter with another fixed package, chooser title and toast.
     */
    public void shareToGooglePlus(Activity activity, String pathFile) {
        disableFileUriDeath();

        try {
            Logger.e(logTag, "PATH FILE: " + pathFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.google.android.apps.plus");

            String appName = activity.getString(R.string.app_name);
            String shareAppLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            share.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + shareAppLink);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            share.setType("image/*");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(share, "Share photo to Google+"));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast("Please install Google+ to use this function!");
        }
    }

    /**
     * Same shape as shareToTwitter with another fixed package, chooser title and toast.
     */
    public void shareToMessenger(Activity activity, String pathFile) {
        disableFileUriDeath();

        try {
            Logger.e(logTag, "PATH FILE: " + pathFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.facebook.orca");

            String appName = activity.getString(R.string.app_name);
            String shareAppLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            share.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + shareAppLink);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            share.setType("image/*");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(share, "Share photo to Facebook Messenger"));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast("Please install FB Messenger to use this function!");
        }
    }


    /**
     * Appends the message_share_photo string straight after the package id, so any spacing must
     * come from that resource. It neither calls disableFileUriDeath nor catches exceptions itself;
     * both are left to ImageManager.shareImage.
     */
    public void shareAppLink(Activity activity, String pathFile) {

        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
                + activity.getResources().getString(R.string.message_share_photo);
        ImageManager.getInstance().shareImage(activity, pathFile, activity.getString(R.string.app_name), link);
    }

}

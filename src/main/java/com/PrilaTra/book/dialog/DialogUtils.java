package com.PrilaTra.book.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

/**
 * Each method builds and shows a new dialog and keeps no reference to it, so callers cannot
 * dismiss it later. The activity must still be alive when one is shown.
 */
public class DialogUtils {

    public static void showNotConnectNetworkDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.a(true);
        builder.b(R.string.message_not_connect_network);
        builder.a(R.string.text_button_yes, null);
        builder.b().show();
    }

    /**
     * The message comes from a string resource. Passing a null listener is allowed.
     */
    public static void showDialog(Activity activity, int messageId, String positiveText, String negativeText, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.a(true);
        builder.b(messageId);
        builder.a(positiveText, positiveClickListener);
        builder.b(negativeText, negativeClickListener);
        builder.b().show();
    }

    /**
     * Same as the resource variant, but takes a plain message and any Context.
     */
    public static void showDialog(Context activity, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.a(true);
        builder.b(message);
        builder.a(positiveText, positiveClickListener);
        builder.b(negativeText, negativeClickListener);
        builder.b().show();
    }

    /**
     * Single-button variant for flows where there is no cancel choice.
     */
    public static void showDialog(Activity activity, int messageId, String positiveText, DialogInterface.OnClickListener positiveClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.a(true);
        builder.b(messageId);
        builder.a(positiveText, positiveClickListener);
        builder.b().show();
    }
}

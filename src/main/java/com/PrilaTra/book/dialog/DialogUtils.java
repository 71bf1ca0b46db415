/*
 * Builds and immediately shows cancelable support-library AlertDialogs, with the message given as
 * a string resource or as plain text and with one or two buttons. A null listener still produces a
 * button, and that button only closes the dialog. No reference to the dialog is kept, so callers
 * cannot dismiss it later.
 */
package com.PrilaTra.book.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;

public class DialogUtils {

    /**
     * The single button has no listener, so tapping it only closes the dialog.
     */
    public static void showNotConnectNetworkDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(R.string.message_not_connect_network);
        builder.setPositiveButton(R.string.text_button_yes, null);
        builder.create().show();
    }

    public static void showDialog(Activity activity, int messageId, String positiveText, String negativeText, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(messageId);
        builder.setPositiveButton(positiveText, positiveClickListener);
        builder.setNegativeButton(negativeText, negativeClickListener);
        builder.create().show();
    }

    /**
     * Takes any Context and a literal message, but the context must be able to host a dialog
     * window, such as an activity.
     */
    public static void showDialog(Context context, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveClickListener);
        builder.setNegativeButton(negativeText, negativeClickListener);
        builder.create().show();
    }

    public static void showDialog(Activity activity, int messageId, String positiveText, DialogInterface.OnClickListener positiveClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(messageId);
        builder.setPositiveButton(positiveText, positiveClickListener);
        builder.create().show();
    }
}

/*
 * Wraps one confirmation AlertDialog for the photo editor, built once in the constructor and
 * reused on each show call. The cancel button only closes it. The positive button closes it and
 * then calls the editor's openMenu.
 */
package com.PrilaTra.book.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;

public class PhotoSaveDialog {
    /**
     * -1 means no theme, and buildDialog then uses the builder's default.
     */
    private int theme = -1;
    private PhotoEditorActivity activity;
    private AlertDialog dialog;

    public PhotoSaveDialog(PhotoEditorActivity activity) {
        this.activity = activity;
        theme = -1;
        buildDialog();
    }

    public PhotoSaveDialog(PhotoEditorActivity activity, int theme) {
        this.activity = activity;
        this.theme = theme;
        buildDialog();
    }

    private void buildDialog() {
        AlertDialog.Builder builder;
        if (theme != -1) {
            builder = new AlertDialog.Builder(activity, theme);
        } else {
            builder = new AlertDialog.Builder(activity);
        }
        builder.setCancelable(true);
        builder.setMessage(R.string.message_confirm_save);
        builder.setNegativeButton(R.string.text_button_cancel_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.text_button_discard_photo, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (activity != null) {
                    activity.openMenu();
                }
            }
        });
        dialog = builder.create();
        // The no-title feature must be requested before the window content is installed, which
        // happens on the first show, so it is requested here at build time.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}

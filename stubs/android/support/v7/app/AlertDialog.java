// Stand-in for appcompat's android.support.v7.app.AlertDialog, written from the calls this app
// makes (DialogUtils, PhotoSaveDialog): the platform AlertDialog, with a Builder under the short
// names a / b / c. b() creates the dialog without showing it or installing its content, so
// window features can still be requested before show().
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private final int theme;
        private boolean cancelable = true;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this(context, 0);
        }

        /** theme 0 means the default alert dialog theme. */
        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** setCancelable. */
        public Builder a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** setMessage from a string resource. */
        public Builder b(int messageId) {
            return b(context.getText(messageId));
        }

        /** setMessage. */
        public Builder b(CharSequence message) {
            this.message = message;
            return this;
        }

        /** setPositiveButton from a string resource. */
        public Builder a(int textId, DialogInterface.OnClickListener listener) {
            return a(context.getText(textId), listener);
        }

        /** setPositiveButton. */
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** setNegativeButton. */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** setNegativeButton from a string resource. */
        public Builder c(int textId, DialogInterface.OnClickListener listener) {
            return b(context.getText(textId), listener);
        }

        /** create: the dialog, not yet shown. */
        public AlertDialog b() {
            AlertDialog dialog = new AlertDialog(context, theme);
            dialog.setCancelable(cancelable);
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}

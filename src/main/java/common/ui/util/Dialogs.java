/*
 * Builds AlertDialogs and routes their outcome through one ListenerHandler per dialog. The private
 * builder sets the message, the OK button and the cancel listener. showConfirm adds a Cancel
 * button that shares the same handler, so both buttons and back all end at one
 * DialogClickListener.
 */
package common.ui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import drawing.app.ui.dialogs.DialogClickListener;

/**
 * Message and confirm dialogs. OK calls {@link DialogClickListener#onConfirm()}; Cancel, or
 * leaving the dialog with back, calls {@link DialogClickListener#onCancel()}.
 */
public class Dialogs {

    /**
     * OK has a null listener here, so it only closes the dialog; cancelable decides whether back
     * can close it.
     */
    public static void showMessage(Context context, String message, boolean cancelable) {
        new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showMessage(Context context, String message, DialogClickListener listener) {
        builder(context, message, new ListenerHandler(listener)).show();
    }

    public static void showConfirm(Context context, String message, DialogClickListener listener) {
        ListenerHandler handler = new ListenerHandler(listener);
        builder(context, message, handler).setNegativeButton(android.R.string.cancel, handler).show();
    }

    private static AlertDialog.Builder builder(Context context, String message, ListenerHandler handler) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, handler).setOnCancelListener(handler);
    }

    /**
     * Hands the dialog's buttons and its cancel on to a {@link DialogClickListener}.
     */
    private static class ListenerHandler implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

        public final DialogClickListener listener;

        public ListenerHandler(DialogClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Any button other than positive, which here can only be Cancel from showConfirm,
            // counts as a cancel.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                listener.onConfirm();
            } else {
                listener.onCancel();
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Reached when the dialog itself is cancelled, for example by back.
            listener.onCancel();
        }
    }
}

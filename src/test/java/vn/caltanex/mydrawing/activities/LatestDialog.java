/*
 * Reads whichever dialog Robolectric saw shown last, so tests check it right after the action that
 * opened it.
 */
package vn.caltanex.mydrawing.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The dialog a screen showed last, and its buttons pressed as a person would. */
final class LatestDialog {

    static AlertDialog get() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message() {
        // String.valueOf turns a dialog without a message into "null" instead of failing.
        return String.valueOf(((ShadowAlertDialog) shadowOf(get())).getMessage());
    }

    /** Presses DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE and runs what it posts. */
    static void press(int which) {
        get().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

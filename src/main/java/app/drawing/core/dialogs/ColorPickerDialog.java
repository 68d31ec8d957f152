/*
 * Builds a single-choice AlertDialog from colour names read once from resources and checks the
 * entry whose parsed colour equals the current one. A tapped entry is reported as a colour int
 * through DrawingCallback, and then the dialog is dismissed.
 */
package app.drawing.core.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import drawing.app.ui.common.callbacks.DrawingCallback;
import vn.caltanex.mydrawing.R;

/**
 * Lists the named colours of R.array.picker_colors with the given colour checked; a pick goes to
 * the callback and closes the dialog.
 */
public class ColorPickerDialog implements DialogInterface.OnClickListener {

    public final Context context;

    public final int color;

    public final DrawingCallback callback;

    public final String[] colorNames;

    public ColorPickerDialog(Context context, int color, DrawingCallback callback) {
        this.context = context;
        this.color = color;
        this.callback = callback;
        this.colorNames = context.getResources().getStringArray(R.array.picker_colors);
    }

    public void show() {
        // Stays -1, meaning no item is checked, when no name parses to the given colour; if
        // several names match, the last one wins.
        int checked = -1;
        for (int i = 0; i < colorNames.length; i++) {
            if (Color.parseColor(colorNames[i]) == color) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context).setSingleChoiceItems(colorNames, checked, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped list position, so it indexes colorNames directly.
        callback.onColorPicked(Color.parseColor(colorNames[which]));
        dialog.dismiss();
    }
}

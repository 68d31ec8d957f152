/*
 * Implemented by ColorPickedListener, which applies the colour to the brush and the paint.
 */
package drawing.app.ui.common.callbacks;

/**
 * Receives the colour picked in a {@link app.drawing.core.dialogs.ColorPickerDialog}.
 */
public interface DrawingCallback {

    void onColorPicked(int color);
}

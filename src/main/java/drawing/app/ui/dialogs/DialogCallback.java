package drawing.app.ui.dialogs;

/**
 * Marker for objects that hold a screen for a dialog; it declares no methods.
 */
public interface DialogCallback {
}

/*
 * onConfirm follows OK; onCancel follows Cancel or back.
 */
package drawing.app.ui.dialogs;

/**
 * Answer of a dialog shown by {@link common.ui.util.Dialogs}.
 */
public interface DialogClickListener {

    void onConfirm();

    void onCancel();
}

/*
 * Answers a dialog with no action: confirm and cancel both return at once, and the activity
 * argument is not stored.
 */
package drawing.listeners;

import drawing.app.ui.dialogs.DialogClickListener;
import vn.caltanex.mydrawing.activities.DrawingActivity;

public class IdleDialogListener implements DialogClickListener {

    public IdleDialogListener(DrawingActivity activity) {
    	super();
    }
    
    @Override
    public void onConfirm() {
        // Do nothing
    }

    @Override
    public void onCancel() {
        // Do nothing
    }

}

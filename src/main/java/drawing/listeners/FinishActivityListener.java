/*
 * Closes the drawing screen when the user confirms a dialog; cancelling leaves it open.
 */
package drawing.listeners;

import drawing.app.ui.dialogs.DialogClickListener;
import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * {@link DialogClickListener} that finishes the current {@link DrawingActivity}
 */
public class FinishActivityListener implements DialogClickListener {

    public final DrawingActivity activity;
    
    public FinishActivityListener(DrawingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Unlike ExitConfirmListener, this does not notify the ad before finishing.
        activity.finish();
    }

    @Override
    public void onCancel() { }

}

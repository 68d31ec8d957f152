/*
 * Tells the ad about the back press, then closes the drawing screen once the user confirms
 * exiting; cancelling keeps it open.
 */
package drawing.listeners;

import drawing.app.ui.dialogs.DialogClickListener;
import vn.caltanex.mydrawing.activities.DrawingActivity;

public class ExitConfirmListener implements DialogClickListener {

    public final DrawingActivity activity;
    
    public ExitConfirmListener(DrawingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startAppAd.onBackPressed();
        activity.finish();
    }

    @Override
    public void onCancel() { }

}

/*
 * Closes the main screen once the user confirms the exit dialog; cancelling keeps it open, and no
 * ad is notified here.
 */
package drawing.listeners;

import drawing.app.ui.dialogs.DialogClickListener;
import vn.caltanex.mydrawing.activities.MainActivity;

public class MainExitListener implements DialogClickListener {

    public final MainActivity activity;
    
    public MainExitListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() { }

}

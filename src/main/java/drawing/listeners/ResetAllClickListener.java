package drawing.listeners;

import common.ui.util.Dialogs;

import android.view.View;

import vn.caltanex.mydrawing.R;
import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * {@link View.OnClickListener} for the "Reset all" button
 */
public class ResetAllClickListener implements View.OnClickListener {

    public final DrawingActivity activity;
    
    public ResetAllClickListener(DrawingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click itself resets nothing; runSetupViews runs only from
        // ResetConfirmListener.onConfirm, which uses this listener to reach the activity.
        Dialogs.showConfirm(activity, activity.getString(R.string.text_confirm_reset_all),
                new ResetConfirmListener(this));
    }

}

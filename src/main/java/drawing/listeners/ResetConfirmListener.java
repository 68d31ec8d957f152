/*
 * Reruns the drawing activity's view setup once the user confirms the reset.
 */
package drawing.listeners;

import drawing.app.ui.dialogs.DialogClickListener;
import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * {@link DialogClickListener} that initializes views for the {@link DrawingActivity}
 */
public class ResetConfirmListener implements DialogClickListener {

    public final ResetAllClickListener owner;
    
    public ResetConfirmListener(ResetAllClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Reaches the activity through the owning click listener; cancelling leaves the drawing
        // untouched.
        DrawingActivity.runSetupViews(owner.activity);
    }

    @Override
    public void onCancel() { }

}

package drawing.listeners;

import android.view.View;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * {@link View.OnClickListener} that moves the drawing pager to the next page,
 * wrapping around to the first one
 */
public class NextPageClickListener implements View.OnClickListener {

    public final DrawingActivity activity;

    public NextPageClickListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Syncs the stored step with the pager first, so the move starts from the page actually
        // shown.
        DrawingActivity.setCurrentStep(activity, activity.stepsPager.getCurrentItem());
        int newPage = DrawingActivity.getCurrentStep(activity) + 1;
        // Only exactly lastPage wraps to 0; any other page advances by one, e.g. 2 to 3.
        if (DrawingActivity.getCurrentStep(activity) == DrawingActivity.lastPage) {
            newPage = 0;
        }
        activity.stepsPager.setCurrentItem(newPage);
    }

}

package drawing.listeners;

import android.view.View;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * {@link View.OnClickListener} that moves the drawing pager to the previous
 * page, wrapping around to the last one
 */
public class PreviousPageClickListener implements View.OnClickListener {

    public final DrawingActivity activity;

    public PreviousPageClickListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Syncs the stored step with the pager first, so the move starts from the page actually
        // shown.
        DrawingActivity.setCurrentStep(activity, activity.stepsPager.getCurrentItem());
        int newPage = DrawingActivity.getCurrentStep(activity) - 1;
        // Stepping back from page 0 wraps to lastPage.
        if (newPage < 0) {
            newPage = DrawingActivity.lastPage;
        }
        activity.stepsPager.setCurrentItem(newPage);
    }

}

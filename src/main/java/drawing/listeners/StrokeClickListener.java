/*
 * Stroke-width button handler; the dialog it opens maps a seek bar to a width that OK applies to
 * the paint and stores in the application.
 */
package drawing.listeners;

import android.view.View;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Opens the stroke dialog for the activity; the clicked view is ignored.
 */
public class StrokeClickListener implements View.OnClickListener {
    public final DrawingActivity activity;
    
    public StrokeClickListener(DrawingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DrawingActivity.requestStrokeDialog(activity);
    }

}

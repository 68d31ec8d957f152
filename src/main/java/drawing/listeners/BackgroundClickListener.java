/*
 * Background-button handler that calls the static DrawingActivity.requestBackgroundDialog with the
 * activity it was built for and the tapped view.
 */
package drawing.listeners;

import android.view.View;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Listener that passes the clicked view to the activity
 */
public class BackgroundClickListener implements View.OnClickListener {

	public final DrawingActivity activity;

	public BackgroundClickListener(DrawingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The clicked view is forwarded unchanged; this listener keeps no state of its own.
		DrawingActivity.requestBackgroundDialog(activity, view);
	}

}

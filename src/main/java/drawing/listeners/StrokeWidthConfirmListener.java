package drawing.listeners;

import android.app.AlertDialog;
import android.view.View;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * {@link View.OnClickListener} for the confirm button in a dialog to select the
 * stroke width
 */
public class StrokeWidthConfirmListener implements View.OnClickListener {

	public final DrawingActivity activity;

	public final AlertDialog dialog;

	public StrokeWidthConfirmListener(DrawingActivity activity,
			AlertDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Takes the seek bar value (at least 1) as stroke width, stores it through app.setStrokeWidth,
	 * sets it on the paint, then closes the dialog.
	 */
	@Override
	public void onClick(View v) {
		DrawingActivity.setStrokeWidth(activity, DrawingActivity.getPickedStrokeWidth(activity));
		activity.app.setStrokeWidth(DrawingActivity.getStrokeWidth(activity));
		activity.drawingView.strokePaint
				.setStrokeWidth(DrawingActivity.getStrokeWidth(activity));
		dialog.dismiss();
	}

}

/*
 * Turns the seek bar position into a picked stroke width of at least 1 and shows it on the label.
 */
package drawing.listeners;

import android.view.View;
import android.widget.SeekBar;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * {@link SeekBar.OnSeekBarChangeListener} for the stroke width seek bar
 */
public class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

	public final DrawingActivity activity;

	public final View labelView;

	public SeekBarProgressListener(DrawingActivity activity, View labelView) {
		super();
		this.activity = activity;
		this.labelView = labelView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Integer halving, e.g. progress 7 gives 3 and progress 1 gives 0.
		DrawingActivity.setPickedStrokeWidth(activity, progress / 2);
		// A width of 0 from progress 0 or 1 is raised to 1, so the picked width is never below 1.
		if (DrawingActivity.getPickedStrokeWidth(activity) <= 0) {
			DrawingActivity.setPickedStrokeWidth(activity, 1);
		}
		// The label updates on every change, whether from the user or set in code.
		activity.setStrokeLabel(labelView,
				"" + DrawingActivity.getPickedStrokeWidth(activity));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}

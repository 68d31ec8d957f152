/*
 * Colour-button handler that opens the colour picker seeded with the application's brush colour.
 * ColorPickedListener updates that colour after each pick, so the picker's checked entry follows
 * the last choice.
 */
package drawing.listeners;

import android.view.View;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Listener that passes the stored brush value of the application to the activity
 */
public class ColorClickListener implements View.OnClickListener {

	public final DrawingActivity activity;

	public ColorClickListener(DrawingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The value is read from the application on each click, so it is the latest stored one.
		DrawingActivity.requestColorPicker(activity, activity.app.getBrushColor());
	}

}

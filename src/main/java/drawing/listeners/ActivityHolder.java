package drawing.listeners;

import drawing.app.ui.common.callbacks.DrawingCallback;
import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Simple class to hold a {@link DrawingActivity} instance
 */
public class ActivityHolder implements DrawingCallback {
	
	/**
	 * Set once in the constructor; a picked colour goes to its application and drawing paint.
	 */
	public final DrawingActivity activity;
	
	public ActivityHolder(DrawingActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	public void onColorPicked(int color) {
		activity.app.setBrushColor(color);
		activity.drawingView.strokePaint.setColor(color);
	}

}

/*
 * Applies a picked colour in two places: the application, so the next picker checks it, and the
 * live stroke paint, so the next stroke uses it.
 */
package drawing.listeners;

import drawing.app.ui.common.callbacks.DrawingCallback;
import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Hands a colour picked in the colour picker to the application and the {@link DrawingActivity}'s paint
 */
public class ColorPickedListener implements DrawingCallback {
	
	/**
	 * Set once in the constructor; a picked colour goes to its application and drawing paint.
	 */
	public final DrawingActivity activity;
	
	public ColorPickedListener(DrawingActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	public void onColorPicked(int color) {
		// Both writes are needed; setting the paint alone would leave the next picker on the old
		// colour.
		activity.app.setBrushColor(color);
		activity.drawingView.strokePaint.setColor(color);
	}

}

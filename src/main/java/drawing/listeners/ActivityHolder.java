package drawing.listeners;

import drawing.app.ui.common.callbacks.DrawingCallback;
import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Simple class to hold a {@link DrawingActivity} instance
 */
public class ActivityHolder implements DrawingCallback {
	
	/**
	 * Set once in the constructor; this class declares no callback methods itself.
	 */
	public final DrawingActivity activity;
	
	public ActivityHolder(DrawingActivity activity) {
		super();
		
		this.activity = activity;
	}

}

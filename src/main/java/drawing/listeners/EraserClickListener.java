/*
 * Eraser-button handler; after it runs, strokes on the drawing view clear the drawing layer
 * instead of painting, and the tool highlight moves to the eraser button.
 */
package drawing.listeners;

import android.view.View;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Listener that turns the drawing mode off
 */
public class EraserClickListener implements View.OnClickListener {

	public final DrawingActivity activity;

	public EraserClickListener(DrawingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Turns drawing mode off on the view, then passes false to requestHighlightTool;
		// PencilClickListener does the reverse.
		activity.drawingView.setDrawingMode(Boolean.FALSE);
		DrawingActivity.requestHighlightTool(activity, false);
	}

}

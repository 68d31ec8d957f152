/*
 * Pencil-button handler for the tool that is active when a drawing screen opens; it restores
 * painting with the brush colour and moves the tool highlight back.
 */
package drawing.listeners;

import android.view.View;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Listener that turns the drawing mode on
 */
public class PencilClickListener implements View.OnClickListener {

	public final DrawingActivity activity;

	public PencilClickListener(DrawingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Turns drawing mode on on the view, then passes true to requestHighlightTool; EraserClickListener
		// does the reverse.
		activity.drawingView.setDrawingMode(Boolean.TRUE);
		DrawingActivity.requestHighlightTool(activity, true);
	}

}

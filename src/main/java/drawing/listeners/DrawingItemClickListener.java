/*
 * Passes the chosen drawing to DrawingActivity through the application object rather than the
 * intent, so the intent carries only the target class.
 */
package drawing.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vn.caltanex.mydrawing.activities.DrawingActivity;
import vn.caltanex.mydrawing.activities.MainActivity;

/**
 * {@link AdapterView.OnItemClickListener} for the list of drawings: stores the tapped drawing in
 * the application and opens the {@link DrawingActivity}.
 */
public class DrawingItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public DrawingItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes drawings directly because MainActivity builds its adapter's names in
        // the same order.
        activity.app.setDrawing(activity.drawings[position]);
        activity.startActivity(new Intent(activity, DrawingActivity.class));
    }

}

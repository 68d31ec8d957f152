/*
 * Asks the user to confirm a background picked from the list, then hands this listener and the
 * picked position to ConfirmBackgroundListener, which reads the activity and dialog fields below.
 */
package drawing.listeners;

import common.ui.util.Dialogs;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import vn.caltanex.mydrawing.R;
import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * {@link AdapterView.OnItemClickListener} for each image background in the list.
 */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

	public final DrawingActivity activity;

	/**
	 * The background picker dialog, kept so the confirm step can close it after applying the
	 * choice.
	 */
	public final AlertDialog dialog;

	public BackgroundItemClickListener(DrawingActivity activity,
			AlertDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tap alone changes nothing; the position is used only if the user confirms.
		Dialogs.showConfirm(activity, activity.getString(R.string.text_confirm_change_background),
				new ConfirmBackgroundListener(this, position));
	}

}

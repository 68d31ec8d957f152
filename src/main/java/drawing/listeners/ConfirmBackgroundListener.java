package drawing.listeners;

import drawing.app.ui.dialogs.DialogClickListener;
import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Click listener class to perform actions when the user confirm to change the
 * background in {@link BackgroundItemClickListener}.
 */
public class ConfirmBackgroundListener implements DialogClickListener {

	public final BackgroundItemClickListener holder;
	
	public final int position;

	public ConfirmBackgroundListener(BackgroundItemClickListener holder,
			int position) {
		super();
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		// position indexes BACKGROUNDS, which must follow the list order; the resource is stored
		// in the application before runSetupViews runs, then the picker dialog closes.
		int selectedBackground = holder.activity.BACKGROUNDS[position];
		holder.activity.app.setBackgroundResId(selectedBackground);
		DrawingActivity.runSetupViews(holder.activity);
		holder.dialog.dismiss();
	}

	@Override
	public void onCancel() {
	}

}

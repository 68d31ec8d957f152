package drawing.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Image {@link ArrayAdapter} for each drawing background.
 */
public class BackgroundImageAdapter extends ArrayAdapter<Object> {

	public final DrawingActivity activity;

	public BackgroundImageAdapter(DrawingActivity activity, Context context,
			int textViewResourceId, Object[] objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The ImageView itself is the row view and carries its holder as tag, so a recycled view
		// skips construction.
		DrawingActivity.ThumbnailHolder holder;
		if (convertView == null) {
			holder = activity.new ThumbnailHolder();
			ImageView imageView = new ImageView(activity.getApplicationContext());
			imageView.setPadding(5, 15, 5, 15);
			holder.imageView = imageView;
			imageView.setTag(holder);
		} else {
			holder = (DrawingActivity.ThumbnailHolder) convertView.getTag();
		}

		// Images come from PICTURES by position, not from the objects array, so PICTURES
		// needs at least getCount() entries.
		holder.imageView.setImageResource(activity.PICTURES[position]);
		holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		return holder.imageView;
	}

}

/*
 * Starts saving the drawing from the save button, first checking the write storage permission on
 * Android 6.0 and later.
 */
package drawing.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * {@link View.OnClickListener} for the save button - requests the storage
 * permission if needed, otherwise runs a {@link DrawingActivity.SaveTask}.
 */
public class SaveImageClickListener implements View.OnClickListener {

    public final DrawingActivity activity;

    public SaveImageClickListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Before API 23 this permission is granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The save does not start on this click: the permission is only requested and the
                // method returns.
                activity.requestPermissions(
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        3109);
                return;
            }
        }

        // Reached when the permission is already held or on older versions; each click creates a
        // new SaveTask.
        activity.new SaveTask().execute();
    }

}

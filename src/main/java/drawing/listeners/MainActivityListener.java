/*
 * Implements DialogCallback while only holding the main activity, declaring no methods itself.
 */
package drawing.listeners;

import drawing.app.ui.dialogs.DialogCallback;
import vn.caltanex.mydrawing.activities.MainActivity;

public class MainActivityListener implements DialogCallback {

    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

}

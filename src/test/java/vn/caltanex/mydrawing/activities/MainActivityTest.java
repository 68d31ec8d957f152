/*
 * Follows the start screen end to end: the launch intent must name MainActivity, and a tap must
 * store the drawing in the application and request DrawingActivity. That intent, built by hand,
 * must show the drawing's first step, and back must ask before closing.
 */
package vn.caltanex.mydrawing.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.caltanex.mydrawing.MyDrawingApplication;
import vn.caltanex.mydrawing.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsDrawingsAndOpensTheTappedOneOnItsFirstStep() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("vn.caltanex.mydrawing");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // MainActivity sets a bare ListView as its content, so the list is the content frame's
        // first child.
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, list.getAdapter().getCount());

        // Robolectric records startActivity instead of launching, so the next intent is read from
        // the shadow and the activity is built by hand.
        list.performItemClick(list.getChildAt(0), 0, 0);

        assertSame(main.drawings[0], ((MyDrawingApplication) main.getApplication()).getDrawing());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DrawingActivity.class.getName(), started.getComponent().getClassName());
        // This activity shares main's application instance, so the drawing stored by the tap is
        // the one it opens.
        DrawingActivity drawing = Robolectric.buildActivity(DrawingActivity.class, started).setup().get();
        assertEquals(3, drawing.stepsPager.getAdapter().getCount());
        ImageView step = (ImageView) drawing.stepsPager.getChildAt(0);
        // Page 0 of the pager is an ImageView made from the first step's drawable id, and the
        // label starts at "0/2".
        assertEquals(main.drawings[0].pages[0], shadowOf(step.getDrawable()).getCreatedFromResId());
        assertEquals("0/2", drawing.stepsText.getText().toString());
    }

    @Test
    public void backAsksToExitAndOkFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals(main.getString(R.string.text_confirm_exit), LatestDialog.message());
        assertFalse(main.isFinishing());
        LatestDialog.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}

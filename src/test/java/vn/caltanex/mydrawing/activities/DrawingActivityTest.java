/*
 * Drives DrawingActivity under Robolectric with native graphics, so real pixels of the drawing
 * layer can be read. Each test opens a drawing with open, taps buttons with click, draws with
 * stroke and answers dialogs through LatestDialog. Robolectric gives every test a new application,
 * so brush, width and background start from their defaults.
 */
package vn.caltanex.mydrawing.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.caltanex.mydrawing.MyDrawingApplication;
import vn.caltanex.mydrawing.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingActivityTest {

    /** Opens the drawing screen on MainActivity's drawing at the index, as a tap on the list does. */
    static DrawingActivity open(int drawing) {
        ((MyDrawingApplication) RuntimeEnvironment.getApplication()).setDrawing(new MainActivity().drawings[drawing]);
        // The drawing must be in the application before the activity is built. The new
        // MainActivity() is never attached and is used only for its drawings array, where index 0
        // is Cat with three steps and index 2 is Red Car.
        return Robolectric.buildActivity(DrawingActivity.class).setup().get();
    }

    /**
     * One ACTION_DOWN, one ACTION_MOVE and an ACTION_UP at the end point make a single straight
     * segment; from (20,20) to (100,100) it passes through (60,60), the point the tests sample.
     */
    static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs anything the click posted, such as showing a dialog, before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNoDrawingAnErrorShowsAndOkFinishes() {
        // There is no open call here, so the fresh application holds no drawing and onCreate shows
        // the error instead of steps.
        DrawingActivity activity = Robolectric.buildActivity(DrawingActivity.class).setup().get();
        assertEquals(activity.getString(R.string.text_error_drawing_item_null), LatestDialog.message());
        assertFalse(activity.isFinishing());
        LatestDialog.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stepButtonsMoveThePagerAndWrapAround() {
        // Cat has three pages, and the label reads position/last index. Next goes from 0 to 1
        // ("1/2"), then to 2, then wraps to 0; previous from 0 wraps back to 2 ("2/2").
        DrawingActivity activity = open(0);
        click(activity.nextStepButton);
        assertEquals(1, activity.stepsPager.getCurrentItem());
        assertEquals("1/2", activity.stepsText.getText().toString());
        click(activity.nextStepButton);
        click(activity.nextStepButton);
        assertEquals(0, activity.stepsPager.getCurrentItem());
        click(activity.prevStepButton);
        assertEquals(2, activity.stepsPager.getCurrentItem());
        assertEquals("2/2", activity.stepsText.getText().toString());
    }

    @Test
    public void aTouchStrokeIsCommittedAndTheEraserClearsIt() {
        DrawingActivity activity = open(0);
        stroke(activity.drawingView, 20, 20, 100, 100);
        // The default brush is black, so the stroke's midpoint turns black on drawLayer, which
        // holds strokes apart from the background.
        assertEquals(Color.BLACK, activity.drawingView.drawLayer.getPixel(60, 60));
        click(activity.eraserButton);
        stroke(activity.drawingView, 20, 20, 100, 100);
        // The same stroke drawn with the eraser clears that pixel to transparent.
        assertEquals(Color.TRANSPARENT, activity.drawingView.drawLayer.getPixel(60, 60));
    }

    @Test
    public void pencilAndEraserSwitchThePaintAndTheHighlight() {
        DrawingActivity activity = open(0);
        int highlight = activity.getResources().getColor(R.color.colorHighlight);
        // The pencil is highlighted on open; a highlighted button's background is a ColorDrawable
        // of colorHighlight, and the other button's is transparent.
        assertEquals(highlight, ((ColorDrawable) activity.pencilButton.getBackground()).getColor());
        click(activity.eraserButton);
        // Erasing works through an Xfermode on the stroke paint, and the pencil removes it again.
        assertNotNull(activity.drawingView.strokePaint.getXfermode());
        assertEquals(highlight, ((ColorDrawable) activity.eraserButton.getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.pencilButton.getBackground()).getColor());
        click(activity.pencilButton);
        assertNull(activity.drawingView.strokePaint.getXfermode());
        assertEquals(highlight, ((ColorDrawable) activity.pencilButton.getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.eraserButton.getBackground()).getColor());
    }

    @Test
    public void strokeDialogLabelFollowsTheBarAndOkSetsTheWidth() {
        DrawingActivity activity = open(0);
        click(activity.strokeButton);
        AlertDialog dialog = LatestDialog.get();
        SeekBar bar = dialog.findViewById(R.id.dialog_seekbar);
        TextView label = dialog.findViewById(R.id.stroke_text);
        // Worked pairs of bar progress and label: progress 6 shows the default width 3, 0 gives 1,
        // and 11 gives 5.
        assertEquals(6, bar.getProgress());
        assertEquals("3", label.getText().toString());
        bar.setProgress(0);
        assertEquals("1", label.getText().toString());
        bar.setProgress(11);
        assertEquals("5", label.getText().toString());
        // OK applies the label's width to both the live paint and the application, then closes the
        // dialog.
        click(dialog.findViewById(R.id.dialog_button));
        assertEquals(5f, activity.drawingView.strokePaint.getStrokeWidth(), 0f);
        assertEquals(5f, activity.app.getStrokeWidth(), 0f);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void colourPickerShowsTheBrushColourAndAPickBecomesIt() {
        DrawingActivity activity = open(0);
        click(activity.colorButton);
        AlertDialog dialog = LatestDialog.get();
        String[] names = activity.getResources().getStringArray(R.array.picker_colors);
        // The checked row is the current brush, which is black on a fresh application.
        assertEquals("black", names[dialog.getListView().getCheckedItemPosition()]);
        // The entry is looked up by name, so the test holds whatever order the array has.
        int red = Arrays.asList(names).indexOf("red");
        ((ShadowAlertDialog) shadowOf(dialog)).clickOnItem(red);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, activity.drawingView.strokePaint.getColor());
        assertEquals(Color.RED, activity.app.getBrushColor());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aConfirmedBackgroundRebuildsTheCanvasOverItAndCancelKeepsIt() {
        DrawingActivity activity = open(0);
        click(activity.backgroundButton);
        AlertDialog grid = LatestDialog.get();
        // The grid is the dialog's custom view, the first child of android.R.id.custom.
        GridView view = (GridView) ((ViewGroup) grid.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(2, view.getNumColumns());
        assertEquals(20, view.getAdapter().getCount());
        DrawingActivity.DrawingView before = activity.drawingView;

        // Picking an item opens a confirm dialog that becomes the latest one; cancelling it leaves
        // the view and the p1 background untouched.
        view.performItemClick(null, 3, 3);
        LatestDialog.press(DialogInterface.BUTTON_NEGATIVE);
        assertSame(before, activity.drawingView);
        assertEquals(R.drawable.p1, activity.app.getBackgroundResId());

        // Position 4 maps to p5; confirming stores it, replaces the drawing view with a new
        // instance and closes the grid.
        view.performItemClick(null, 4, 4);
        LatestDialog.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.drawable.p5, activity.app.getBackgroundResId());
        assertNotSame(before, activity.drawingView);
        assertFalse(grid.isShowing());
        // The rendered view at (50,50) must show p5's colour, compared here against p5's own
        // top-left pixel.
        int p5 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.p5).getPixel(0, 0);
        assertEquals(p5, shot(activity.drawingView).getPixel(50, 50));
    }

    @Test
    public void aConfirmedResetEmptiesTheCanvasAndCancelKeepsIt() {
        DrawingActivity activity = open(0);
        stroke(activity.drawingView, 20, 20, 100, 100);
        click(activity.clearButton);
        // Cancelling the reset leaves the black stroke pixel; confirming clears it.
        LatestDialog.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.BLACK, activity.drawingView.drawLayer.getPixel(60, 60));

        click(activity.clearButton);
        LatestDialog.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.TRANSPARENT, activity.drawingView.drawLayer.getPixel(60, 60));
    }

    @Test
    public void aFreshApplicationDrawsBlackAtWidthThreeOverP1() {
        DrawingActivity activity = open(0);
        // Defaults of a fresh application: black brush, width 3 and background p1.
        assertEquals(Color.BLACK, activity.drawingView.strokePaint.getColor());
        assertEquals(3f, activity.drawingView.strokePaint.getStrokeWidth(), 0f);
        assertEquals(R.drawable.p1, activity.drawingView.backgroundResId);
    }

    /**
     * Renders a laid-out view, background included, into a bitmap of the view's own size.
     */
    private static Bitmap shot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}

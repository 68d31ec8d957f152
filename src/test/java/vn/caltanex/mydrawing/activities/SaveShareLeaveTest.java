/*
 * Covers the top bar's file actions under Robolectric. Save and share each request the write
 * permission with their own request code, show a message when it is denied, and write the canvas
 * as a JPEG when it is granted; back asks before closing. The inline executor and the idle calls
 * make the background save finish before the next assertion.
 */
package vn.caltanex.mydrawing.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import vn.caltanex.mydrawing.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareLeaveTest {

    /**
     * The single permission that both save and share request.
     */
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // A device's public Pictures folder lies inside its external storage, as the FileProvider's paths expect.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Runs AsyncTask background work inline, so idling the main looper finishes a save.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
    }

    /** The Back and Share buttons lead the top bar, beside the save button. */
    private static View barButton(DrawingActivity activity, int index) {
        // Relies on the save button's parent holding the bar buttons in order.
        return ((ViewGroup) activity.saveButton.getParent()).getChildAt(index);
    }

    @Test
    public void saveAsksForThePermissionThenWritesTheCanvasAsJpeg() throws Exception {
        DrawingActivity activity = DrawingActivityTest.open(2);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyDrawing");
        activity.saveButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 3109 marks a save request; share uses 3108.
        assertEquals(3109, request.requestCode);
        assertArrayEquals(WRITE, request.requestedPermissions);
        // -1 is PackageManager.PERMISSION_DENIED. The denial only shows a message, and
        // folder.list() returning null shows the folder was never made.
        activity.onRequestPermissionsResult(3109, WRITE, new int[] {-1});
        assertEquals(activity.getString(R.string.text_save_need_to_grant_write_permission), LatestDialog.message());
        assertNull(folder.list());

        // After granting, a result of 0 (PERMISSION_GRANTED) starts the save behind a progress
        // dialog that idling closes.
        grant();
        activity.onRequestPermissionsResult(3109, WRITE, new int[] {0});
        assertTrue(activity.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        File saved = new File(activity.savedPath);
        assertEquals(folder, saved.getParentFile());
        // Red Car becomes the lowercase, hyphenated red-car, followed by two digit groups shaped
        // dd-dd-dddd and dd-dd-dd and then .jpg.
        assertTrue(saved.getName(), saved.getName().matches("mydrawing_red-car_\\d\\d-\\d\\d-\\d{4}_\\d\\d-\\d\\d-\\d\\d\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(activity.savedPath);
        // The JPEG matches drawingLayout's size, so the whole layout is captured.
        assertEquals(activity.drawingLayout.getWidth(), jpeg.getWidth());
        assertEquals(activity.drawingLayout.getHeight(), jpeg.getHeight());
        assertEquals(activity.getString(R.string.text_save_successful) + ": " + activity.savedPath, LatestDialog.message());

        assertTrue(saved.delete());
        // With the permission already held, the click saves at once and no request result is
        // needed.
        activity.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(activity.savedPath).exists());

        // A file where the folder belongs makes the write fail, and the user is told so.
        for (File file : folder.listFiles()) assertTrue(file.delete());
        // The folder is emptied, deleted and replaced by an empty regular file with the same name.
        assertTrue(folder.delete() && folder.createNewFile());
        activity.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.text_save_failed), LatestDialog.message());
    }

    @Test
    public void shareAsksForThePermissionThenSendsTheSavedJpegThroughTheFileProvider() throws Exception {
        DrawingActivity activity = DrawingActivityTest.open(0);
        // Index 1 is Share, whose requests carry code 3108.
        barButton(activity, 1).performClick();
        assertEquals(3108, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(3108, WRITE, new int[] {-1});
        assertEquals(activity.getString(R.string.text_share_need_to_grant_write_permission), LatestDialog.message());

        grant();
        activity.onRequestPermissionsResult(3108, WRITE, new int[] {0});
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("vn.caltanex.mydrawing.fileprovider", uri.getAuthority());
        // Reading the content URI through the FileProvider must return exactly the bytes of the
        // saved file.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(activity.savedPath).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void backButtonAndSystemBackAskToCloseTheDrawing() {
        DrawingActivity activity = DrawingActivityTest.open(0);
        // Index 0 is Back; Cancel on its confirm keeps the screen, and system back shows the same
        // confirm, where OK finishes the activity.
        barButton(activity, 0).performClick();
        assertEquals(activity.getString(R.string.text_confirm_close), LatestDialog.message());
        LatestDialog.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        LatestDialog.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}

/*
 * Runs the drawing screen. setupViews reads the chosen drawing from app, places a DrawingView in
 * the drawing layout, wires the tool buttons to listener objects and fills a ViewPager with the
 * drawing's step images. DrawingView keeps the current finger stroke in a Path, commits it to an
 * off-screen layer on release and paints that layer above a scaled background image. Stroke width,
 * current step and picked width live in activity fields that static helpers read and write. Saving
 * turns a snapshot of the drawing layout into a JPEG, and sharing saves first and then opens a
 * share chooser; both run in AsyncTasks behind a progress dialog.
 */
package vn.caltanex.mydrawing.activities;

import common.ui.util.Dialogs;

import android.app.AlertDialog;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import drawing.listeners.BaseDrawingActivity;
import drawing.listeners.BackgroundImageAdapter;
import drawing.listeners.BackgroundItemClickListener;
import drawing.listeners.StrokeClickListener;
import drawing.listeners.ColorPickedListener;
import drawing.listeners.ExitConfirmListener;
import drawing.listeners.FinishActivityListener;
import drawing.listeners.EraserClickListener;
import drawing.listeners.IdleDialogListener;
import drawing.listeners.NextPageClickListener;
import drawing.listeners.NoopDialogListener;
import drawing.listeners.ColorClickListener;
import drawing.listeners.PageIndicatorListener;
import drawing.listeners.PreviousPageClickListener;
import drawing.listeners.ResetAllClickListener;
import drawing.listeners.SeekBarProgressListener;
import drawing.listeners.SaveImageClickListener;
import drawing.listeners.PencilClickListener;
import drawing.listeners.StrokeWidthConfirmListener;
import drawing.listeners.BackgroundClickListener;
import app.drawing.core.dialogs.ColorPickerDialog;
import app.drawing.core.model.DrawingItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import vn.caltanex.mydrawing.R;

public class DrawingActivity extends BaseDrawingActivity {

    public DrawingView drawingView;

    public RelativeLayout drawingLayout;

    public int pickedStrokeWidth;

    /**
     * Index of the step page currently shown, read and written through the static helpers below.
     */
    public int currentStep = 0;

    /**
     * Starts at 3.0 and is replaced by app's width in setupViews; the stroke dialog seeds its seek
     * bar and label from it.
     */
    public float strokeWidth = 3.0F;

    public DrawingItem drawingItem;

    public ViewPager stepsPager;

    public ImageView previewImage;

    public ImageView prevStepButton;

    public ImageView nextStepButton;

    /**
     * Full path of the last file saveDrawing named, read by the share and save tasks after the
     * save.
     */
    public String savedPath;

    public TextView stepsText;

    public ImageButton strokeButton;

    public ImageButton colorButton;

    public ImageButton eraserButton;

    public ImageButton pencilButton;

    public ImageButton clearButton;

    public ImageButton backgroundButton;

    public ImageButton saveButton;

    /**
     * Static, so it is shared by every instance and holds the last page index of the most recently
     * set up drawing.
     */
    public static int lastPage;

    /**
     * Twenty drawable ids, in the order they appear in the background picker grid.
     */
    public Integer[] PICTURES = {R.drawable.i1, R.drawable.i2
            , R.drawable.i3, R.drawable.i4, R.drawable.i5, R.drawable.i6, R.drawable.i7
            , R.drawable.i8, R.drawable.i9, R.drawable.i10, R.drawable.i11, R.drawable.i12
            , R.drawable.i13, R.drawable.i14, R.drawable.i15, R.drawable.i16, R.drawable.i17
            , R.drawable.i18, R.drawable.i19, R.drawable.i20};

    public Integer[] BACKGROUNDS = {R.drawable.p1, R.drawable.p2
            , R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7
            , R.drawable.p8, R.drawable.p9, R.drawable.p10, R.drawable.p11, R.drawable.p12
            , R.drawable.p13, R.drawable.p14, R.drawable.p15, R.drawable.p16, R.drawable.p17
            , R.drawable.p18, R.drawable.p19, R.drawable.p20};

    // Placeholder in the file name pattern, replaced by the drawing's name when saving
    public String namePlaceholder = "DRAWING_NAME";

    /**
     * Field initializers run in source order, so namePlaceholder above is already set here; if it
     * were declared below, the pattern would hold "null" and the name replacement in saveDrawing
     * would never match.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("'mydrawing_" + this.namePlaceholder + "_'dd-MM-yyyy_HH-mm-ss'.jpg'", Locale.getDefault());

    /**
     * Static helpers take the activity as their first argument and forward to its members; the
     * setters return the value they stored.
     */
    public static void requestColorPicker(DrawingActivity drawingActivity, int i) {
        drawingActivity.showColorPicker(i);
    }

    public static int getPickedStrokeWidth(DrawingActivity drawingActivity) {
        return drawingActivity.pickedStrokeWidth;
    }

    public static void requestStrokeDialog(DrawingActivity drawingActivity) {
        drawingActivity.showStrokeDialog();
    }

    public static void runSetupViews(DrawingActivity drawingActivity) {
        drawingActivity.setupViews();
    }

    public static int getCurrentStep(DrawingActivity drawingActivity) {
        return drawingActivity.currentStep;
    }

    public static float getStrokeWidth(DrawingActivity drawingActivity) {
        return drawingActivity.strokeWidth;
    }

    public static int setPickedStrokeWidth(DrawingActivity drawingActivity, int i) {
        drawingActivity.pickedStrokeWidth = i;
        return i;
    }

    public static int setCurrentStep(DrawingActivity drawingActivity, int i) {
        drawingActivity.currentStep = i;
        return i;
    }

    public static float setStrokeWidth(DrawingActivity drawingActivity, float f) {
        drawingActivity.strokeWidth = f;
        return f;
    }

    public static void requestHighlightTool(DrawingActivity drawingActivity, boolean bool) {
        drawingActivity.highlightTool(bool);
    }

    public static void requestBackgroundDialog(DrawingActivity drawingActivity, View v) {
        drawingActivity.showBackgroundDialog(v);
    }

    /**
     * The int is passed unchanged to ColorPickerDialog, and the picked color comes back through
     * ColorPickedListener.
     */
    public final void showColorPicker(int i) {
        new ColorPickerDialog(this, i, new ColorPickedListener(this)).show();
    }

    /**
     * True highlights the pencil and clears the eraser, false does the reverse, so exactly one of
     * the two buttons is highlighted.
     */
    public final void highlightTool(boolean draw) {
        this.pencilButton.setBackgroundColor(draw ? this.getResources().getColor(R.color.colorHighlight) : this.getResources().getColor(android.R.color.transparent));
        this.eraserButton.setBackgroundColor(draw ? this.getResources().getColor(android.R.color.transparent) : this.getResources().getColor(R.color.colorHighlight));
    }

    public final void showStrokeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Inflated with dialog_root_element as parent; findViewById on the activity returns null
        // when that view is absent, and the layout is then inflated without a parent.
        View promptView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.stroke_dialog, this.findViewById(R.id.dialog_root_element));
        SeekBar seekbar = promptView.findViewById(R.id.dialog_seekbar);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Converts 9.5 dp to pixels, for example 19 px at density 2.0.
        seekbar.setThumbOffset((int) (9.5F * metrics.density));
        // The cast binds to strokeWidth before the multiply, so a width of 3.5 becomes 3 and the
        // progress is 6.
        seekbar.setProgress((int) this.strokeWidth * 2);
        // The label rounds rather than truncates, so 3.5 shows as 4 while the progress above uses
        // 3.
        this.setStrokeLabel(promptView, String.valueOf(Math.round(this.strokeWidth)));
        promptView.findViewById(R.id.dialog_button).setOnClickListener(new StrokeWidthConfirmListener(this, dialog));
        seekbar.setOnSeekBarChangeListener(new SeekBarProgressListener(this, promptView));
        dialog.setView(promptView, 0, 20, 0, 0);
        dialog.setTitle(this.getString(R.string.text_stroke_width));
        dialog.show();
    }

    public final void showBackgroundDialog(View v) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        GridView grid = new GridView(this);
        // The grid shows PICTURES two per row; a tap goes to BackgroundItemClickListener, which
        // also gets the dialog.
        grid.setAdapter(new BackgroundImageAdapter(this, this, R.layout.item_background, this.PICTURES));
        grid.setNumColumns(2);
        grid.setOnItemClickListener(new BackgroundItemClickListener(this, dialog));
        dialog.setView(grid, 0, 20, 0, 0);
        dialog.setTitle(this.getString(R.string.text_select_background));
        dialog.show();
    }

    public void setStrokeLabel(View promptView, String string) {
        ((TextView) promptView.findViewById(R.id.stroke_text)).setText(string);
    }

    /**
     * Writes drawingLayout as a JPEG under Pictures/MyDrawing and returns whether it was written.
     * savedPath is assigned before the file is written, so it holds the new name even when
     * writing fails.
     */
    public boolean saveDrawing() {
        try {
            // Enabling the cache lets getDrawingCache build a snapshot of the layout. It is
            // disabled again when the save ends.
            this.drawingLayout.setDrawingCacheEnabled(true);
            // The folder sits inside the shared public Pictures directory, so the image stays
            // after the app is removed.
            File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "MyDrawing");
            // The result of mkdirs is not checked. If the folder cannot be created, opening the
            // stream throws and the IOException branch returns the failure.
            path.mkdirs();
            // The date pattern keeps its quoted text literally and fills in day, month, year and
            // time; the placeholder is then replaced by the lowercased drawing name and spaces
            // become hyphens, so a drawing named "My Cat" gives "mydrawing_my-cat_" followed by
            // the timestamp and ".jpg".
            this.savedPath = path + "/" + this.dateFormat.format(new Date()).replace(this.namePlaceholder, this.drawingItem.name.toLowerCase()).replace(" ", "-");
            FileOutputStream fileOut = new FileOutputStream(new File(this.savedPath));
            // Read after the cache was enabled at the start; a null bitmap means no snapshot could
            // be built, and the save reports failure.
            Bitmap bitmap = this.drawingLayout.getDrawingCache();
            if (bitmap == null) {
                fileOut.close();
                return false;
            } else {
                // Quality 100 is the highest JPEG setting that compress accepts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
                fileOut.flush();
                fileOut.close();
                try {
                    // The media scan broadcast asks the system to index the new file so it appears
                    // in galleries; a failure here is only logged and the save still counts as
                    // done.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(this.savedPath);
                    Uri contentUri = Uri.fromFile(f);
                    mediaScanIntent.setData(contentUri);
                    this.sendBroadcast(mediaScanIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on every exit, including the early return for a null bitmap and the IOException
            // branch.
            this.drawingLayout.setDrawingCacheEnabled(false);
        }
        return true;
    }

    public final void setupViews() {
        // A null drawing ends setup with a confirm dialog whose listener finishes the activity,
        // and no view is looked up or wired.
        this.drawingItem = this.app.getDrawing();
        if (this.drawingItem == null) {
            Dialogs.showConfirm(this, this.getString(R.string.text_error_drawing_item_null), new FinishActivityListener(this));
        } else {

            this.prevStepButton = this.findViewById(R.id.im_step_prev);
            this.nextStepButton = this.findViewById(R.id.im_step_next);
            this.drawingLayout = this.findViewById(R.id.rl_drawing);
            this.stepsPager = this.findViewById(R.id.view_pager_steps);
            this.stepsText = this.findViewById(R.id.textView_steps);
            this.colorButton = this.findViewById(R.id.im_color);
            this.strokeButton = this.findViewById(R.id.im_stroke);
            this.clearButton = this.findViewById(R.id.im_clear);
            this.eraserButton = this.findViewById(R.id.im_eraser);
            this.backgroundButton = this.findViewById(R.id.im_background);
            this.pencilButton = this.findViewById(R.id.im_pencil);
            this.saveButton = this.findViewById(R.id.im_save);
            // The width comes from app here, which replaces the field's initial 3.0 before any
            // dialog reads it.
            this.strokeWidth = this.app.getStrokeWidth();
            // The screen opens in pencil mode, matching the drawing mode set on the new view
            // below.
            this.highlightTool(true);
            if (this.drawingLayout != null) {
                // Clearing the layout first means repeated setup calls leave one DrawingView, not
                // a stack of them.
                this.drawingLayout.removeAllViews();
            }

            this.drawingView = new DrawingView(this);
            this.drawingView.setDrawingMode(true);
            this.drawingLayout.addView(this.drawingView);
            this.colorButton.setOnClickListener(new ColorClickListener(this));
            this.strokeButton.setOnClickListener(new StrokeClickListener(this));
            this.clearButton.setOnClickListener(new ResetAllClickListener(this));
            this.eraserButton.setOnClickListener(new EraserClickListener(this));
            this.backgroundButton.setOnClickListener(new BackgroundClickListener(this));
            this.pencilButton.setOnClickListener(new PencilClickListener(this));
            this.saveButton.setOnClickListener(new SaveImageClickListener(this));
            this.stepsPager.addOnPageChangeListener(new PageIndicatorListener(this));
            StepsAdapter adapter = new StepsAdapter();
            this.stepsPager.setAdapter(adapter);
            // The pager is indexed from 0, so a drawing with 5 pages gives lastPage 4 and the
            // counter reads "0/4".
            lastPage = this.drawingItem.pages.length - 1;
            this.stepsText.setText("0/" + lastPage);
            this.prevStepButton.setOnClickListener(new PreviousPageClickListener(this));
            this.nextStepButton.setOnClickListener(new NextPageClickListener(this));
        }
    }

    /**
     * Lets a layout button reuse the back handling, which asks for confirmation instead of closing
     * at once.
     */
    public void back(View view) {
        this.onBackPressed();
    }

    public void onBackPressed() {
        // super is not called, so the activity closes only if ExitConfirmListener acts on the
        // confirmation.
        Dialogs.showMessage(this, this.getString(R.string.text_confirm_close), new ExitConfirmListener(this));
    }

    public void share(View v) {
        // Runtime permission checks apply from Android M on; older versions and granted cases
        // start sharing directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Code 3108 is matched in onRequestPermissionsResult, which starts ShareTask once the
            // grant arrives.
            this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3108);
        } else {
            new ShareTask().execute();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        this.getActionBar().hide();
        super.onCreate(savedInstanceState);
        // setupViews looks up views from this layout, so it has to run after setContentView, or
        // every findViewById returns null.
        this.setContentView(R.layout.drawing_activity);
        this.setupViews();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 3108 comes from share and leads to ShareTask on grant; code 3109 leads to SaveTask
        // on grant; any other code is ignored.
        if (requestCode != 3108) {
            if (requestCode == 3109) {
                // An empty result array, as when the request is cancelled, counts as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Dialogs.showConfirm(this, this.getString(R.string.text_save_need_to_grant_write_permission), new IdleDialogListener(this));
                } else {
                    new SaveTask().execute();
                }
            }
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new ShareTask().execute();
        } else {
            // A denied share request only shows a message, and nothing is saved or shared.
            Dialogs.showConfirm(this, this.getString(R.string.text_share_need_to_grant_write_permission), new NoopDialogListener(this));
        }

    }

    /**
     * Pages of the steps pager, one ImageView per drawable resource in drawingItem.pages.
     */
    public class StepsAdapter extends PagerAdapter {
        public int getCount() {
            // Reads drawingItem on each call, so the adapter requires setupViews to have found a
            // non-null drawing.
            return DrawingActivity.this.drawingItem.pages.length;
        }

        public Object instantiateItem(ViewGroup collection, int position) {
            ImageView imageView = new ImageView(DrawingActivity.this);
            imageView.setImageResource(DrawingActivity.this.drawingItem.pages[position]);
            // The pager expects instantiateItem to add the page to the container itself and return
            // a key for it; here the key is the view.
            collection.addView(imageView);
            return imageView;
        }

        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the view itself as the key.
            return view == object;
        }

        public void destroyItem(ViewGroup collection, int position, Object view) {
            // Removes the view that instantiateItem added, keeping the container in step with the
            // pager.
            collection.removeView((ImageView) view);
        }
    }


    /**
     * Shows a progress dialog before the work, then dismisses it when the result comes back on the
     * UI thread.
     */
    private class ShareTask extends AsyncTask<Void, Void, Boolean> {

        public void onPreExecute() {
            super.onPreExecute();
            DrawingActivity.this.showProgressDialog();
        }

        /**
         * Saves the drawing, builds a content URI for it from the FileProvider's configured roots,
         * then opens a share chooser. Nothing is shared when the save fails.
         */
        public Boolean doInBackground(Void... voids) {
            if (!DrawingActivity.this.saveDrawing()) {
                return false;
            }
            File imageFile = new File(DrawingActivity.this.savedPath);
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri sharedUri = FileProvider.getUriForFile(DrawingActivity.this, "vn.caltanex.mydrawing.fileprovider", imageFile);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, sharedUri);
            DrawingActivity.this.startActivity(Intent.createChooser(share, DrawingActivity.this.getString(R.string.text_share_photo)));
            return true;
        }

        public void onPostExecute(Boolean saved) {
            DrawingActivity.this.dismissProgressDialog();
            super.onPostExecute(saved);
            // Only a failed save is reported, since a successful share already opened the chooser.
            if (!saved) {
                Dialogs.showMessage(DrawingActivity.this, DrawingActivity.this.getString(R.string.text_save_failed), false);
            }
        }
    }

    /**
     * Paints, from bottom to top, white, the background image scaled to the view, the committed
     * stroke layer, and the stroke in progress.
     */
    public class DrawingView extends View {

        public int penColor;
        public int backgroundResId;
        public float lastX;
        public float lastY;
        /**
         * Holds only the stroke being drawn; it is reset on each touch down and after each commit
         * on touch up.
         */
        public Path path;
        public Paint bitmapPaint;
        public Paint strokePaint;
        /**
         * Off-screen bitmap of all committed strokes, drawn into through drawCanvas; both are
         * created in onSizeChanged, so touch and draw need a size first.
         */
        public Bitmap drawLayer;
        public Bitmap backgroundBitmap;
        public Canvas drawCanvas;

        /**
         * Color, background and width are read from app once here, so later changes there reach
         * this view only through the activity's listeners or a new view.
         */
        public DrawingView(Context context) {
            super(context);
            this.penColor = DrawingActivity.this.app.getBrushColor();
            this.backgroundResId = DrawingActivity.this.app.getBackgroundResId();
            this.path = new Path();
            this.bitmapPaint = new Paint();
            this.strokePaint = new Paint();
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setDither(true);
            this.strokePaint.setColor(this.penColor);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
            this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
            this.strokePaint.setStrokeWidth(DrawingActivity.this.app.getStrokeWidth());
        }

        /**
         * Skips points that moved less than 0.8 on both axes; otherwise curves with the last point
         * as control and the midpoint as end, so last (10,10) and new (20,14) give
         * quadTo(10,10,15,12).
         */
        public final void smoothTo(float x, float y) {
            float dx = Math.abs(x - this.lastX);
            float dy = Math.abs(y - this.lastY);
            if (dx >= 0.8F || dy >= 0.8F) {
                this.path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0F, (y + this.lastY) / 2.0F);
                this.lastX = x;
                this.lastY = y;
            }

        }

        /**
         * The background is rescaled on each draw, from the decoded resource to the current view
         * width and height.
         */
        public void onDraw(Canvas canvas) {
            canvas.drawColor(Color.WHITE);
            int viewWidth = this.getWidth();
            int viewHeight = this.getHeight();
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(this.backgroundBitmap, viewWidth, viewHeight, true);
            canvas.drawBitmap(resizedBitmap, 0.0F, 0.0F, this.bitmapPaint);
            // Strokes sit in their own layer above the background, so an eraser stroke that clears
            // pixels there shows the background beneath.
            canvas.drawBitmap(this.drawLayer, 0.0F, 0.0F, this.bitmapPaint);
            canvas.drawPath(this.path, this.strokePaint);
        }

        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            this.backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.drawLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.drawCanvas = new Canvas(this.drawLayer);
            // The background is decoded and copied as a mutable ARGB_8888 bitmap, replacing the
            // blank one created above; the stroke layer is recreated at the new size, which drops
            // earlier strokes.
            this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), this.backgroundResId).copy(Bitmap.Config.ARGB_8888, true);
        }

        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            // Actions other than down, up and move are consumed without drawing.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.path.reset();
                    this.path.moveTo(x, y);
                    this.lastX = x;
                    this.lastY = y;
                    // The down point is passed on offset by 0.8 on each axis, the threshold
                    // smoothTo tests, so the path can get a short segment even when the finger
                    // does not move.
                    this.smoothTo(x + 0.8F, y + 0.8F);
                    this.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // Ends the curve at the last accepted point and commits it to the stroke layer
                    // before the path is cleared.
                    this.path.lineTo(this.lastX, this.lastY);
                    this.drawCanvas.drawPath(this.path, this.strokePaint);
                    this.path.reset();
                    this.invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.smoothTo(x, y);
                    this.invalidate();
            }

            // Returning true for every event keeps the following move and up events coming to this
            // view.
            return true;
        }

        /**
         * Drawing mode paints normally; otherwise CLEAR turns covered pixels of the stroke layer
         * transparent, which acts as an eraser once a stroke is committed.
         */
        public void setDrawingMode(Boolean draw) {
            if (draw) {
                this.strokePaint.setXfermode(null);
            } else {
                this.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }

        }
    }

    /**
     * Saves in the background behind a progress dialog and reports either the saved path or a
     * failure.
     */
    public class SaveTask extends AsyncTask<Void, Void, Boolean> {

        public void onPreExecute() {
            super.onPreExecute();
            DrawingActivity.this.showProgressDialog();
        }

        public Boolean doInBackground(Void... params) {
            return DrawingActivity.this.saveDrawing();
        }

        public void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            DrawingActivity.this.dismissProgressDialog();
            // On success the message includes savedPath.
            Dialogs.showMessage(DrawingActivity.this, saved ? DrawingActivity.this.getString(R.string.text_save_successful) + ": " + DrawingActivity.this.savedPath : DrawingActivity.this.getString(R.string.text_save_failed), false);
        }
    }

    /**
     * A single ImageView reference with no behavior of its own.
     */
    public class ThumbnailHolder {
        public ImageView imageView;
    }
}

/*
 * Keeps app-wide drawing state, namely the chosen drawing, brush color, background resource and
 * stroke width, through plain getters and setters. Getters for unset values store a default on
 * first read and return it, so later reads see the same value. onCreate registers
 * AppLifecycleCallbacks for all activities of the process.
 */
package vn.caltanex.mydrawing;

import android.app.Application;
import android.graphics.Color;

import app.drawing.core.AppLifecycleCallbacks;
import app.drawing.core.model.DrawingItem;

public class MyDrawingApplication extends Application {
	public DrawingItem drawing;
	public int backgroundResId = 0;
	public float strokeWidth = 0;
	public int brushColor = 0;

	public int getBrushColor() {
		// Color.TRANSPARENT is also 0, so a stored transparent color is read back as black.
		if (0 == this.brushColor) {
			this.brushColor = Color.BLACK;
		}
		return this.brushColor;
	}

	public int getBackgroundResId() {
		if (0 == this.backgroundResId) {
			this.backgroundResId = R.drawable.p1;
		}
		return this.backgroundResId;
	}

	public DrawingItem getDrawing() {
		return this.drawing;
	}

	public float getStrokeWidth() {
		if (0 >= this.strokeWidth) {
			this.strokeWidth = 3.0F;
		}
		return this.strokeWidth;
	}

	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
	}

	public void setBrushColor(int brushColor) {
		this.brushColor = brushColor;
	}

	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public void setDrawing(DrawingItem drawing) {
		this.drawing = drawing;
	}
}

/*
 * Shows the drawings in a bare ListView that is the whole content view and hands taps to
 * DrawingItemClickListener. Back is replaced by an exit confirmation.
 */
package vn.caltanex.mydrawing.activities;

import common.ui.util.Dialogs;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import drawing.listeners.BaseDrawingActivity;
import drawing.listeners.DrawingItemClickListener;
import drawing.listeners.MainExitListener;
import app.drawing.core.model.DrawingItem;

import vn.caltanex.mydrawing.R;

/**
 * Start screen: lists the drawings; a tap opens the chosen one in {@link DrawingActivity}.
 */
public class MainActivity extends BaseDrawingActivity {

    /**
     * Order matters because list position i opens drawings[i]; each pages array holds one drawable
     * per step, so Cat has steps 0 to 2.
     */
    public final DrawingItem[] drawings = {
            new DrawingItem("Cat", new int[]{R.drawable.cat_step1, R.drawable.cat_step2, R.drawable.cat_step3}),
            new DrawingItem("House", new int[]{R.drawable.house_step1, R.drawable.house_step2, R.drawable.house_step3}),
            new DrawingItem("Red Car", new int[]{R.drawable.car_step1, R.drawable.car_step2})};

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // names runs parallel to drawings so that adapter positions match array indexes.
        String[] names = new String[this.drawings.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = this.drawings[i].name;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new DrawingItemClickListener(this));
        this.setContentView(list);
    }

    /**
     * super.onBackPressed is not called, so back alone does not close the screen.
     */
    public void onBackPressed() {
        Dialogs.showMessage(this, this.getString(R.string.text_confirm_exit), new MainExitListener(this));
    }
}

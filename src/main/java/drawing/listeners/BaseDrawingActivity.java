package drawing.listeners;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.startapp.android.publish.adsCommon.StartAppAd;

import vn.caltanex.mydrawing.MyDrawingApplication;
import vn.caltanex.mydrawing.R;

/**
 * Base activity with shared properties and helper methods: the application
 * instance, a progress dialog and the StartApp ad, which is notified of
 * "onPause()", "onResume()" and "onBackPressed()".
 */
public class BaseDrawingActivity extends android.app.Activity {
    
    public MyDrawingApplication app;
	public ProgressDialog progressDialog;
    public StartAppAd startAppAd;
    
    public BaseDrawingActivity() {
    	super();
    	// Created in the constructor, so the ad exists before onCreate and every lifecycle
    	// override can call it without a null check.
    	startAppAd = new StartAppAd(this);
    }
    
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    /**
     * Builds one non-cancelable dialog on first use and reuses it; a dialog already showing is
     * dismissed first, then shown again.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.text_processing));
            progressDialog.setCancelable(false);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }
    
    /**
     * Also notifies the ad when the user presses the Back button
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
        // getApplication() must return a MyDrawingApplication, or this cast throws
        // ClassCastException.
        app = (MyDrawingApplication) getApplication();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here keeps a showing dialog from staying up once the activity is stopped.
        dismissProgressDialog();
    }
}

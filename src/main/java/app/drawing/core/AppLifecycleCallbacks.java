/*
 * Keeps the Application it was built with in a final field and answers each of the seven activity
 * lifecycle events with an empty body. None of the callbacks reads that field, so adding behaviour
 * means filling in the matching callback.
 */
package app.drawing.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks the application registers for itself; they take no action.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final Application application;

    public AppLifecycleCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}

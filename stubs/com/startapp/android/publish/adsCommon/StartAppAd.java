// Stand-in for the StartApp ad SDK's StartAppAd, an ad service that is not rebuilt here: it shows
// no ad and only takes the calls the app makes.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    /**
     * Discards the context, whereas the real StartAppAd keeps it for loading ads.
     */
    public StartAppAd(Context context) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onBackPressed() {
    }
}

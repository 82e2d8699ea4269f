/*
 * Application subclass that builds one Google Analytics tracker on first request, from the
 * R.xml.analytics config with advertising-ID collection on, and returns that same tracker
 * afterwards.
 */
package com.utils.dekr.utils;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.utils.dekr.R;

public class DekrLiteApplication extends Application {

    private Tracker mTracker;


    /**
     * Synchronized so two threads asking at once cannot each create a tracker.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.analytics);
            mTracker.enableAdvertisingIdCollection(true);
        }
        return mTracker;
    }

}

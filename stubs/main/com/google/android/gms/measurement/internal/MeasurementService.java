// Stand-in for the Google Play services measurement service behind Firebase Analytics (not served
// here): one per process. No analytics server is reachable, so logged events and user properties
// are written to the log.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class MeasurementService {
    private static final String TAG = "Measurement";
    private static MeasurementService instance;

    public final FirebaseAnalytics firebaseAnalytics;
    private final Events events = new Events();

    private MeasurementService() {
        firebaseAnalytics = new FirebaseAnalytics(this);
    }

    public static synchronized MeasurementService getInstance(Context context) {
        if (instance == null) {
            instance = new MeasurementService();
        }
        return instance;
    }

    public Events getEvents() {
        return events;
    }

    /** Where logged events and user properties go. */
    public static final class Events {

        public void logEvent(String name, Bundle params) {
            Log.i(TAG, "event " + name + " " + params);
        }

        public void setUserProperty(String name, String value) {
            Log.i(TAG, "user property " + name + "=" + value);
        }
    }
}

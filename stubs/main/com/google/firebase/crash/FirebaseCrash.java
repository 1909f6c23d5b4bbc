// Stand-in for Firebase Crash Reporting (not served here): no report server is reachable, so a
// reported throwable is written to the log instead.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    private static final String TAG = "FirebaseCrash";

    public static void report(Throwable throwable) {
        Log.e(TAG, "reported", throwable);
    }
}

// Stand-in for the Google Play services measurement service behind Firebase Analytics (not served
// here): one per process. No analytics server is reachable, so logged events and user properties
// are kept in memory (and can be read back, e.g. by tests).
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeasurementService {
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

    /** One logged event: its name and a copy of its parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** The record of logged events and user properties. */
    public static final class Events {
        private final List<Event> logged = new ArrayList<>();
        private final Map<String, String> userProperties = new HashMap<>();

        public synchronized void logEvent(String name, Bundle params) {
            logged.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
        }

        public synchronized void setUserProperty(String name, String value) {
            userProperties.put(name, value);
        }

        public synchronized List<Event> getLoggedEvents() {
            return Collections.unmodifiableList(new ArrayList<>(logged));
        }

        public synchronized String getUserProperty(String name) {
            return userProperties.get(name);
        }
    }
}

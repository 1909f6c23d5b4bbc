package com.tools.screenshot;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.preferences.PreferenceHelper;

/** Static state that outlives a test inside one Robolectric sandbox. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Drops the singletons kept in static fields, so the next test in this sandbox builds them
     * again against its own application context.
     */
    public static void reset() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(EventLogger.class, "sInstance", null);
        EventBus.clearCaches();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // A ButterKnife click turns clicks off until a posted runnable runs; a test may end before it.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}

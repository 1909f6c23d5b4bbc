// Test stand-in at the Flurry analytics boundary: it records which context started an analytics
// session, then lets the SDK start as usual. The SDK keeps its started state for the whole test JVM,
// so a test can't see from the SDK itself whether one application started it.
package com.flurry.android;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(value = FlurryAgent.Builder.class, isInAndroidSdk = false)
public class ShadowFlurryAgentBuilder {
    private static final List<Context> started = new ArrayList<>();

    @RealObject
    private FlurryAgent.Builder realBuilder;

    @Implementation
    protected void build(Context context, String apiKey) {
        started.add(context);
        reflector(BuilderReflector.class, realBuilder).build(context, apiKey);
    }

    /** True when analytics were started with this context. */
    public static boolean wasStartedBy(Context context) {
        return started.contains(context);
    }

    @Resetter
    public static void reset() {
        started.clear();
    }

    @ForType(FlurryAgent.Builder.class)
    interface BuilderReflector {
        @Direct
        void build(Context context, String apiKey);
    }
}

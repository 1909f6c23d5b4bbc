// Test stand-in at the Facebook Audience Network boundary: it records the placement of every native
// ad request, then lets the (main build's) ad load as usual, which answers "no fill".
package com.facebook.ads;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(value = NativeAd.class, isInAndroidSdk = false)
public class ShadowNativeAd {
    private static final List<String> requests = new ArrayList<>();

    @RealObject
    private NativeAd realAd;

    @Implementation
    protected void loadAd() {
        requests.add((String) ReflectionHelpers.getField(realAd, "placementId"));
        reflector(NativeAdReflector.class, realAd).loadAd();
    }

    /** The placements of the native ads requested so far, in order. */
    public static List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    @Resetter
    public static void reset() {
        requests.clear();
    }

    @ForType(NativeAd.class)
    interface NativeAdReflector {
        @Direct
        void loadAd();
    }
}

/*
 * Dagger factory that, on each get, asks the ad factory for a primary placement ad using the
 * context and pro flag from its two providers. Each call therefore yields a new ad wrapper, or
 * null when the pro flag is true. The static create method is how wiring code obtains it, and the
 * constructor's assertions check arguments only when assertions are enabled.
 */
package com.tools.screenshot.ads.facebook;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FacebookPrimaryAdProvider implements Factory<FacebookNativeAd> {
    private final FacebookAdFactory factory;

    private final Provider<Context> contextProvider;

    private final Provider<Boolean> proProvider;

    public FacebookPrimaryAdProvider(FacebookAdFactory factory, Provider<Context> contextProvider, Provider<Boolean> proProvider) {
        assert factory != null;
        this.factory = factory;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert proProvider != null;
        this.proProvider = proProvider;
    }

    public FacebookNativeAd get() {
        return factory.createPrimaryAd(contextProvider.get(), proProvider.get());
    }

    public static Factory<FacebookNativeAd> create(FacebookAdFactory factory, Provider<Context> contextProvider, Provider<Boolean> proProvider) {
        return new FacebookPrimaryAdProvider(factory, contextProvider, proProvider);
    }
}

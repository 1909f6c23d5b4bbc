/*
 * Dagger factory for the tertiary placement. On every get it passes the provided context and pro
 * flag to the ad factory, which returns a new ad wrapper, or null for pro users. Use create to
 * obtain an instance; the constructor's null assertions take effect only when assertions are
 * enabled.
 */
package com.tools.screenshot.ads.facebook;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FacebookTertiaryAdProvider implements Factory<FacebookNativeAd> {
    private final FacebookAdFactory factory;

    private final Provider<Context> contextProvider;

    private final Provider<Boolean> proProvider;

    public FacebookTertiaryAdProvider(FacebookAdFactory factory, Provider<Context> contextProvider, Provider<Boolean> proProvider) {
        assert factory != null;
        this.factory = factory;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert proProvider != null;
        this.proProvider = proProvider;
    }

    public FacebookNativeAd get() {
        return factory.createTertiaryAd(contextProvider.get(), proProvider.get());
    }

    public static Factory<FacebookNativeAd> create(FacebookAdFactory factory, Provider<Context> contextProvider, Provider<Boolean> proProvider) {
        return new FacebookTertiaryAdProvider(factory, contextProvider, proProvider);
    }
}

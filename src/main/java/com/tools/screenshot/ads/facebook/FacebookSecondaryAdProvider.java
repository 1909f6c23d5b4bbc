package com.tools.screenshot.ads.facebook;

import android.content.Context;

/**
 * Builds a fresh secondary ad on every get(), reading the context and paid status at that moment
 * rather than at construction.
 */
public final class FacebookSecondaryAdProvider implements a.a.a_2 {
    private final FacebookAdFactory factory;

    private final b.a.a_2<Context> contextProvider;

    private final b.a.a_2<Boolean> proProvider;

    public FacebookSecondaryAdProvider(FacebookAdFactory factory, b.a.a_2<Context> contextProvider, b.a.a_2<Boolean> proProvider) {
        assert factory != null;
        this.factory = factory;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert proProvider != null;
        this.proProvider = proProvider;
    }

    public FacebookNativeAd get() {
        // Returns null when the paid-status provider reports true.
        return factory.createSecondaryAd(contextProvider.b(), proProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }

    /**
     * Static entry point used by wiring code in place of the constructor.
     */
    public static a.a.a_2<FacebookNativeAd> create(FacebookAdFactory factory, b.a.a_2<Context> contextProvider, b.a.a_2<Boolean> proProvider) {
        return new FacebookSecondaryAdProvider(factory, contextProvider, proProvider);
    }
}

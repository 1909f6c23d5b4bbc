package com.tools.screenshot.ads.admob;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a fresh banner on every get(), reading the context and paid status at that moment.
 */
public final class BannerViewFactory implements Factory<SmartBannerView> {
    private final AdmobAdFactory factory;

    private final Provider<Context> contextProvider;

    private final Provider<Boolean> proProvider;

    public BannerViewFactory(AdmobAdFactory factory, Provider<Context> contextProvider, Provider<Boolean> proProvider) {
        assert factory != null;
        this.factory = factory;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert proProvider != null;
        this.proProvider = proProvider;
    }

    @Override
    public SmartBannerView get() {
        return factory.createBanner(contextProvider.get(), proProvider.get());
    }

    public static Factory<SmartBannerView> create(AdmobAdFactory factory, Provider<Context> contextProvider, Provider<Boolean> proProvider) {
        return new BannerViewFactory(factory, contextProvider, proProvider);
    }
}

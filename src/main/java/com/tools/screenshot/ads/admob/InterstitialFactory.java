package com.tools.screenshot.ads.admob;

import android.content.Context;

import com.tools.screenshot.injection.ServiceToggle;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a fresh interstitial on every get(), reading its dependencies at that moment.
 */
public final class InterstitialFactory implements Factory<InterstitialAd2> {
    private final AdmobAdFactory factory;

    private final Provider<Context> contextProvider;

    private final Provider<DeviceRootedPreference> rootedProvider;

    private final Provider<ServiceToggle> toggleProvider;

    private final Provider<Boolean> proProvider;

    public InterstitialFactory(AdmobAdFactory factory, Provider<Context> contextProvider,
                               Provider<DeviceRootedPreference> rootedProvider,
                               Provider<ServiceToggle> toggleProvider, Provider<Boolean> proProvider) {
        assert factory != null;
        this.factory = factory;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert rootedProvider != null;
        this.rootedProvider = rootedProvider;
        assert toggleProvider != null;
        this.toggleProvider = toggleProvider;
        assert proProvider != null;
        this.proProvider = proProvider;
    }

    @Override
    public InterstitialAd2 get() {
        return factory.createInterstitial(contextProvider.get(), rootedProvider.get(),
                toggleProvider.get(), proProvider.get());
    }

    public static Factory<InterstitialAd2> create(AdmobAdFactory factory, Provider<Context> contextProvider,
                                                  Provider<DeviceRootedPreference> rootedProvider,
                                                  Provider<ServiceToggle> toggleProvider, Provider<Boolean> proProvider) {
        return new InterstitialFactory(factory, contextProvider, rootedProvider, toggleProvider, proProvider);
    }
}

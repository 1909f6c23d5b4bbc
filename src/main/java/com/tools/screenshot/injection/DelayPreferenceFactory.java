/*
 * Dagger factory for DelayPreference: every get() takes the current context from the provider and
 * has SettingsModule.provideDelayPreference() build a new preference from it. A null result is
 * turned into a NullPointerException with the message below.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.DelayPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DelayPreferenceFactory implements Factory<DelayPreference> {
    private final SettingsModule module;

    private final Provider<Context> contextProvider;

    public DelayPreferenceFactory(SettingsModule module, Provider<Context> contextProvider) {
        // Checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<DelayPreference> create(
            SettingsModule module, Provider<Context> contextProvider) {
        return new DelayPreferenceFactory(module, contextProvider);
    }

    public DelayPreference get() {
        return Preconditions.checkNotNull(module.provideDelayPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory for AutoStartPreference: each get() reads the context from its provider and calls
 * SettingsModule.provideAutoStartPreference(), which builds a new preference, so no two calls
 * share an instance. A null result becomes a NullPointerException carrying the message below.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.AutoStartPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoStartPreferenceFactory implements Factory<AutoStartPreference> {
    private final SettingsModule module;

    private final Provider<Context> contextProvider;

    public AutoStartPreferenceFactory(SettingsModule module, Provider<Context> contextProvider) {
        // These checks run only with Java assertions enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<AutoStartPreference> create(
            SettingsModule module, Provider<Context> contextProvider) {
        return new AutoStartPreferenceFactory(module, contextProvider);
    }

    public AutoStartPreference get() {
        return Preconditions.checkNotNull(module.provideAutoStartPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

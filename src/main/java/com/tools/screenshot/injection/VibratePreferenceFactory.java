/*
 * Dagger factory for VibratePreference: each get() takes the context from the provider and calls
 * WidgetModule.provideVibratePreference(), which builds a new preference every time. A null result
 * raises a NullPointerException with the message below.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.VibratePreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VibratePreferenceFactory implements Factory<VibratePreference> {
    private final WidgetModule module;

    private final Provider<Context> contextProvider;

    public VibratePreferenceFactory(WidgetModule module, Provider<Context> contextProvider) {
        // Checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<VibratePreference> create(
            WidgetModule module, Provider<Context> contextProvider) {
        return new VibratePreferenceFactory(module, contextProvider);
    }

    public VibratePreference get() {
        return Preconditions.checkNotNull(module.provideVibratePreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

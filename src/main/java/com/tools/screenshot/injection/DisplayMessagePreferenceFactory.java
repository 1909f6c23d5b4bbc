/*
 * Dagger factory for DisplayMessagePreference: each get() fetches the context from its provider
 * and calls WidgetModule.provideDisplayMessagePreference(), which returns a new preference every
 * time. A null from the module raises a NullPointerException with the message below.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.DisplayMessagePreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DisplayMessagePreferenceFactory implements Factory<DisplayMessagePreference> {
    private final WidgetModule module;

    private final Provider<Context> contextProvider;

    public DisplayMessagePreferenceFactory(WidgetModule module, Provider<Context> contextProvider) {
        // These asserts run only with Java assertions enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<DisplayMessagePreference> create(
            WidgetModule module, Provider<Context> contextProvider) {
        return new DisplayMessagePreferenceFactory(module, contextProvider);
    }

    public DisplayMessagePreference get() {
        return Preconditions.checkNotNull(module.provideDisplayMessagePreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

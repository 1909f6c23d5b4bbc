/*
 * Dagger factory for PlaySoundPreference: each get() reads the context from the provider and calls
 * WidgetModule.providePlaySoundPreference(), producing a new preference per call. If the module
 * returns null, a NullPointerException with the message below is thrown.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.PlaySoundPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaySoundPreferenceFactory implements Factory<PlaySoundPreference> {
    private final WidgetModule module;

    private final Provider<Context> contextProvider;

    public PlaySoundPreferenceFactory(WidgetModule module, Provider<Context> contextProvider) {
        // Active only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<PlaySoundPreference> create(
            WidgetModule module, Provider<Context> contextProvider) {
        return new PlaySoundPreferenceFactory(module, contextProvider);
    }

    public PlaySoundPreference get() {
        return Preconditions.checkNotNull(module.providePlaySoundPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory for OpenAfterCapturePreference: each get() asks the provider for the context and
 * passes it to WidgetModule.provideOpenAfterCapturePreference(), which creates a new preference
 * per call. A null result raises a NullPointerException with the message below.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.OpenAfterCapturePreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OpenAfterCapturePreferenceFactory implements Factory<OpenAfterCapturePreference> {
    private final WidgetModule module;

    private final Provider<Context> contextProvider;

    public OpenAfterCapturePreferenceFactory(WidgetModule module, Provider<Context> contextProvider) {
        // Evaluated only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<OpenAfterCapturePreference> create(
            WidgetModule module, Provider<Context> contextProvider) {
        return new OpenAfterCapturePreferenceFactory(module, contextProvider);
    }

    public OpenAfterCapturePreference get() {
        return Preconditions.checkNotNull(module.provideOpenAfterCapturePreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

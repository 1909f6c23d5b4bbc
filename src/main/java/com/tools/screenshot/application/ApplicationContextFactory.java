/*
 * Dagger factory that returns the module's stored context on each get. It throws through
 * Preconditions.checkNotNull if the module holds null, because this binding is not marked
 * nullable.
 */
package com.tools.screenshot.application;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationContextFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    public Context get() {
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ApplicationModule module) {
        return new ApplicationContextFactory(module);
    }
}

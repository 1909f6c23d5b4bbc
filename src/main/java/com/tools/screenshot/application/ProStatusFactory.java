/*
 * Dagger factory that answers the pro status by passing the current context from its provider to
 * the module's paid-user check on every get. Boolean.valueOf never yields null, so the
 * checkNotNull call always passes.
 */
package com.tools.screenshot.application;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProStatusFactory implements Factory<Boolean> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ProStatusFactory(ApplicationModule module, Provider<Context> contextProvider ) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public Boolean get() {
        return Preconditions.checkNotNull(Boolean.valueOf(module.isPaidUser(contextProvider.get())), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(ApplicationModule module,  Provider<Context> contextProvider ) {
        return new ProStatusFactory(module, contextProvider);
    }
}

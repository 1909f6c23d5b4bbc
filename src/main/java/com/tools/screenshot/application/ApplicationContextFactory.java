package com.tools.screenshot.application;

import android.content.Context;

/**
 * Provides the module's context, failing with the given message if it is null.
 */
public final class ApplicationContextFactory implements a.a.a_2 {
    private final ApplicationModule module;

    public ApplicationContextFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    public Context get() {
        // A null context from the module fails here instead of reaching callers.
        return a.a.b_2.a(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }

    public static a.a.a_2<Context> create(ApplicationModule module) {
        return new ApplicationContextFactory(module);
    }
}

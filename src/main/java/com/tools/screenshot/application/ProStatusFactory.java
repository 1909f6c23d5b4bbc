package com.tools.screenshot.application;

import android.content.Context;

/**
 * Provides paid status, computed afresh on each get() from the current context.
 */
public final class ProStatusFactory implements a.a.a_2 {
    private final ApplicationModule module;

    private final b.a.a_2<Context> contextProvider;

    public ProStatusFactory(ApplicationModule module, b.a.a_2<Context> contextProvider ) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public Boolean get() {
        // Boxing never yields null, so the check here always passes.
        return a.a.b_2.a(Boolean.valueOf(module.isPaidUser(contextProvider.b())), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }

    public static a.a.a_2<Boolean> create(ApplicationModule module,  b.a.a_2<Context> contextProvider ) {
        return new ProStatusFactory(module, contextProvider);
    }
}

/*
 * Component built from a builder's module. initialize wires a context factory first and then a pro
 * status factory that depends on it, so the order of those two assignments matters. Each getter
 * asks its factory directly, so isPro computes the paid status again on every call.
 */
package com.tools.screenshot.application;

import android.content.Context;
import javax.inject.Provider;

public final class DaggerAppComponent implements ApplicationComponent {
    private Provider<Context> contextProvider;

    private Provider<Boolean> proStatusProvider;

    DaggerAppComponent(DaggerAppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static DaggerAppComponentBuilder builder() {
        return new DaggerAppComponentBuilder();
    }

    private void initialize(final DaggerAppComponentBuilder builder) {
        this.contextProvider = ApplicationContextFactory.create(builder.module);
        this.proStatusProvider = ProStatusFactory.create(builder.module, this.contextProvider);
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public boolean isPro() {
        return proStatusProvider.get();
    }
}

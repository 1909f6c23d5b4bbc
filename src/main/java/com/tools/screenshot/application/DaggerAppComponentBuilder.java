package com.tools.screenshot.application;

/**
 * Collects the module; build() refuses to run without it.
 */
public final class DaggerAppComponentBuilder {
    ApplicationModule module;

    DaggerAppComponentBuilder() {
    }

    public DaggerAppComponentBuilder module(ApplicationModule module) {
        // Passes the module through the null check in a.a.b_2.a before storing it.
        this.module = a.a.b_2.a(module);
        return this;
    }

    public AppComponent build() {
        // Guards against calling build() before module() was ever called.
        if (module == null) {
            throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
        }
        return new DaggerAppComponent(this);
    }
}

/*
 * Collects the one required module: module rejects null through Preconditions, and build throws
 * IllegalStateException if no module was ever set, before it creates the component.
 */
package com.tools.screenshot.application;

import dagger.internal.Preconditions;

public final class DaggerAppComponentBuilder {
    ApplicationModule module;

    DaggerAppComponentBuilder() {
    }

    public DaggerAppComponentBuilder module(ApplicationModule module) {
        // Passes the module through the null check in Preconditions.checkNotNull before storing it.
        this.module = Preconditions.checkNotNull(module);
        return this;
    }

    public ApplicationComponent build() {
        if (module == null) {
            throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
        }
        return new DaggerAppComponent(this);
    }
}

package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.AutoStartPreference;

/**
 * Provider that builds an AutoStartPreference through the settings module.
 */
public final class SettingsAProvider implements a.a.a_2 {
    private final SettingsModule module;

    private final b.a.a_2<Context> contextProvider;

    /**
     * Both arguments are needed; null checks run only with assertions enabled.
     */
    public SettingsAProvider(SettingsModule module, b.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.a_2<AutoStartPreference> create(
            SettingsModule module, b.a.a_2<Context> contextProvider) {
        return new SettingsAProvider(module, contextProvider);
    }

    /**
     * Makes a new preference each call; a null from the module is rejected.
     */
    public AutoStartPreference get() {
        return a.a.b_2.a(module.provideSettingsA(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}

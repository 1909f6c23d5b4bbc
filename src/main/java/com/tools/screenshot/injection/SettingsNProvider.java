package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.DelayPreference;

/**
 * Provider that builds a DelayPreference through the settings module.
 */
public final class SettingsNProvider implements a.a.a_2 {
    private final SettingsModule module;

    private final b.a.a_2<Context> contextProvider;

    /**
     * Both arguments are needed; null checks run only with assertions enabled.
     */
    public SettingsNProvider(SettingsModule module, b.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.a_2<DelayPreference> create(
            SettingsModule module, b.a.a_2<Context> contextProvider) {
        return new SettingsNProvider(module, contextProvider);
    }

    /**
     * Makes a new preference each call; a null from the module is rejected.
     */
    public DelayPreference get() {
        return a.a.b_2.a(module.provideSettingsN(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}

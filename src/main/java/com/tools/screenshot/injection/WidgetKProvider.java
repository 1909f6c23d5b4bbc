package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.PlaySoundPreference;

/**
 * Provider that builds a PlaySoundPreference through the widget module.
 */
public final class WidgetKProvider implements a.a.a_2 {
    private final WidgetModule module;

    private final b.a.a_2<Context> contextProvider;

    /**
     * Both arguments are needed; null checks run only with assertions enabled.
     */
    public WidgetKProvider(WidgetModule module, b.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.a_2<PlaySoundPreference> create(
            WidgetModule module, b.a.a_2<Context> contextProvider) {
        return new WidgetKProvider(module, contextProvider);
    }

    /**
     * Makes a new preference each call; a null from the module is rejected.
     */
    public PlaySoundPreference get() {
        return a.a.b_2.a(module.provideWidgetK(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}

package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.DisplayMessagePreference;

/**
 * Provider that builds a DisplayMessagePreference through the widget module.
 */
public final class WidgetDProvider implements a.a.a_2 {
    private final WidgetModule module;

    private final b.a.a_2<Context> contextProvider;

    public WidgetDProvider(WidgetModule module, b.a.a_2<Context> contextProvider) {
        // Null checks run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.a_2<DisplayMessagePreference> create(
            WidgetModule module, b.a.a_2<Context> contextProvider) {
        return new WidgetDProvider(module, contextProvider);
    }

    /**
     * Makes a new preference each call; a null from the module is rejected with the message shown.
     */
    public DisplayMessagePreference get() {
        return a.a.b_2.a(module.provideWidgetD(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}

package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.OpenAfterCapturePreference;

/**
 * Provider that builds an OpenAfterCapturePreference through the widget module.
 */
public final class WidgetIProvider implements a.a.a_2 {
    private final WidgetModule module;

    private final b.a.a_2<Context> contextProvider;

    /**
     * Both arguments are needed; null checks run only with assertions enabled.
     */
    public WidgetIProvider(WidgetModule module, b.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.a_2<OpenAfterCapturePreference> create(
            WidgetModule module, b.a.a_2<Context> contextProvider) {
        return new WidgetIProvider(module, contextProvider);
    }

    /**
     * Makes a new preference each call; a null from the module is rejected.
     */
    public OpenAfterCapturePreference get() {
        return a.a.b_2.a(module.provideWidgetI(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}

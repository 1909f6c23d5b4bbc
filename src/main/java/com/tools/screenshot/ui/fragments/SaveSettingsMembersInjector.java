package com.tools.screenshot.ui.fragments;

import com.tools.screenshot.ui.settings.ImageFormatPreference;

/**
 * Sets the image format preference on a fragment from the given provider.
 */
public final class SaveSettingsMembersInjector implements a.a_2<SaveSettingsFragment> {
    private final b.a.a_2<ImageFormatPreference> provider;

    public SaveSettingsMembersInjector(b.a.a_2<ImageFormatPreference> provider) {
        // Only checked when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void a(SaveSettingsFragment instance) {
        // A null fragment is rejected with an exception instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.imageFormatPresenter = this.provider.b();
        }
    }

    public static a.a_2<SaveSettingsFragment> create(b.a.a_2<ImageFormatPreference> provider) {
        return new SaveSettingsMembersInjector(provider);
    }
}

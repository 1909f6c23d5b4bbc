/*
 * Dagger members injector that fills a SaveSettingsFragment's imageFormatPresenter field from a
 * Provider of ImageFormatPreference. The constructor and create just store the provider, and each
 * injectMembers call writes the result of one provider get call into the given fragment.
 */
package com.tools.screenshot.ui.fragments;

import com.tools.screenshot.ui.settings.ImageFormatPreference;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SaveSettingsMembersInjector implements MembersInjector<SaveSettingsFragment> {
    private final Provider<ImageFormatPreference> provider;

    public SaveSettingsMembersInjector(Provider<ImageFormatPreference> provider) {
        // Only enforced when Java assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(SaveSettingsFragment instance) {
        // Rejects a null fragment with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.imageFormatPresenter = this.provider.get();
        }
    }

    public static MembersInjector<SaveSettingsFragment> create(Provider<ImageFormatPreference> provider) {
        return new SaveSettingsMembersInjector(provider);
    }
}

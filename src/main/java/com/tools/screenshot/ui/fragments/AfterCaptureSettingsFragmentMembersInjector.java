/*
 * Fills the four after-capture preference fields of an AfterCaptureSettingsFragment from injected
 * providers. The static create method and the constructor take the providers in the same order:
 * vibrate, play sound, display message, open after capture. injectMembers later pulls one value
 * from each provider and writes it into the fragment.
 */
package com.tools.screenshot.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.tools.screenshot.ui.settings.DisplayMessagePreference;
import com.tools.screenshot.ui.settings.OpenAfterCapturePreference;
import com.tools.screenshot.ui.settings.PlaySoundPreference;
import com.tools.screenshot.ui.settings.VibratePreference;

public final class AfterCaptureSettingsFragmentMembersInjector implements MembersInjector<AfterCaptureSettingsFragment> {
    private final Provider<DisplayMessagePreference> displayMessageSettingProvider;
    private final Provider<OpenAfterCapturePreference> openAfterCaptureSettingProvider;
    private final Provider<PlaySoundPreference> playSoundSettingProvider;
    private final Provider<VibratePreference> vibrateSettingProvider;

    public AfterCaptureSettingsFragmentMembersInjector(Provider<VibratePreference> vibrateSettingProvider, Provider<PlaySoundPreference> playSoundSettingProvider, Provider<DisplayMessagePreference> displayMessageSettingProvider, Provider<OpenAfterCapturePreference> openAfterCaptureSettingProvider) {
        // These assert checks run only when Java assertions are enabled. Otherwise a null provider
        // is stored and only fails later, inside injectMembers.
        assert vibrateSettingProvider != null;
        this.vibrateSettingProvider = vibrateSettingProvider;
        assert playSoundSettingProvider != null;
        this.playSoundSettingProvider = playSoundSettingProvider;
        assert displayMessageSettingProvider != null;
        this.displayMessageSettingProvider = displayMessageSettingProvider;
        assert openAfterCaptureSettingProvider != null;
        this.openAfterCaptureSettingProvider = openAfterCaptureSettingProvider;
    }

    @Override
    public void injectMembers(AfterCaptureSettingsFragment instance) {
        // A null fragment gets a NullPointerException with a message instead of failing on the
        // first field write.
        if (instance != null) {
            // Each field receives whatever its provider returns at this call, so injecting the
            // same fragment twice may replace the earlier preference objects.
            instance.vibrateSetting = this.vibrateSettingProvider.get();
            instance.playSoundSetting = this.playSoundSettingProvider.get();
            instance.displayMessageSetting = this.displayMessageSettingProvider.get();
            instance.openAfterCaptureSetting = this.openAfterCaptureSettingProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Behaves the same as the constructor, takes the same argument order, and returns the result
     * as the MembersInjector interface.
     */
    public static MembersInjector<AfterCaptureSettingsFragment> create(Provider<VibratePreference> vibrateSettingProvider, Provider<PlaySoundPreference> playSoundSettingProvider, Provider<DisplayMessagePreference> displayMessageSettingProvider, Provider<OpenAfterCapturePreference> openAfterCaptureSettingProvider) {
        return new AfterCaptureSettingsFragmentMembersInjector(vibrateSettingProvider, playSoundSettingProvider, displayMessageSettingProvider, openAfterCaptureSettingProvider);
    }
}

/*
 * Sets the delay and auto-start preference fields of a BeforeCaptureSettingsFragment from two
 * providers; both the constructor and create take the delay provider first.
 */
package com.tools.screenshot.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.tools.screenshot.ui.settings.AutoStartPreference;
import com.tools.screenshot.ui.settings.DelayPreference;

public final class BeforeCaptureSettingsFragmentMembersInjector implements MembersInjector<BeforeCaptureSettingsFragment> {
    private final Provider<AutoStartPreference> autoStartSettingProvider;
    private final Provider<DelayPreference> screenshotDelaySettingProvider;

    public BeforeCaptureSettingsFragmentMembersInjector(Provider<DelayPreference> screenshotDelaySettingProvider, Provider<AutoStartPreference> autoStartSettingProvider) {
        // These asserts only fire with Java assertions enabled, so a null provider may otherwise
        // surface later as a NullPointerException in injectMembers.
        assert screenshotDelaySettingProvider != null;
        this.screenshotDelaySettingProvider = screenshotDelaySettingProvider;
        assert autoStartSettingProvider != null;
        this.autoStartSettingProvider = autoStartSettingProvider;
    }

    @Override
    public void injectMembers(BeforeCaptureSettingsFragment instance) {
        // A null fragment is rejected with a NullPointerException; otherwise each field gets the
        // value its provider returns at this call.
        if (instance != null) {
            instance.screenshotDelaySetting = this.screenshotDelaySettingProvider.get();
            instance.autoStartSetting = this.autoStartSettingProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Static factory that forwards its arguments to the constructor unchanged.
     */
    public static MembersInjector<BeforeCaptureSettingsFragment> create(Provider<DelayPreference> screenshotDelaySettingProvider, Provider<AutoStartPreference> autoStartSettingProvider) {
        return new BeforeCaptureSettingsFragmentMembersInjector(screenshotDelaySettingProvider, autoStartSettingProvider);
    }
}

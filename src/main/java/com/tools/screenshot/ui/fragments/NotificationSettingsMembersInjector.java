/*
 * Dagger members injector that fills a NotificationSettingsFragment's
 * notificationPriorityPresenter field from a Provider. The constructor and the static create
 * factory both just keep the provider, and injectMembers calls its get method once for every
 * fragment passed in.
 */
package com.tools.screenshot.ui.fragments;

import com.tools.screenshot.ui.settings.NotificationPriorityPreference;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationSettingsMembersInjector implements MembersInjector<NotificationSettingsFragment> {
    private final Provider<NotificationPriorityPreference> provider;

    public NotificationSettingsMembersInjector(Provider<NotificationPriorityPreference> provider) {
        // This assert is checked only when Java assertions are enabled; otherwise a null provider
        // is accepted and the failure comes at injection time.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(NotificationSettingsFragment instance) {
        if (instance == null) {
            // A null fragment fails at once with a NullPointerException instead of at the field
            // write.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.notificationPriorityPresenter = this.provider.get();
        }
    }

    public static MembersInjector<NotificationSettingsFragment> create(Provider<NotificationPriorityPreference> provider) {
        return new NotificationSettingsMembersInjector(provider);
    }
}

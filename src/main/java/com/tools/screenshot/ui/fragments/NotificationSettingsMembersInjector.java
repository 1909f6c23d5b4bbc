package com.tools.screenshot.ui.fragments;

import com.tools.screenshot.ui.settings.NotificationPriorityPreference;

/**
 * Sets the notification priority preference on a fragment from the given provider.
 */
public final class NotificationSettingsMembersInjector implements a.a_2<NotificationSettingsFragment> {
    private final b.a.a_2<NotificationPriorityPreference> provider;

    public NotificationSettingsMembersInjector(b.a.a_2<NotificationPriorityPreference> provider) {
        // Only checked when assertions are enabled; otherwise a null provider fails at inject
        // time.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void a(NotificationSettingsFragment instance) {
        // A null fragment is rejected with an exception instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks the provider again for the value it gives.
            instance.notificationPriorityPresenter = this.provider.b();
        }
    }

    public static a.a_2<NotificationSettingsFragment> create(b.a.a_2<NotificationPriorityPreference> provider) {
        return new NotificationSettingsMembersInjector(provider);
    }
}

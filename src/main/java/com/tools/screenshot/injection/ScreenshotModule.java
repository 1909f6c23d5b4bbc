/*
 * Supplies NotificationPriorityPreference objects for injection; each call builds a new one bound
 * to the given Context.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.NotificationPriorityPreference;

public class ScreenshotModule {

    public ScreenshotModule() {
    }

    NotificationPriorityPreference provideNotificationPriorityPreference(Context context) {
        return new NotificationPriorityPreference(context);
    }
}

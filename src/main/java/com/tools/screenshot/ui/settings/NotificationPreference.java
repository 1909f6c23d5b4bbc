/*
 * Notification trigger setting, on by default, and isAnyTriggerEnabled counts it only while the
 * device is marked rooted.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;

public class NotificationPreference extends TriggerPreference {
    public NotificationPreference(Context context) {
        super(context);
    }

    @Override
    protected String getPreferenceKey() {
        return "PREF_NOTIFICATION";
    }

    @Override
    public String getDefaultValue() {
        return String.valueOf(true);
    }
}

/*
 * Supplies four trigger settings to the graph. Each method constructs a new preference bound to
 * the given Context on every call, so any sharing is left to the caller.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ButtonsComboPreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.OverlayButtonPreference;
import com.tools.screenshot.ui.settings.ShakePreference;

public class ServicesModule {

    public ServicesModule() {
    }

    /**
     * These methods are public, unlike the provide methods in UiModule and ScreenshotModule, so
     * code outside this package can call them.
     */
    public OverlayButtonPreference provideOverlayButtonPreference(Context context) {
        return new OverlayButtonPreference(context);
    }

    public ShakePreference provideShakePreference(Context context) {
        return new ShakePreference(context);
    }

    public NotificationPreference provideNotificationPreference(Context context) {
        return new NotificationPreference(context);
    }

    public ButtonsComboPreference provideButtonsComboPreference(Context context) {
        return new ButtonsComboPreference(context);
    }

}

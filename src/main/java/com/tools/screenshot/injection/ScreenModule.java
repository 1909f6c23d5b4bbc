/*
 * Builds the screen-related objects: provideServiceToggle() passes its context and five preference
 * arguments straight into a new ServiceToggle in the order received, and
 * provideDeviceRootedPreference() makes a new DeviceRootedPreference on every call.
 * ScreenshotComponent hands this module to its factories; it holds no state.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ButtonsComboPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.OverlayButtonPreference;
import com.tools.screenshot.ui.settings.ShakePreference;

public class ScreenModule {
    public ServiceToggle provideServiceToggle(
            Context context,
            DeviceRootedPreference labelImage,
            ButtonsComboPreference buttonView,
            OverlayButtonPreference viewHandler,
            NotificationPreference triggerHandler,
            ShakePreference overlayHandler) {
        return new ServiceToggle(
                context,
                labelImage,
                buttonView,
                viewHandler,
                triggerHandler,
                overlayHandler);
    }

    public DeviceRootedPreference provideDeviceRootedPreference(Context context) {
        return new DeviceRootedPreference(context);
    }
}

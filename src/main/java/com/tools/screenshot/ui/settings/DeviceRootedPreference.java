/*
 * Records whether the device is treated as rooted, off by default, and TriggerPreference counts
 * the overlay, notification and shake triggers only while it is on.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;

import ab.galtarex.ui.preference.CheckBoxPreference;

public class DeviceRootedPreference extends CheckBoxPreference {
        public DeviceRootedPreference(Context context) {
            super(context);
        }

        @Override
        protected String getPreferenceKey() {
            return "PREF_IS_DEVICE_ROOTED";
        }

    @Override
    public String getDefaultValue() {
        return String.valueOf(false);
    }
}

/*
 * Holds the display-message checkbox setting, off by default, stored under its own key with the
 * default given as the string form of false.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;

import ab.galtarex.ui.preference.CheckBoxPreference;

public class DisplayMessagePreference extends CheckBoxPreference {
        public DisplayMessagePreference(Context context) {
            super(context);
        }

        @Override
        protected String getPreferenceKey() {
            return "PREF_DISPLAY_MESSAGE_SETTING";
        }

    @Override
    public String getDefaultValue() {
        return String.valueOf(false);
    }
}

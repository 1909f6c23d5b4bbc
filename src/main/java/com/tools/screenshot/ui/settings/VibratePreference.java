/*
 * Holds the vibrate checkbox setting under its own key, on by default, with the default supplied
 * as the string form of true.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;

import ab.galtarex.ui.preference.CheckBoxPreference;

public class VibratePreference extends CheckBoxPreference {
        public VibratePreference(Context context) {
            super(context);
        }

        @Override
        protected String getPreferenceKey() {
            return "PREF_VIBRATE_SETTING";
        }

    @Override
    public String getDefaultValue() {
        return String.valueOf(true);
    }
}

/*
 * Holds the auto-start checkbox setting under its own key, off by default, with the default given
 * as the string form of false.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;

import ab.galtarex.ui.preference.CheckBoxPreference;

public class AutoStartPreference extends CheckBoxPreference {
        public AutoStartPreference(Context context) {
            super(context);
        }

        @Override
        protected String getPreferenceKey() {
            return "PREF_AUTO_START";
        }

    @Override
    public String getDefaultValue() {
        return String.valueOf(false);
    }
}

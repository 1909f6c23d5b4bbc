/*
 * Holds the save-silently checkbox setting, off by default, under its own key, and like the other
 * checkbox settings it supplies its default as a string.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;

import ab.galtarex.ui.preference.CheckBoxPreference;

public class SaveSilentlyPreference extends CheckBoxPreference {
        public SaveSilentlyPreference(Context context) {
            super(context);
        }

        @Override
        protected String getPreferenceKey() {
            return "PREF_SAVE_SILENTLY_SCREENSHOT";
        }

    @Override
    public String getDefaultValue() {
        return String.valueOf(false);
    }
}

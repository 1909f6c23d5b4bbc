/*
 * Buttons-combo trigger setting, on by default, and isAnyTriggerEnabled counts it even on devices
 * not marked rooted.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;

public class ButtonsComboPreference extends TriggerPreference {
    public ButtonsComboPreference(Context context) {
        super(context);
    }

    @Override
    protected String getPreferenceKey() {
        return "PREF_BUTTONS_COMBO";
    }

    @Override
    public String getDefaultValue() {
        return String.valueOf(true);
    }
}

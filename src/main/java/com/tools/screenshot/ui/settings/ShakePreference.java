/*
 * Shake trigger setting, off by default, and isAnyTriggerEnabled counts it only on a device marked
 * rooted.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;

public class ShakePreference extends TriggerPreference {
    public ShakePreference(Context context) {
        super(context);
    }

    @Override
    protected String getPreferenceKey() {
        return "PREF_SHAKE";
    }


    @Override
    public String getDefaultValue() {
        return String.valueOf(false);
    }
}

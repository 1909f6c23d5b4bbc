/*
 * Stores the overlay-button trigger, on by default, but reports it enabled only while the stored
 * flag is true and the app can draw overlays.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;

import ab.galtarex.utils.OverlayPermissions;

public class OverlayButtonPreference extends TriggerPreference {
    public OverlayButtonPreference(Context context) {
        super(context);
    }

    public Boolean isOverlayEnabled() {
        // super.getValue() reads the stored flag, whereas calling the overridden getValue would
        // recurse.
        final boolean enabled = super.getValue();

        return enabled && OverlayPermissions.canDrawOverlays(getContext());
    }

    @Override
    protected String getPreferenceKey() {
        return "PREF_OVERLAY_BUTTON";
    }

    @Override
    public Boolean getValue() {
        return isOverlayEnabled();
    }

    @Override
    public String getDefaultValue() {
        return String.valueOf(true);
    }
}

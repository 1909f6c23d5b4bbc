package com.tools.screenshot.ui.settings;

import android.content.Context;

import ab.galtarex.ui.preference.CheckBoxPreference;

import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.injection.ServiceToggle;
import com.tools.screenshot.log.DebugLogger;

/**
 * abstraction of trigger preferences
 */
public abstract class TriggerPreference extends CheckBoxPreference {

    /**
     * One logger shared by all trigger preferences.
     */
    private static final DebugLogger log = new DebugLogger(TriggerPreference.class.getSimpleName());

    public TriggerPreference(Context context) {
        super(context);
    }

    /**
     * Each trigger is read through a fresh preference; the overlay counts only while overlay
     * permission is held, and the rooted-only triggers only on a rooted device (as the service
     * runs them).
     */
    public static boolean isAnyTriggerEnabled(Context context) {
        return new ButtonsComboPreference(context).getValue()
                || (new DeviceRootedPreference(context).getValue()
                && (new OverlayButtonPreference(context).isOverlayEnabled()
                || new NotificationPreference(context).getValue()
                || new ShakePreference(context).getValue()));
    }

    /**
     * After storing, turning a trigger off stops the service once no trigger stays enabled.
     */
    @Override
    protected void storeValue(String value) {
        super.storeValue(value);

        // A true result from fromString is treated as the trigger being turned on, so nothing is
        // stopped.
        if (!fromString(value)) {
            final ComponentFactory factory = new ComponentFactory();
            final ServiceToggle toggle = factory.createAppComponent(getContext()).getServiceToggle();

            if (toggle.isEnabled()){
                final boolean anyTriggerEnabled = isAnyTriggerEnabled(getContext());

                if (!anyTriggerEnabled) {
                    // Forced off because no way of taking a screenshot is left.
                    toggle.withForceStart().turnOff();
                } else {
                    log.debug("some of the trigger(s) are enabled");
                }
            } else {
                log.debug("service is already disabled");
            }
        } else {
            log.debug("trigger is turned on");
        }
    }
}

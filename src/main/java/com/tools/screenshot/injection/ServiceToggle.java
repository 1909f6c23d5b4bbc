/*
 * A checkbox setting that turns screenshot triggers on or off and stores the choice under its own
 * key. Turning on through save or turnOn first needs an active trigger, else only a toast appears;
 * turning off always applies. Every path that really changes state ends in applyEnabled.
 * withForceStart and withDeferred set flags that later calls read.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import ab.galtarex.ui.preference.CheckBoxPreference;
import ab.galtarex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.settings.ButtonsComboPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.OverlayButtonPreference;
import com.tools.screenshot.ui.settings.ShakePreference;
import com.tools.screenshot.util.ScreenshotHelper;
import com.tools.screenshot.util.TriggerCallback;

public class ServiceToggle extends CheckBoxPreference {

    private DeviceRootedPreference deviceRootedPreference;
    private ButtonsComboPreference buttonsComboPreference;
    private OverlayButtonPreference overlayButtonPreference;
    private NotificationPreference notificationPreference;
    private ShakePreference shakePreference;

    /**
     * Passed as the fourth argument to toggleTriggers in applyEnabled; once set by withForceStart,
     * nothing clears it.
     */
    private boolean forceStart = false;
    /**
     * When set and the rooted setting is false, enabling goes through the permission request instead
     * of applying at once.
     */
    private boolean deferred = false;

    public ServiceToggle(Context context,
                         DeviceRootedPreference deviceRootedPreference,
                         ButtonsComboPreference buttonsComboPreference,
                         OverlayButtonPreference overlayButtonPreference,
                         NotificationPreference notificationPreference,
                         ShakePreference shakePreference) {
        super(context);
        this.deviceRootedPreference = deviceRootedPreference;
        this.buttonsComboPreference = buttonsComboPreference;
        this.overlayButtonPreference = overlayButtonPreference;
        this.notificationPreference = notificationPreference;
        this.shakePreference = shakePreference;
    }

    /**
     * The triggers are toggled first, then the value is persisted, and the event is posted only
     * after the save.
     */
    private void applyEnabled(boolean enabled) {
        ScreenshotHelper.toggleTriggers(getContext(), enabled, false, forceStart, null);
        // super.save is called directly because this class overrides save with the trigger checks;
        // calling save here would loop back through hasActiveTrigger and enableOrRequest.
        super.save(enabled);
        EventBus.getDefault().post(new ServiceToggleEvent(enabled));
    }

    private void showSelectTriggerWarning() {
        ToastUtils.show(getContext(), getContext().getString(R.string.plz_select_one_trigger));
    }

    /**
     * The buttons-combo setting alone can enable; the shake, notification and overlay-button
     * settings only count when the rooted setting is true.
     */
    private boolean hasActiveTrigger() {
        boolean hasActiveTrigger = buttonsComboPreference.getValue();

        if (deviceRootedPreference.getValue()) {
            hasActiveTrigger = hasActiveTrigger
                    || shakePreference.getValue()
                    || notificationPreference.getValue()
                    || overlayButtonPreference.isOverlayEnabled();
        }

        return hasActiveTrigger;
    }

    private void enableOrRequest() {
        // Example: rooted false and deferred true goes to requestPermission; rooted true, or
        // deferred false, applies immediately.
        if (deviceRootedPreference.getValue()) {
            applyEnabled(true);
        } else {
            if (deferred) {
                requestPermission();
            } else {
                applyEnabled(true);
            }
        }
    }

    private void requestPermission() {
        // The third argument is true here and force start is passed as false; the value is saved
        // only when the callback reports true, so a false result leaves the stored setting
        // unchanged.
        ScreenshotHelper.toggleTriggers(getContext(), true, true, false, new TriggerCallback() {
            @Override
            public void onResult(boolean result) {
                // On success, applyEnabled calls toggleTriggers a second time, now with the third
                // argument false.
                if (result) applyEnabled(true);
            }
        });
    }

    public boolean isEnabled() {
        return getValue();
    }

    public ServiceToggle withForceStart() {
        forceStart = true;
        return this;
    }

    @Override
    public void save(Boolean value) {
        // Unboxing means a null Boolean throws NullPointerException here; turning off skips every
        // check.
        if (value) {
            if (hasActiveTrigger()) {
                enableOrRequest();
            } else {
                // Nothing is saved in this branch, so the stored value stays as it was.
                showSelectTriggerWarning();
            }
        } else {
            applyEnabled(false);
        }
    }

    public ServiceToggle withDeferred() {
        this.deferred = true;
        return this;
    }

    public void turnOn() {
        save(true);
    }

    @Override
    protected String getPreferenceKey() {
        return "pref_is_service_enabled";
    }

    @Override
    public String getDefaultValue() {
        // The default is false, as formatted by the base class, so the service counts as off until
        // something is saved.
        return formatValue(false);
    }

    public void turnOff() {
        save(false);
    }
}

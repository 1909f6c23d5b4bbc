/*
 * Base for switches that mirror a boolean preference named by the subclass. The checked state is
 * the stored value combined with an optional extra condition. A user toggle writes the preference,
 * refreshes the capture state and logs an event. Preference changes made elsewhere update the
 * switch while it is attached to a window, and a change of the rooted flag is passed to the
 * subclass through onRootedChanged.
 */
package com.tools.screenshot.ui.widgets;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.analytics.EventParam;
import ab.galtarex.preferences.PreferenceHelper;
import ab.galtarex.utils.FontUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.util.ScreenshotHelper;

public abstract class PreferenceSwitch extends SwitchCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener, CompoundButton.OnCheckedChangeListener {

    private PreferenceHelper pref;

    public PreferenceSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        // In the layout editor nothing is set up and pref stays null.
        if (!isInEditMode()) {
            pref = new PreferenceHelper(getContext());
            setText(getSwitchText());
            setTypeface(FontUtils.getTypeface(getContext()));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            // The state is set before the listener is attached, so the initial value is not
            // written back.
            setChecked(getCheckableCriteria());
            setOnCheckedChangeListener(this);
        }
    }

    private boolean getCheckableCriteria() {
        return isPreferenceEnabled() && isExtraCriteriaMet();
    }

    protected boolean isDeviceRooted() {
        return new DeviceRootedPreference(getContext()).getValue();
    }

    protected boolean isPreferenceEnabled() {
        return pref.getBoolean(getPreference(), getPreferenceDefaultValue());
    }

    protected boolean isExtraCriteriaMet() {
        return true;
    }

    protected abstract String getPreference();

    protected abstract boolean getPreferenceDefaultValue();

    protected abstract String getSwitchText();

    protected abstract void onRootedChanged(boolean isRooted);

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow limit change events to the
        // time the view is attached to a window.
        pref.registerListener(this);
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the raw toggle; the extra condition is not applied on this path.
        pref.putBoolean(getPreference(), isChecked);
        ScreenshotHelper.refreshCaptureState(getContext());
        EventLogger.getInstance(getContext()).logEvent("setting_changed",
                EventParam.create(getPreference(), isChecked ? "on" : "off"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pref.unregisterListener(this);
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals(getPreference())) {
            // If the extra condition fails, the switch can show off while the stored preference
            // stays true. The listener is off meanwhile, so showing the change writes nothing back.
            setOnCheckedChangeListener(null);
            setChecked(getCheckableCriteria());
            setOnCheckedChangeListener(this);
        } else if (key.equals("PREF_IS_DEVICE_ROOTED")) {
            // Reads the rooted flag afresh and hands it to the subclass; the switch's own checked
            // state is not changed here.
            boolean isRooted = new DeviceRootedPreference(getContext()).getValue();
            onRootedChanged(isRooted);
        }
    }
}

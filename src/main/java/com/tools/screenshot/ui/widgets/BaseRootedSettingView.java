/*
 * Base for vertical settings panels with an extra part that depends on root access. Each
 * constructor forces vertical orientation. Once the children from XML are inflated, the stored
 * rooted flag is read, and subclasses get onDeviceRooted only when it is true.
 */
package com.tools.screenshot.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tools.screenshot.ui.settings.DeviceRootedPreference;

/**
 * Vertical settings panel for a trigger that works on rooted devices only; onDeviceRooted runs
 * after inflation when the device is known to be rooted.
 */
public abstract class BaseRootedSettingView extends LinearLayout {

    public BaseRootedSettingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BaseRootedSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BaseRootedSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseRootedSettingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after super.onFinishInflate, so the children already exist and onDeviceRooted
        // can look them up. A panel built in code and never inflated never reaches this check.
        if (new DeviceRootedPreference(getContext()).getValue()) {
            onDeviceRooted();
        }
    }

    protected abstract void onDeviceRooted();
}

package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

/**
 * Holds the four bound click views and the target of an AfterCaptureSettingsFragment.
 */
public class AfterCaptureSettingsFragmentUnbinder<T extends AfterCaptureSettingsFragment> implements Unbinder {
    View view1;
    View view2;
    View view3;
    View view4;
    private T target;

    protected AfterCaptureSettingsFragmentUnbinder(T target) {
        this.target = target;
    }
}

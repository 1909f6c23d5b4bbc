/*
 * Releases a SaveSettingsFragment's bindings: unbind detaches the click listeners from two stored
 * views, clears both views and five target fields, then drops the target.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

public class SaveSettingsFragmentUnbinder<T extends SaveSettingsFragment> implements Unbinder {
    View firstView;
    View secondView;

    private T target;

    protected SaveSettingsFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // Both views must be assigned before unbind runs, and it must run only once, since they
        // and target are used without null checks.
        firstView.setOnClickListener(null);
        secondView.setOnClickListener(null);
        firstView = secondView = null;
        target.mIconSaveLocation = null;
        target.mValueSaveLocation = null;
        target.mImageFormat = null;
        target.mIconImageFormat = null;
        target.mValueImageFormat = null;
        target = null;
    }
}

/*
 * Releases a SettingsFragment's bindings: unbind removes the click listeners from six stored
 * views, clears all six references and six icon fields on the target, then drops the target.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

public class SettingsFragmentUnbinder<T extends SettingsFragment> implements Unbinder {
    View firstView;
    View secondView;
    View thirdView;
    View fourthView;
    View fifthView;
    View sixthView;

    private T target;

    protected SettingsFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // All six views must be assigned before unbind runs, and it must run only once, since they
        // and target are used without null checks.
        firstView.setOnClickListener(null);
        secondView.setOnClickListener(null);
        thirdView.setOnClickListener(null);
        fourthView.setOnClickListener(null);
        fifthView.setOnClickListener(null);
        sixthView.setOnClickListener(null);
        // The chained assignment sets each of the six view references to null in one statement.
        firstView = secondView = thirdView = fourthView = fifthView = sixthView = null;
        target.mIconSaveSettings = null;
        target.mIconBeforeCapture = null;
        target.mIconAfterCapture = null;
        target.mIconAppearance = null;
        target.mIconNotification = null;
        target.mIconAbout = null;
        target = null;
    }
}

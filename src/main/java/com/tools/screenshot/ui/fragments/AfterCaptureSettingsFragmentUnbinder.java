/*
 * Undoes the binding of an AfterCaptureSettingsFragment. It removes the click listeners from the
 * four stored views, forgets those views, nulls the fragment's eight bound icon and value views,
 * and releases the fragment.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

public class AfterCaptureSettingsFragmentUnbinder<T extends AfterCaptureSettingsFragment> implements Unbinder {
    View view1;
    View view2;
    View view3;
    View view4;
    private T target;

    protected AfterCaptureSettingsFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // The listeners are removed before the references are dropped, because afterward these
        // views can no longer be reached from here.
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        view3.setOnClickListener(null);
        view4.setOnClickListener(null);
        view1 = view2 = view3 = view4 = null;
        target.mIconVibrate = null;
        target.mValueVibrate = null;
        target.mIconPlaySound = null;
        target.mValuePlaySound = null;
        target.mIconDisplayMessage = null;
        target.mValueDisplayMessage = null;
        target.mOpenAfterCapture = null;
        target.mIconOpenAfterCapture = null;
        target = null;
    }
}

/*
 * Undoes the binding of a BeforeCaptureSettingsFragment. It clears the click listeners on both
 * stored views, forgets them, and nulls the fragment's five bound delay and auto-start views
 * before releasing it.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

public class BeforeCaptureSettingsFragmentUnbinder<T extends BeforeCaptureSettingsFragment> implements Unbinder {
    View view1;
    View view2;
    private T target;

    protected BeforeCaptureSettingsFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public void unbind() {
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        view1 = view2 = null;
        target.mScreenshotDelay = null;
        target.mIconDelay = null;
        target.mValueScreenshotDelay = null;
        target.mIconAutoStart = null;
        target.mValueAutoStart = null;
        target = null;
    }
}

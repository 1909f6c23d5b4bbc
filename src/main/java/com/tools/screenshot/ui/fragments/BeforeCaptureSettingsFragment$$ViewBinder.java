/*
 * Wires the settings fragment's views for the delay and auto-start rows. Each required view is
 * looked up in the source, cast where the field has a narrower type, and assigned to the target's
 * package-visible fields. The delay row and the auto-start row get debounced click listeners that
 * call the target's handlers, and both of those views are recorded on the unbinder returned to the
 * caller.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class BeforeCaptureSettingsFragment$$ViewBinder<T extends BeforeCaptureSettingsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BeforeCaptureSettingsFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails rather than returning null when the id is absent; the quoted text
        // names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.screenshot_delay, "field 'mScreenshotDelay' and method 'setScreenshotDelay'");
        target.mScreenshotDelay = view;
        unbinder.view1 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // quick double tap opens one delay dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                  target.setScreenshotDelay();
            }
        });
        view = finder.findRequiredView(source, R.id.icon_screenshot_delay, "field 'mIconDelay'");
        target.mIconDelay = finder.castView(view, R.id.icon_screenshot_delay, "field 'mIconDelay'");
        view = finder.findRequiredView(source, R.id.screenshot_delay_value, "field 'mValueScreenshotDelay'");
        target.mValueScreenshotDelay = finder.castView(view, R.id.screenshot_delay_value, "field 'mValueScreenshotDelay'");
        view = finder.findRequiredView(source, R.id.icon_auto_start, "field 'mIconAutoStart'");
        target.mIconAutoStart = finder.castView(view, R.id.icon_auto_start, "field 'mIconAutoStart'");
        view = finder.findRequiredView(source, R.id.auto_start_value, "field 'mValueAutoStart'");
        target.mValueAutoStart = finder.castView(view, R.id.auto_start_value, "field 'mValueAutoStart'");
        // The auto_start row is bound only for its click; the checkbox inside it is bound
        // separately as mValueAutoStart.
        view = finder.findRequiredView(source, R.id.auto_start, "method 'toggleAutoStart'");
        unbinder.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                  target.toggleAutoStart();
            }
        });
        return unbinder;
    }

    protected BeforeCaptureSettingsFragmentUnbinder<T> createUnbinder(T target) {
        return new BeforeCaptureSettingsFragmentUnbinder<T>(target);
    }
}

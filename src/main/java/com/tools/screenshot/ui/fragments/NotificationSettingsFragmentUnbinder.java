/*
 * Releases a NotificationSettingsFragment's bindings: unbind detaches the click listener from the
 * stored view, then clears that view, two target fields and the target reference.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

public class NotificationSettingsFragmentUnbinder<T extends NotificationSettingsFragment> implements Unbinder {
    View view;

    private T target;

    protected NotificationSettingsFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // view must be assigned before unbind runs, and unbind must run only once, since view and
        // target are dereferenced without null checks.
        view.setOnClickListener(null);
        view = null;
        target.mIconNotificationPriority = null;
        target.mValueNotificationPriority = null;
        target = null;
    }
}

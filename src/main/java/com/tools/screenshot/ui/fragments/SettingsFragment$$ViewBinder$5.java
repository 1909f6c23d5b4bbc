package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the notification row. The debounce base drops rapid repeat taps.
 */
class SettingsFragment$$ViewBinder$5 extends DebouncingOnClickListener {
    final SettingsFragment$$ViewBinder binder;
    final SettingsFragment fragment;

    SettingsFragment$$ViewBinder$5(SettingsFragment$$ViewBinder binder, SettingsFragment settingsFragment) {
        this.binder = binder;
        this.fragment = settingsFragment;
    }

    /**
     * Opens the notification settings screen and logs the view.
     */
    @Override
    public void doClick(View view) {
        this.fragment.showNotificationSettings();
    }
}

package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the appearance row. The debounce base drops rapid repeat taps.
 */
class SettingsFragment$$ViewBinder$4 extends DebouncingOnClickListener {
    final SettingsFragment$$ViewBinder binder;
    final SettingsFragment fragment;

    SettingsFragment$$ViewBinder$4(SettingsFragment$$ViewBinder binder, SettingsFragment settingsFragment) {
        this.binder = binder;
        this.fragment = settingsFragment;
    }

    /**
     * Starts the appearance screen for a result, so a theme change can close the settings screen.
     */
    @Override
    public void doClick(View view) {
        this.fragment.showAppearanceSettings();
    }
}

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

    /**
     * The fragment whose six bound views this unbinder releases.
     */
    private T target;

    protected SettingsFragmentUnbinder(T target) {
        this.target = target;
    }
}

package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

/**
 * Holds the two bound click views and the target of an AppearanceSettingsFragment.
 */
public class AppearanceSettingsFragmentUnbinder<T extends AppearanceSettingsFragment> implements Unbinder {
    View view1;
    View view2;
    private T target;

    protected AppearanceSettingsFragmentUnbinder(T target) {
        this.target = target;
    }
}

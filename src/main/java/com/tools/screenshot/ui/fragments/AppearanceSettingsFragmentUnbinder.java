/*
 * Undoes the binding of an AppearanceSettingsFragment by clearing the click listeners on the two
 * stored views, dropping them, and nulling the fragment's theme and language icon and value views.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

public class AppearanceSettingsFragmentUnbinder<T extends AppearanceSettingsFragment> implements Unbinder {
    View view1;
    View view2;
    private T target;

    protected AppearanceSettingsFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public void unbind() {
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        view1 = view2 = null;
        target.mIconTheme = null;
        target.mValueTheme = null;
        target.mIconLanguage = null;
        target.mValueLanguage = null;
        target = null;
    }
}

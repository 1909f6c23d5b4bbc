/*
 * Binds the appearance settings fragment to its layout. bind casts the theme and language icon and
 * value views into the target's fields. It then attaches debouncing click listeners to the
 * language row and the theme row, which call chooseLanguage and chooseTheme. Both row views are
 * stored on the unbinder that bind returns.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class AppearanceSettingsFragment$$ViewBinder<T extends AppearanceSettingsFragment> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		AppearanceSettingsFragmentUnbinder<T> unbinder = createUnbinder(target);
		target.mIconTheme = finder.castView(finder.findRequiredView(source, R.id.icon_theme, "field 'mIconTheme'"), R.id.icon_theme, "field 'mIconTheme'");
		target.mValueTheme = finder.castView(finder.findRequiredView(source, R.id.theme_value, "field 'mValueTheme'"), R.id.theme_value, "field 'mValueTheme'");
		target.mIconLanguage = finder.castView(finder.findRequiredView(source, R.id.icon_language, "field 'mIconLanguage'"), R.id.icon_language, "field 'mIconLanguage'");
		target.mValueLanguage = finder.castView(finder.findRequiredView(source, R.id.language_value, "field 'mValueLanguage'"), R.id.language_value, "field 'mValueLanguage'");
		// The row view, not the value text, receives the click, and the unbinder holds it.
		unbinder.view1 = finder.findRequiredView(source, R.id.language, "method 'chooseLanguage'");
		unbinder.view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.chooseLanguage();
			}
		});
		unbinder.view2 = finder.findRequiredView(source, R.id.theme, "method 'chooseTheme'");
		unbinder.view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.chooseTheme();
			}
		});
		return unbinder;
	}

	protected AppearanceSettingsFragmentUnbinder<T> createUnbinder(T target) {
		return new AppearanceSettingsFragmentUnbinder<T>(target);
	}
}

/*
 * Binds a SettingsFragment to its layout. It looks up six icon image views and stores them in the
 * fragment, then attaches a click listener to each of six row views that calls the matching show
 * method on the fragment. Each row view is also recorded in a SettingsFragmentUnbinder, which is
 * returned so the caller can later remove these listeners.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each row view can be recorded in it as soon as it is
        // found.
        SettingsFragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the layout; castView then casts the view to the field's type, ImageView here.
        target.mIconSaveSettings = finder.castView(finder.findRequiredView(source, R.id.icon_save_settings, "field 'mIconSaveSettings'"), R.id.icon_save_settings, "field 'mIconSaveSettings'");
        target.mIconBeforeCapture = finder.castView(finder.findRequiredView(source, R.id.icon_before_capture, "field 'mIconBeforeCapture'"), R.id.icon_before_capture, "field 'mIconBeforeCapture'");
        target.mIconAfterCapture = finder.castView(finder.findRequiredView(source, R.id.icon_after_capture, "field 'mIconAfterCapture'"), R.id.icon_after_capture, "field 'mIconAfterCapture'");
        target.mIconAppearance = finder.castView(finder.findRequiredView(source, R.id.icon_appearance, "field 'mIconAppearance'"), R.id.icon_appearance, "field 'mIconAppearance'");
        target.mIconNotification = finder.castView(finder.findRequiredView(source, R.id.icon_notification, "field 'mIconNotification'"), R.id.icon_notification, "field 'mIconNotification'");
        target.mIconAbout = finder.castView(finder.findRequiredView(source, R.id.icon_about, "field 'mIconAbout'"), R.id.icon_about, "field 'mIconAbout'");

        View view1 = finder.findRequiredView(source, R.id.save_settings, "method 'showSaveSettings'");
        // Storing the view lets the unbinder clear this listener later.
        unbinder.firstView = view1;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens the screen only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showSaveSettings();
            }
        });
        View view2 = finder.findRequiredView(source, R.id.before_capture, "method 'showBeforeCaptureSettings'");
        unbinder.secondView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showBeforeCaptureSettings();
            }
        });
        View view3 = finder.findRequiredView(source, R.id.after_capture, "method 'showAfterCaptureSettings'");
        unbinder.thirdView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showAfterCaptureSettings();
            }
        });
        View view4 = finder.findRequiredView(source, R.id.appearance, "method 'showAppearanceSettings'");
        unbinder.fourthView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showAppearanceSettings();
            }
        });
        View view5 = finder.findRequiredView(source, R.id.notification, "method 'showNotificationSettings'");
        unbinder.fifthView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showNotificationSettings();
            }
        });
        View view6 = finder.findRequiredView(source, R.id.about, "method 'showAboutScreen'");
        unbinder.sixthView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showAboutScreen();
            }
        });
        // Returning the unbinder hands responsibility for the listener cleanup to the caller.
        return unbinder;
    }

    /**
     * Protected so a subclass of this binder can return its own unbinder subclass.
     */
    protected SettingsFragmentUnbinder<T> createUnbinder(T target) {
        return new SettingsFragmentUnbinder<>(target);
    }
}

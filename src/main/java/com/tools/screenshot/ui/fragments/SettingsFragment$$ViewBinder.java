package com.tools.screenshot.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

/**
 * Binds the six icon fields and six click rows of SettingsFragment to the inflated layout.
 */
public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object source) {
        // The unbinder is created first so each clicked view can be recorded in it as it is bound.
        SettingsFragmentUnbinder<T> unbinder = createUnbinder(t);
        // findRequiredView throws if an id is missing, naming the field in the message, so the
        // layout must contain every id used here.
        t.mIconSaveSettings = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_save_settings, "field 'mIconSaveSettings'"), R.id.icon_save_settings, "field 'mIconSaveSettings'");
        t.mIconBeforeCapture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_before_capture, "field 'mIconBeforeCapture'"), R.id.icon_before_capture, "field 'mIconBeforeCapture'");
        t.mIconAfterCapture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_after_capture, "field 'mIconAfterCapture'"), R.id.icon_after_capture, "field 'mIconAfterCapture'");
        t.mIconAppearance = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_appearance, "field 'mIconAppearance'"), R.id.icon_appearance, "field 'mIconAppearance'");
        t.mIconNotification = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_notification, "field 'mIconNotification'"), R.id.icon_notification, "field 'mIconNotification'");
        t.mIconAbout = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_about, "field 'mIconAbout'"), R.id.icon_about, "field 'mIconAbout'");

        // Each row view is stored in the unbinder slot of the same position before its listener is
        // set.
        View view1 = (View) finder.findRequiredView(source, R.id.save_settings, "method 'showSaveSettings'");
        unbinder.firstView = view1;
        view1.setOnClickListener(new SettingsFragment$$ViewBinder$1(this, t));
        View view2 = (View) finder.findRequiredView(source, R.id.before_capture, "method 'showBeforeCaptureSettings'");
        unbinder.secondView = view2;
        view2.setOnClickListener(new SettingsFragment$$ViewBinder$2(this, t));
        View view3 = (View) finder.findRequiredView(source, R.id.after_capture, "method 'showAfterCaptureSettings'");
        unbinder.thirdView = view3;
        view3.setOnClickListener(new SettingsFragment$$ViewBinder$3(this, t));
        View view4 = (View) finder.findRequiredView(source, R.id.appearance, "method 'showAppearanceSettings'");
        unbinder.fourthView = view4;
        view4.setOnClickListener(new SettingsFragment$$ViewBinder$4(this, t));
        View view5 = (View) finder.findRequiredView(source, R.id.notification, "method 'showNotificationSettings'");
        unbinder.fifthView = view5;
        view5.setOnClickListener(new SettingsFragment$$ViewBinder$5(this, t));
        View view6 = (View) finder.findRequiredView(source, R.id.about, "method 'showAboutScreen'");
        unbinder.sixthView = view6;
        view6.setOnClickListener(new SettingsFragment$$ViewBinder$6(this, t));
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder type.
     */
    protected SettingsFragmentUnbinder<T> createUnbinder(T target) {
        return new SettingsFragmentUnbinder<>(target);
    }
}

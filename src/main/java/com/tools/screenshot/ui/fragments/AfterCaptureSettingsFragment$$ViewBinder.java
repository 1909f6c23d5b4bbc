/*
 * Binds the after-capture settings fragment to its layout. bind looks up each required view in
 * source by id, casts it and stores it in the matching target field. It then hooks a debouncing
 * click listener to each of the four setting rows, and each listener calls the target method of
 * the same name. The row views are kept on the unbinder that bind returns, and createUnbinder
 * builds that unbinder.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class AfterCaptureSettingsFragment$$ViewBinder<T extends AfterCaptureSettingsFragment> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is made before any lookup so that each clickable row view can be stored on
		// it as soon as it is found.
		AfterCaptureSettingsFragmentUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails when the id is absent from source, and the quoted description
		// names the field in that error; castView then converts the view to the field's declared
		// type.
		target.mIconVibrate = finder.castView(finder.findRequiredView(source, R.id.icon_vibrate, "field 'mIconVibrate'"), R.id.icon_vibrate, "field 'mIconVibrate'");
		target.mValueVibrate = finder.castView(finder.findRequiredView(source, R.id.vibrate_value, "field 'mValueVibrate'"), R.id.vibrate_value, "field 'mValueVibrate'");
		target.mIconPlaySound = finder.castView(finder.findRequiredView(source, R.id.icon_play_sound, "field 'mIconPlaySound'"), R.id.icon_play_sound, "field 'mIconPlaySound'");
		target.mValuePlaySound = finder.castView(finder.findRequiredView(source, R.id.play_sound_value, "field 'mValuePlaySound'"), R.id.play_sound_value, "field 'mValuePlaySound'");
		target.mIconDisplayMessage = finder.castView(finder.findRequiredView(source, R.id.icon_display_message, "field 'mIconDisplayMessage'"), R.id.icon_display_message, "field 'mIconDisplayMessage'");
		target.mValueDisplayMessage = finder.castView(finder.findRequiredView(source, R.id.display_message_value, "field 'mValueDisplayMessage'"), R.id.display_message_value, "field 'mValueDisplayMessage'");
		target.mOpenAfterCapture = finder.castView(finder.findRequiredView(source, R.id.open_after_capture_value, "field 'mOpenAfterCapture'"), R.id.open_after_capture_value, "field 'mOpenAfterCapture'");
		target.mIconOpenAfterCapture = finder.castView(finder.findRequiredView(source, R.id.icon_open_after_capture, "field 'mIconOpenAfterCapture'"), R.id.icon_open_after_capture, "field 'mIconOpenAfterCapture'");
		// Clicks go to the row container, not to the checkbox or icon inside it, so tapping
		// anywhere on the row runs the handler.
		unbinder.view1 = finder.findRequiredView(source, R.id.vibrate, "method 'toggleVibrateSetting'");
		// DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
		// double tap runs the toggle once, not twice.
		unbinder.view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.toggleVibrateSetting();
			}
		});
		unbinder.view2 = finder.findRequiredView(source, R.id.play_sound, "method 'togglePlaySoundSetting'");
		unbinder.view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.togglePlaySoundSetting();
			}
		});
		unbinder.view3 = finder.findRequiredView(source, R.id.display_message, "method 'toggleDisplayMessageSetting'");
		unbinder.view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.toggleDisplayMessageSetting();
			}
		});
		unbinder.view4 = finder.findRequiredView(source, R.id.open_after_capture, "method 'showOpenAfterCaptureOptions'");
		unbinder.view4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.showOpenAfterCaptureOptions();
			}
		});
		return unbinder;
	}

	/**
	 * This is protected so a subclass can supply its own unbinder type for the same target.
	 */
	protected AfterCaptureSettingsFragmentUnbinder<T> createUnbinder(T target) {
		return new AfterCaptureSettingsFragmentUnbinder<T>(target);
	}
}

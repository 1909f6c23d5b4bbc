/*
 * Wires SaveSettingsFragment's views for ButterKnife. bind() fills four icon and value fields plus
 * the image format row, then attaches debouncing click listeners so that the image format row
 * calls chooseImageFormat() and the save location row calls selectSaveLocation(). Both clickable
 * views are kept on the unbinder as firstView and secondView.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class SaveSettingsFragment$$ViewBinder<T extends SaveSettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SaveSettingsFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mIconSaveLocation = finder.castView(
        finder.findRequiredView(source, R.id.icon_save_location, "field 'mIconSaveLocation'"), R.id.icon_save_location, "field 'mIconSaveLocation'");
    target.mValueSaveLocation = finder.castView(
        finder.findRequiredView(source, R.id.save_location_value, "field 'mValueSaveLocation'"), R.id.save_location_value, "field 'mValueSaveLocation'");
    View view;
    // image_format is both a field and a click target, so one lookup serves both, and the
    // description names both for the failure message.
    view = finder.findRequiredView(source, R.id.image_format, "field 'mImageFormat' and method 'chooseImageFormat'");
    target.mImageFormat = view;
    unbinder.firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseImageFormat();
      }
    });
    target.mIconImageFormat = finder.castView(
        finder.findRequiredView(source, R.id.icon_image_format, "field 'mIconImageFormat'"), R.id.icon_image_format, "field 'mIconImageFormat'");
    target.mValueImageFormat = finder.castView(
        finder.findRequiredView(source, R.id.image_format_value, "field 'mValueImageFormat'"), R.id.image_format_value, "field 'mValueImageFormat'");
    // The save_location row has no field, so it is looked up only to attach its listener, reusing
    // the view variable.
    view = finder.findRequiredView(source, R.id.save_location, "method 'selectSaveLocation'");
    unbinder.secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSaveLocation();
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return a different unbinder.
   */
  protected SaveSettingsFragmentUnbinder<T> createUnbinder(T target) {
    return new SaveSettingsFragmentUnbinder<T>(target);
  }
}

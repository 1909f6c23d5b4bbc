/*
 * Binds the overlay preview image: bind looks up the required iv_overlay view in source, casts it
 * and assigns it to the target's mImageView, then returns the unbinder made by the overridable
 * createUnbinder.
 */
package com.tools.screenshot.ui.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.tools.screenshot.R;

public class OverlaySettingView$$ViewBinder<T extends com.tools.screenshot.ui.widgets.OverlaySettingView> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    OverlaySettingViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_overlay, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_overlay, "field 'mImageView'");
    return unbinder;
  }

  protected OverlaySettingViewUnbinder<T> createUnbinder(T target) {
    return new OverlaySettingViewUnbinder<T>(target);
  }
}

/*
 * Binds the fragment's layout view to mScreenshot, looking it up by id and casting it to the
 * field's type.
 */
package com.tools.screenshot.slider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class FullScreenImageFragment$$ViewBinder<T extends FullScreenImageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FullScreenImageUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws when the id is absent from the inflated layout, so a
    // layout without iv_screenshot fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_screenshot, "field 'mScreenshot'");
    target.mScreenshot = finder.castView(view, R.id.iv_screenshot, "field 'mScreenshot'");
    return unbinder;
  }

  /**
   * Protected and non-final, so a subclass binder can supply a different unbinder.
   */
  protected FullScreenImageUnbinder<T> createUnbinder(T target) {
    return new FullScreenImageUnbinder<T>(target);
  }
}

/*
 * Binds an ImagesActivity's views: bind makes the unbinder first, then finds the required toolbar
 * in the source, casts it and stores it in mToolbar. createUnbinder is the overridable factory for
 * the unbinder that later clears that field.
 */
package com.tools.screenshot.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class ImagesActivity$$ViewBinder<T extends ImagesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    com.tools.screenshot.ui.activities.ImagesActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the field, when the toolbar id is absent, instead of leaving
    // mToolbar null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    return unbinder;
  }

  protected com.tools.screenshot.ui.activities.ImagesActivityUnbinder<T> createUnbinder(T target
  ) {
    return new com.tools.screenshot.ui.activities.ImagesActivityUnbinder<T>(target);
  }
}

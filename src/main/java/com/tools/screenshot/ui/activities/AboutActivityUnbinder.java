/*
 * Releases what a view binding attached to an AboutActivity: unbind removes the held view's click
 * listener, then drops both the view and the activity reference.
 */
package com.tools.screenshot.ui.activities;

import android.view.View;

import butterknife.Unbinder;

public class AboutActivityUnbinder<T extends AboutActivity> implements Unbinder {
  View view;

  private T target;

  protected AboutActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (view != null) {
      view.setOnClickListener(null);
    }
    view = null;
    target = null;
  }
}

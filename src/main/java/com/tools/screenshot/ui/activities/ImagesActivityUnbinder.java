/*
 * Undoes an ImagesActivity's toolbar binding by clearing mToolbar, then its own target; call it at
 * most once.
 */
package com.tools.screenshot.ui.activities;

import butterknife.Unbinder;

public class ImagesActivityUnbinder<T extends ImagesActivity> implements Unbinder {
  private T target;

  protected ImagesActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public void unbind() {
    target.mToolbar = null;
    target = null;
  }
}

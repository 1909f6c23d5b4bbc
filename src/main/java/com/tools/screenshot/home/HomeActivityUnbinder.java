/*
 * Butter Knife unbinder that keeps a reference to the HomeActivity it was created for.
 */
package com.tools.screenshot.home;

import butterknife.Unbinder;

public class HomeActivityUnbinder<T extends HomeActivity> implements Unbinder {
  private T target;

  protected HomeActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public void unbind() {
  }
}

/*
 * Butter Knife unbinder tied to the TriggersFragment passed at construction, with a
 * package-visible view field.
 */
package com.tools.screenshot.home;

import android.view.View;

import butterknife.Unbinder;

public class TriggersFragmentUnbinder<T extends TriggersFragment> implements Unbinder {
  View view;

  private T target;

  protected TriggersFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public void unbind() {
  }
}

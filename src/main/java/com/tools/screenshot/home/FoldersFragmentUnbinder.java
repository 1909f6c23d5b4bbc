/*
 * Butter Knife unbinder tied to the FoldersFragment passed at construction, with a package-visible
 * view field.
 */
package com.tools.screenshot.home;

import android.view.View;

import butterknife.Unbinder;

public class FoldersFragmentUnbinder<T extends FoldersFragment> implements Unbinder {
  View view;

  private T target;

  protected FoldersFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public void unbind() {
  }
}

/*
 * Holds an item holder and its clickable view after binding. unbind() does nothing, so the fields
 * and the click listener stay as bound.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.view.View;

import butterknife.Unbinder;

public class ItemHolderUnbinder<T extends BaseBottomSheetItemAdapter.ItemHolder> implements Unbinder {
  View itemView;

  private T holder;

  protected ItemHolderUnbinder(T holder) {
    this.holder = holder;
  }

  @Override public void unbind() {
  }
}

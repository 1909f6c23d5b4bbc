/*
 * Holds the sheet that ButterKnife bound; unbind() does nothing, so the bound fields stay set.
 */
package com.tools.screenshot.ui.bottomsheet;

import butterknife.Unbinder;

public class ActionsBottomSheetUnbinder<T extends BaseActionsBottomSheet> implements Unbinder {
  private T target;

  protected ActionsBottomSheetUnbinder(T target) {
    this.target = target;
  }

  @Override public void unbind() {
  }
}

package com.tools.screenshot.ui.widgets;

import butterknife.Unbinder;

/**
 * Keeps the bound view only; unbind is not overridden here.
 */
public class ViewUnbinder<T extends com.tools.screenshot.ui.widgets.OverlaySettingView> implements Unbinder {
  private T target;

  protected ViewUnbinder(T target) {
    this.target = target;
  }

}

package com.tools.screenshot.ui.widgets;

import butterknife.Unbinder;

/**
 * Keeps the bound view only; unbind() does nothing.
 */
public class OverlaySettingViewUnbinder<T extends com.tools.screenshot.ui.widgets.OverlaySettingView> implements Unbinder {
  private T target;

  /**
   * Protected: it is built by subclasses or from within this package.
   */
  protected OverlaySettingViewUnbinder(T target) {
    this.target = target;
  }

  @Override public void unbind() {
  }
}

/*
 * Wires an AboutFragment to its inflated views: it assigns the +1 button field and routes clicks
 * on four views to share, rate, sendFeedback and showLicenses.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    AboutFragmentUnbinder<T> unbinder = createUnbinder(target);
    // A required lookup, so a layout that lacks one of these ids fails at bind time.
    target.mPlusOneButton = finder.castView(finder.findRequiredView(source, R.id.plus_one_button, "field 'mPlusOneButton'"), R.id.plus_one_button, "field 'mPlusOneButton'");
    View view;
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    // Each clicked view is kept in the unbinder returned at the end.
    unbinder.view1 =view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.rate, "method 'rate'");
    unbinder.view2 =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.rate();
      }
    });
    view = finder.findRequiredView(source, R.id.feedback, "method 'sendFeedback'");
    unbinder.view3 =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.sendFeedback();
      }
    });
    view = finder.findRequiredView(source, R.id.licenses, "method 'showLicenses'");
    unbinder.view4 =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.showLicenses();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder.
   */
  protected AboutFragmentUnbinder<T> createUnbinder(T target) {
    return new AboutFragmentUnbinder<>(target);
  }
}

/*
 * Wires NotificationSettingsFragment's views for ButterKnife: bind() looks up two required views
 * by id, casts them into the fragment's icon and value fields, and attaches a debouncing click
 * listener on the priority row that forwards to chooseNotificationPriority(). The row view is
 * stored on the unbinder made by createUnbinder().
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class NotificationSettingsFragment$$ViewBinder<T extends NotificationSettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    NotificationSettingsFragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails the bind when the id is absent from source, and the description
    // string names the field in that failure.
    target.mIconNotificationPriority = finder.castView(
        finder.findRequiredView(source, R.id.icon_notification_priority, "field 'mIconNotificationPriority'"), R.id.icon_notification_priority, "field 'mIconNotificationPriority'");
    target.mValueNotificationPriority = finder.castView(
        finder.findRequiredView(source, R.id.notification_priority_value, "field 'mValueNotificationPriority'"), R.id.notification_priority_value, "field 'mValueNotificationPriority'");
    View view;
    view = finder.findRequiredView(source, R.id.notification_priority, "method 'chooseNotificationPriority'");
    unbinder.view = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a burst
    // of taps triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseNotificationPriority();
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can override which unbinder is returned.
   */
  protected NotificationSettingsFragmentUnbinder<T> createUnbinder(T target) {
    return new NotificationSettingsFragmentUnbinder<T>(target);
  }
}

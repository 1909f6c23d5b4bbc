/*
 * Copies views from an inflated layout into the matching fields of a TriggersFragment and wires
 * the service toggle button's click to the fragment's toggleService. Each view is looked up with
 * findRequiredView and then cast to its field's type with castView; the quoted description strings
 * identify the field in any failure. The toggle button is also stored on the unbinder returned to
 * the caller, which createUnbinder supplies and which subclasses can replace.
 */
package com.tools.screenshot.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class TriggersFragment$$ViewBinder<T extends TriggersFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it can receive the toggle button's view
    // once that view is found.
    TriggersFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not return null for a missing view; the description string names the
    // field it was meant for.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.btn_service_toggle, "field 'mServiceToggleButton' and method 'toggleService'");
    target.mServiceToggleButton = finder.castView(view, R.id.btn_service_toggle, "field 'mServiceToggleButton'");
    // This must happen here, before the local view variable is reused for the next lookup, so the
    // unbinder holds the toggle button itself.
    unbinder.view = view;
    // ButterKnife's debouncing listener drops clicks that arrive too quickly after a previous one,
    // so a double tap reaches toggleService once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleService();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_container, "field 'mButtonContainer'");
    target.mButtonContainer = finder.castView(view, R.id.btn_container, "field 'mButtonContainer'");
    view = finder.findRequiredView(source, R.id.overlay_button, "field 'mOverlayButton'");
    target.mOverlayButton = finder.castView(view, R.id.overlay_button, "field 'mOverlayButton'");
    view = finder.findRequiredView(source, R.id.native_ad, "field 'mNativeAd'");
    // The field is declared as a plain View, so no castView step is needed.
    target.mNativeAd = view;
    view = finder.findRequiredView(source, R.id.native_ad_title, "field 'mNativeAdTitle'");
    target.mNativeAdTitle = finder.castView(view, R.id.native_ad_title, "field 'mNativeAdTitle'");
    view = finder.findRequiredView(source, R.id.native_ad_call_to_action, "field 'mNativeAdCallToAction'");
    target.mNativeAdCallToAction = finder.castView(view, R.id.native_ad_call_to_action, "field 'mNativeAdCallToAction'");
    view = finder.findRequiredView(source, R.id.native_ad_choices_icon, "field 'mNativeAdChoicesIcon'");
    target.mNativeAdChoicesIcon = finder.castView(view, R.id.native_ad_choices_icon, "field 'mNativeAdChoicesIcon'");
    view = finder.findRequiredView(source, R.id.main_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.main_container, "field 'mContainer'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own unbinder type.
   */
  protected TriggersFragmentUnbinder<T> createUnbinder(T target) {
    return new TriggersFragmentUnbinder<T>(target);
  }
}

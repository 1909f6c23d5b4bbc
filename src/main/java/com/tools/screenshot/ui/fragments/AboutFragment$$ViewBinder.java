package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;
import butterknife.a.c;

import com.google.android.gms.plus.PlusOneButton;
import com.tools.screenshot.R;

/**
 * This wires the click targets and the +1 field for AboutFragment. Each lookup passes a
 * description string that identifies the field or method if the view is missing.
 */
public class AboutFragment$$ViewBinder<T extends AboutFragment> implements c<T> {

  @Override public Unbinder a(b_2 finder, final T target, Object source) {
    // The unbinder is created before any view lookups, so it receives each view as soon as that
    // view is bound.
    AboutFragmentUnbinder<T> unbinder = createUnbinder(target);
    // The view is looked up and then cast to PlusOneButton, with the same id and description
    // passed to both calls.
    target.mPlusOneButton = (PlusOneButton) finder.a((View) finder.a(source, R.id.plus_one_button, "field 'mPlusOneButton'"), R.id.plus_one_button, "field 'mPlusOneButton'");
    View view;
    view = (View) finder.a(source, R.id.share, "method 'share'");
    // Each clickable view is stored on the unbinder so that it can release it later.
    unbinder.view1 =view;
    view.setOnClickListener(new a_2() {
      @Override public void a(View clicked) {
        target.share();
      }
    });
    view = (View) finder.a(source, R.id.rate, "method 'rate'");
    unbinder.view2 =view;
    view.setOnClickListener(new a_2() {
      @Override public void a(View clicked) {
        target.rate();
      }
    });
    view = (View) finder.a(source, R.id.feedback, "method 'sendFeedback'");
    unbinder.view3 =view;
    view.setOnClickListener(new a_2() {
      @Override public void a(View clicked) {
        target.sendFeedback();
      }
    });
    view = (View) finder.a(source, R.id.licenses, "method 'showLicenses'");
    unbinder.view4 =view;
    view.setOnClickListener(new a_2() {
      @Override public void a(View clicked) {
        target.showLicenses();
      }
    });
    return unbinder;
  }

  protected AboutFragmentUnbinder<T> createUnbinder(T target) {
    return new AboutFragmentUnbinder<>(target);
  }
}

/*
 * Binds a BaseActionsBottomSheet by finding the view with id rv_actions in source and assigning it
 * to mRecyclerView. It returns an unbinder that holds the target.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class BaseActionsBottomSheet$$ViewBinder<T extends BaseActionsBottomSheet> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActionsBottomSheetUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if rv_actions is not in the layout, and the string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.rv_actions, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_actions, "field 'mRecyclerView'");
    return unbinder;
  }

  protected ActionsBottomSheetUnbinder<T> createUnbinder(T target) {
    return new ActionsBottomSheetUnbinder<T>(target);
  }
}

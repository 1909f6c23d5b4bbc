/*
 * Binds an ItemHolder's item, icon and title fields to the views with ids item, icon and title in
 * source. It also makes a click on item call the holder's onItemClick.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class BaseBottomSheetItemAdapter$ItemHolder$$ViewBinder<T extends BaseBottomSheetItemAdapter.ItemHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ItemHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item, "field 'item' and method 'onItemClick'");
    target.item = view;
    // The unbinder keeps the clickable view in itemView.
    unbinder.itemView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread has handled the previous
    // one, so a fast double tap reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    return unbinder;
  }

  protected ItemHolderUnbinder<T> createUnbinder(T target) {
    return new ItemHolderUnbinder<T>(target);
  }
}

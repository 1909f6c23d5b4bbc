/*
 * Binds the images fragment's recycler view, empty-state view and swipe-refresh layout to its
 * fields, casting the two typed ones and assigning the empty view as a plain View. No click
 * listeners are set, and the new unbinder for the target is returned without any views recorded on
 * it.
 */
package com.tools.screenshot.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class ImagesFragment$$ViewBinder<T extends ImagesFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ImagesFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.view_no_images, "field 'mEmptyView'");
        target.mEmptyView = view;
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        return unbinder;
    }

    /**
     * Subclasses may override this to supply their own unbinder; bind returns whatever it gives.
     */
    protected ImagesFragmentUnbinder<T> createUnbinder(T target) {
        return new ImagesFragmentUnbinder<T>(target);
    }
}

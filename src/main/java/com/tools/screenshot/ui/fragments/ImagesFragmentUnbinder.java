package com.tools.screenshot.ui.fragments;

import butterknife.Unbinder;

/**
 * This class is used to unbind a View for an ImagesFragment.
 */
public class ImagesFragmentUnbinder<T extends ImagesFragment> implements Unbinder {
    /**
     * The fragment whose bound views this unbinder releases.
     */
    private T target;

    protected ImagesFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public void unbind() {
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mSwipeRefreshLayout = null;
        target = null;
    }
}

/*
 * Wires a FoldersFragment to its inflated layout. bind looks up the four views the fragment needs
 * and stores them in its fields. It then attaches a click handler to the grant-permission button
 * that calls the fragment's onGrantPermission. The returned unbinder keeps a reference to that
 * button view.
 */
package com.tools.screenshot.home;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class FoldersFragment$$ViewBinder<T extends FoldersFragment>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so the button view can be stored on it below.
        FoldersFragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the field if the id is absent, so a layout
        // missing any of these views cannot bind.
        target.mGrantPermissions = finder.findRequiredView(source, R.id.view_grant_permission, "field 'mGrantPermissions'");
        target.mNoImagesFound = finder.findRequiredView(source, R.id.view_no_images, "field 'mNoImagesFound'");
        target.mRecyclerView = finder.castView(
                finder.findRequiredView(source, R.id.rv_folders, "field 'mRecyclerView'"), R.id.rv_folders, "field 'mRecyclerView'");
        target.mSwipeRefreshLayout = finder.castView(
                finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_grant_permissions, "method 'onGrantPermission'");
        unbinder.view = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables, so a
        // quick double tap issues one permission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGrantPermission();
            }
        });
        return unbinder;
    }

    protected FoldersFragmentUnbinder<T> createUnbinder(T target) {
        return new FoldersFragmentUnbinder<T>(target);
    }
}

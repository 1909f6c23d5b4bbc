/*
 * Lays actions out in a three-column grid with 16dp top padding, 24dp padding on the other sides
 * and a 16dp gap between rows.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import ab.galtarex.utils.DensityUtils;

public abstract class GridBottomSheet extends BaseActionsBottomSheet {
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // The column count 3 must match the count that GridSpacingDecoration assumes.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected Insets createPadding() {
        int topPadding = (int) DensityUtils.dpToPx(16, getContext());
        int sidePadding = (int) DensityUtils.dpToPx(24, getContext());
        // Insets takes top, left, bottom and right in that order, so sidePadding fills left,
        // bottom and right.
        return new Insets(topPadding, sidePadding, sidePadding, sidePadding);

    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        int spacing = (int) DensityUtils.dpToPx(16, getContext());
        return new GridSpacingDecoration(spacing);
    }

    @Override
    protected BaseBottomSheetItemAdapter createAdapter(BottomSheetItem[] actions) {
        return new GridItemAdapter(actions);
    }
}

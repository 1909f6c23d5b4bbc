/*
 * Lays actions out as a vertical list with 16dp padding on the left, right and bottom, no top
 * padding and no item decoration.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ab.galtarex.utils.DensityUtils;

public abstract class ListBottomSheet extends BaseActionsBottomSheet {
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    protected Insets createPadding() {
        int padding = (int) DensityUtils.dpToPx(16, getContext());
        // In the order top, left, bottom, right, this gives zero at the top and 16dp on the other
        // three sides.
        return new Insets(0, padding, padding, padding);
    }

    @Override
    protected BaseBottomSheetItemAdapter createAdapter(BottomSheetItem[] actions) {
        return new ListItemAdapter(actions);
    }
}

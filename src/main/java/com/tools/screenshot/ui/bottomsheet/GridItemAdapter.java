package com.tools.screenshot.ui.bottomsheet;

import com.tools.screenshot.R;

/**
 * Grid adapter that inflates the grid row layout for each action.
 */
class GridItemAdapter extends BaseBottomSheetItemAdapter {
    public GridItemAdapter(BottomSheetItem[] items) {
        super(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_sheet_grid_item_layout;
    }
}

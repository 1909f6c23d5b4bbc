package com.tools.screenshot.ui.bottomsheet;

import com.tools.screenshot.R;

 /**
  * List adapter that inflates the list row layout for each action.
  */
 class ListItemAdapter extends BaseBottomSheetItemAdapter {
    public ListItemAdapter(BottomSheetItem[] items) {
        super(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_sheet_list_item_layout;
    }
}

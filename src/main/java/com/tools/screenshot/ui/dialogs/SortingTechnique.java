/*
 * Sort orders, each tied to its label string resource; ordinal order is the order in which
 * SortDialog lists them and the index it marks.
 */
package com.tools.screenshot.ui.dialogs;

import android.content.Context;

import com.tools.screenshot.R;

/**
 * The ways a list of images can be sorted, in dialog order.
 */
public enum SortingTechnique {
    /**
     * Reordering the constants changes the dialog order and the index that SortDialog marks first.
     */
    LAST_MODIFIED_DESC(R.string.sort_last_modified_desc),
    LAST_MODIFIED_ASC(R.string.sort_last_modified_asc),
    NAME_DESC(R.string.sort_name_desc),
    NAME_ASC(R.string.sort_name_asc),
    SIZE_DESC(R.string.sort_size_desc),
    SIZE_ASC(R.string.sort_size_asc);

    private final int labelId;

    SortingTechnique(int labelId) {
        this.labelId = labelId;
    }

    public String getLabel(Context context) {
        // The label is resolved from the given context each time it is called.
        return context.getString(labelId);
    }
}

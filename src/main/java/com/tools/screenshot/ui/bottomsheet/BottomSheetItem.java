/*
 * Pairs an icon with a title for one action row.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.graphics.drawable.Drawable;

public class BottomSheetItem {
    Drawable icon;
    String title;

    public BottomSheetItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}

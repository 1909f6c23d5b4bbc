/*
 * Watches a sheet's state. Once the sheet becomes hidden, it first lets the dialog report the
 * pending selection and then dismisses the dialog.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class SheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    final BaseBottomSheetDialog sheet;

    SheetDismissCallback(BaseBottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    /**
     * Slide progress is ignored; only the final hidden state matters.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.onSheetHidden();
            sheet.dismiss();
        }
    }
}

/*
 * Base for bottom sheet fragments. onCreateDialog inflates the subclass layout, lets the subclass
 * set it up and installs it in the dialog. It then attaches a callback to the sheet's behavior
 * that calls onSheetHidden and dismisses the dialog once the sheet hides. onStart expands the
 * sheet fully.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment implements DialogInterface.OnDismissListener {
    protected BottomSheetBehavior behavior;

    protected abstract int getLayoutId();

    protected abstract void setupView(View contentView);

    protected abstract void onSheetHidden();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), getLayoutId(), null);
        setupView(contentView);

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(contentView);

        // The behavior belongs to the container that the dialog wraps contentView in, so it can
        // only be read after setContentView.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setBottomSheetCallback(new SheetDismissCallback(this));

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }
}

/*
 * Shows a set of actions in a RecyclerView inside a bottom sheet and reports the chosen one only
 * after the sheet has hidden. Subclasses supply the actions, listener, layout manager, padding,
 * adapter and an optional decoration. setupView binds the view and builds the list from these, and
 * a tap on an action stores its position and hides the sheet. When the hide is seen, onSheetHidden
 * passes the stored position to the selection listener.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;

abstract class BaseActionsBottomSheet extends BaseBottomSheetDialog {
    @BindView(R.id.rv_actions)
    RecyclerView mRecyclerView;

    // Action picked by the user; handled once the sheet has been hidden
    int selectedPosition = -1;

    protected abstract BottomSheetItem[] getActions();

    protected abstract OnItemSelectedListener getSelectionListener();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract Insets createPadding();

    /**
     * Returns null by default, which setupView treats as no decoration.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    protected abstract BaseBottomSheetItemAdapter createAdapter(BottomSheetItem[] actions);

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_sheet_dialog;
    }

    @Override
    protected void setupView(View contentView) {
        // This must run first, because mRecyclerView stays null until ButterKnife binds it from
        // contentView.
        ButterKnife.bind(this, contentView);

        mRecyclerView.setHasFixedSize(true);

        BaseBottomSheetItemAdapter adapter = createAdapter(getActions());
        adapter.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                selectedPosition = position;

                // behavior is assigned by the base dialog only after setupView returns, so this
                // relies on the sheet already being shown when a tap arrives.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            }
        });
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLayoutManager(createLayoutManager());

        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }

        applyPadding(createPadding());
    }

    private void applyPadding(Insets insets) {
        mRecyclerView.setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    protected void onSheetHidden() {
        // -1 means nothing was tapped, for example when the user swiped the sheet away, so no
        // listener is called.
        if (selectedPosition != -1) {
            OnItemSelectedListener listener = getSelectionListener();
            if (listener != null) {
                listener.onItemSelected(selectedPosition);
            }
        }
    }
}

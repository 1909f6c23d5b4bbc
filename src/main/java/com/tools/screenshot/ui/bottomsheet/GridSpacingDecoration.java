package com.tools.screenshot.ui.bottomsheet;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

 /**
  * Adds vertical space between rows of a three-column grid.
  */
 class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Three columns: every item after the first row gets top spacing
        if (position >= 3) {
            // With 3 columns, positions 0 to 2 form the first row and get no space.
            outRect.top = spacing;
        }
    }
}

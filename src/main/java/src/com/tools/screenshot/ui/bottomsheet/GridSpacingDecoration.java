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

        // Three columns: every item that starts a row after the first one gets top spacing
        if (position > 0 && position % 3 == 0) {
            // With 3 columns, positions 3, 6, 9 start the second, third and fourth rows; position
            // 0 gets no space.
            outRect.top = spacing;
        }
    }
}

/*
 * Holds the inflated native-ad layout as one RecyclerView row; the item view itself is exposed as
 * adContainer.
 */
package com.tools.screenshot.home;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

class AdViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout adContainer;

    public AdViewHolder(RelativeLayout itemView) {
        super(itemView);

        adContainer = itemView;
    }

}

/*
 * Row holder for one folder: it keeps the adapter and, at construction, hands the adapter's
 * current fragment to the FolderView so the row can reach that fragment.
 */
package com.tools.screenshot.home;

import android.support.v7.widget.RecyclerView;

import com.tools.screenshot.ui.widgets.FolderView;

class FolderViewHolder extends RecyclerView.ViewHolder {
    public FolderView folderView;
    final FoldersAdapter adapter;

    public FolderViewHolder(FoldersAdapter adapter, FolderView itemView) {
        super(itemView);

        this.adapter = adapter;

        folderView = itemView;
        folderView.setFoldersFragment(adapter.fragment);
    }
}

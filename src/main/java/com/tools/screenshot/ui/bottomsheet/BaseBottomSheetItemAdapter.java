/*
 * Turns an array of BottomSheetItem into rows that each show an icon and a title, and the subclass
 * picks the row layout. Each holder gets the listener that is current when it is created. On a
 * click, the holder reads the row's position back from the item view's tag and reports it.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tools.screenshot.R;

public abstract class BaseBottomSheetItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BottomSheetItem[] items;
    private OnItemSelectedListener listener;

    public BaseBottomSheetItemAdapter(BottomSheetItem[] items) {
        this.items = items;
    }

    protected abstract int getLayoutId();

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null array.
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout_ attributes on the row's root
        // element are not applied here.
        View v = View.inflate(parent.getContext(), getLayoutId(), null);
        // The holder captures listener now, so setListener must be called before the RecyclerView
        // creates holders. BaseActionsBottomSheet sets it before it attaches the adapter.
        return new BaseBottomSheetItemAdapter.ItemHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseBottomSheetItemAdapter.ItemHolder itemHolder = (BaseBottomSheetItemAdapter.ItemHolder) holder;

        BottomSheetItem item = items[position];

        // The position is kept in the tag so the click handler can report it
        itemHolder.item.setTag(position);
        itemHolder.icon.setImageDrawable(item.icon);
        itemHolder.title.setText(item.title);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        View item;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;

        private OnItemSelectedListener listener;

        public ItemHolder(View itemView, OnItemSelectedListener listener) {
            super(itemView);

            this.listener = listener;

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item)
        public void onItemClick() {
            // The tag holds the Integer set in onBindViewHolder, and toString plus parseInt turn
            // it back into the int position.
            listener.onItemSelected(Integer.parseInt(item.getTag().toString()));
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}

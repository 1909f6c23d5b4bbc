package ab.galtarex.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows a view while the adapter has no items and hides it otherwise, again after every change
 * of the adapter's items.
 */
public class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    private final RecyclerView.Adapter<?> adapter;
    private final View emptyView;

    public EmptyViewObserver(RecyclerView.Adapter<?> adapter, View emptyView) {
        this.adapter = adapter;
        this.emptyView = emptyView;
        update();
    }

    @Override
    public void onChanged() {
        update();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        update();
    }

    public void update() {
        if (emptyView != null) {
            emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}

package ab.galtarex.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Recycler adapter over a list of items kept by the subclass, with an optional view that is shown
 * while the list is empty.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;

    private EmptyViewObserver emptyViewObserver;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract Object getItem(int position);

    public abstract int indexOfItem(Object item);

    /**
     * Subclasses drop the item from their list first and then call this.
     */
    public void removeItem(Object item) {
        if (emptyViewObserver != null) {
            emptyViewObserver.update();
        }
    }

    /**
     * The view is shown whenever the adapter has no rows, and hidden otherwise.
     */
    public void setEmptyView(View emptyView) {
        emptyViewObserver = new EmptyViewObserver(this, emptyView);
        registerAdapterDataObserver(emptyViewObserver);
    }
}

package ab.galtarex.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ab.galtarex.ui.adapters.EmptyViewObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * RecyclerView adapter that keeps a set of selected items (by equals). Every change of the
 * selection also refreshes the activity's options menu, whose items depend on it.
 */
public abstract class SelectableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Activity activity;

    private final Set<T> selectedItems = new LinkedHashSet<>();

    public SelectableAdapter(Activity activity) {
        this.activity = activity;
    }

    public abstract Object getItemAt(int position);

    /**
     * @return the position of the item, or -1 when it is not in the adapter
     */
    public abstract int indexOf(Object item);

    public void toggleSelection(T item) {
        if (!selectedItems.remove(item)) {
            selectedItems.add(item);
        }
        int index = indexOf(item);
        if (index != -1) {
            notifyItemChanged(index);
        }
        refreshMenu();
    }

    public boolean isSelectionMode() {
        return hasSelection();
    }

    public boolean isSelected(T item) {
        return selectedItems.contains(item);
    }

    /**
     * A copy, in selection order, so callers may change the adapter while going through it.
     */
    public Collection<T> getSelectedItems() {
        return new ArrayList<>(selectedItems);
    }

    public boolean hasSelection() {
        return !selectedItems.isEmpty();
    }

    public boolean isAllSelected() {
        return hasSelection() && selectedItems.size() == getItemCount();
    }

    @SuppressWarnings("unchecked")
    public void selectAll() {
        for (int i = 0, count = getItemCount(); i < count; i++) {
            selectedItems.add((T) getItemAt(i));
        }
        notifyDataSetChanged();
        refreshMenu();
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
        refreshMenu();
    }

    /**
     * Shows the view while the adapter has no items and hides it otherwise.
     */
    public void setEmptyView(View emptyView) {
        registerAdapterDataObserver(new EmptyViewObserver(this, emptyView));
    }

    /**
     * Drops the item from the selection; subclasses remove it from their data.
     */
    public void remove(Object item) {
        if (selectedItems.remove(item)) {
            refreshMenu();
        }
    }

    private void refreshMenu() {
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}

/*
 * RecyclerView adapter that shows one row per entry in the owning InHouseApps' apps list, binding
 * each row through AppViewHolder.
 */
package ab.galtarex.ui.widgets;

import app.galtarex.LayoutResources;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final InHouseApps owner;

    AppListAdapter(final InHouseApps owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        return owner.apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_app, parent, false);
        return new AppViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        AppEntry appEntry = owner.apps.get(position);
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        appViewHolder.icon.setImageDrawable(appEntry.icon);
        appViewHolder.name.setText(appEntry.name);
        appViewHolder.description.setText(appEntry.description);
        // The tag holds the package that AppViewHolder's click handler opens in the market. Every
        // row gets the same fixed package string.
        appViewHolder.installButton.setTag("com.appdoodle.tools.callandvoicerecorder");
    }

}

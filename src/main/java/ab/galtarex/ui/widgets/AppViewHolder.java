/*
 * Holds the icon, name, description and install button of one app row. Each view is looked up once
 * per holder. The install button gets the bold typeface and a click handler that opens a market
 * listing for the package string in its tag, using the owning view's context.
 */
package ab.galtarex.ui.widgets;

import app.galtarex.IdResources;
import ab.galtarex.utils.FontUtils;
import ab.galtarex.utils.IntentHelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder extends RecyclerView.ViewHolder {
    final AppListAdapter adapter;
    public ImageView icon;
    public TextView name;
    public TextView description;
    public Button installButton;

    public AppViewHolder(final AppListAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        //noinspection ConstantConditions
        icon = (ImageView) itemView.findViewById(IdResources.iv_app);
        //noinspection ConstantConditions
        name = (TextView) itemView.findViewById(IdResources.tv_app_name);
        //noinspection ConstantConditions
        description = (TextView) itemView.findViewById(IdResources.tv_app_description);
        //noinspection ConstantConditions
        installButton = (Button) itemView.findViewById(IdResources.btn_install);
        installButton.setTypeface(FontUtils.getBoldTypeface(this.adapter.owner.getContext()));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The tag is read at click time, so a recycled holder opens whatever package the
                // latest onBindViewHolder set.
                IntentHelper.openInMarket(adapter.owner.getContext(), v.getTag().toString());
            }
        });
    }
}

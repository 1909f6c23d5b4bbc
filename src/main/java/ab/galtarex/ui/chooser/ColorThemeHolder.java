/*
 * Holds the icon, title and radio button views of one theme row, and turns a tap anywhere on the
 * row into a theme choice.
 */
package ab.galtarex.ui.chooser;

import app.galtarex.IdResources;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class ColorThemeHolder extends RecyclerView.ViewHolder {
	
	public ImageView iconView;
	public TextView titleView;
	public RadioButton radioButton;
	final ColorThemeAdapter adapter;

	public ColorThemeHolder(final ColorThemeAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position comes from the title's tag, which onBindViewHolder sets on every
				// bind, so a rebound holder reports its new row.
				adapter.selectTheme(((Integer) titleView.getTag()).intValue());
			}
		});
		
		iconView = (ImageView) itemView.findViewById(IdResources.iv_theme);
		titleView = (TextView) itemView.findViewById(IdResources.tv_theme);
		radioButton = (RadioButton) itemView.findViewById(IdResources.rb_theme);
	}
}

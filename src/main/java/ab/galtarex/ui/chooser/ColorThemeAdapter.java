/*
 * Lists one row per ThemeColor value for picking the app theme. Each row shows a style icon tinted
 * with that theme's colour, the name from the colour string array at the same position, and a
 * radio button. ColorThemeHolder passes a row tap to selectTheme, which saves the index, redraws
 * the list and hands the chosen name back to the hosting activity.
 */
package ab.galtarex.ui.chooser;

import app.galtarex.ColorArrayResources;
import app.galtarex.LayoutResources;
import ab.galtarex.utils.ThemeColor;
import ab.galtarex.utils.ThemeUtils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

class ColorThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	final RecyclerFragment fragment;
	private final String[] colorNames;
	
	ColorThemeAdapter(RecyclerFragment fragment) {
		super();
		this.fragment = fragment;
		// Read once from the fragment's context and indexed by the same position as
		// ThemeColor.values(), so it needs at least as many entries, in the same order.
		colorNames = this.fragment.getContext().getResources().getStringArray(ColorArrayResources.colors);
	}
	
	/**
	 * With no activity attached, the index is only stored and the list redrawn; nothing is
	 * returned.
	 */
	final void selectTheme(int colorIndex) {
		ThemeUtils.setThemeIndex(fragment.getContext(), colorIndex);
		notifyDataSetChanged();
		
		Activity activity = fragment.getActivity();
		if (activity != null) {
			Intent intent = new Intent();
			intent.putExtra("EXTRA_THEME", colorNames[colorIndex]);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

	@Override
	public int getItemCount() {
		return ThemeColor.values().length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View v = inflater.inflate(LayoutResources.item_color, parent, false);
		return new ColorThemeHolder(this, v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ColorThemeHolder viewHolder = (ColorThemeHolder) holder;
		int colorId = ThemeUtils.getColorForTheme(ThemeColor.values()[position]);
		int color = ContextCompat.getColor(fragment.getContext(), colorId);
		viewHolder.iconView.setImageDrawable(
				new IconDrawable(fragment.getContext(), MaterialIcons.md_style)
					.color(color)
					.sizeDp(32));
		viewHolder.titleView.setText(colorNames[position]);
		viewHolder.titleView.setTag(Integer.valueOf(position));
		int selectedColor = ThemeUtils.getPrimaryColor(fragment.getContext());
		// A row counts as selected when its resolved colour equals the stored primary colour, not
		// by comparing indexes.
		viewHolder.radioButton.setChecked(selectedColor == color);
	}
	
}

/*
 * Shows the directories of the current level as rows, each with a folder icon, its absolute path
 * and a radio button. Taps on the row itself are handled by FolderHolder for navigation, while
 * taps on a radio button come here. A writable directory is returned to the hosting activity as
 * EXTRA_DIR_NAME and the activity finishes; otherwise a snackbar reports missing write access. It
 * reads the fragment's emptyView, coordinatorLayout and startDir, so those must be set before they
 * are used.
 */
package ab.galtarex.ui.chooser;

import app.galtarex.IdResources;
import app.galtarex.LayoutResources;
import app.galtarex.StringResources;
import ab.galtarex.utils.ThemeUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

import java.io.File;

class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
					implements View.OnClickListener {
	
	final SelectDirectoryFragment fragment;
	private File[] files;
	
	/**
	 * setFiles touches fragment.emptyView, so the fragment must have bound its views before
	 * building this adapter.
	 */
	public FolderAdapter(SelectDirectoryFragment fragment, File[] items) {
		super();
		this.fragment = fragment;
		setFiles(items);
	}

	@Override
	public int getItemCount() {
		return files != null ? files.length : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View v = inflater.inflate(LayoutResources.item_select_directory, parent, false);
		
		ImageView iconView = (ImageView) v.findViewById(IdResources.iv_folder);
		// The icon is tinted with the theme's primary colour once per created holder, not on each
		// bind.
		iconView.setImageDrawable(new IconDrawable(fragment.getContext(), MaterialIcons.md_folder)
									.color(ThemeUtils.getPrimaryColor(fragment.getContext()))
									.sizeDp(32));
		
		return new FolderHolder(this, v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		if (fragment.getActivity() == null) return;
		
		FolderHolder viewHolder = (FolderHolder) holder;
		String curDir = files[position].getAbsolutePath();
		viewHolder.nameView.setText(curDir);
		viewHolder.nameView.setTag(files[position]);
		
		// Only the row whose path equals the starting directory exactly is checked; for example,
		// startDir /sdcard/Music checks that row while /sdcard is listed.
		viewHolder.radioButton.setChecked(fragment.startDir.equals(curDir));
		viewHolder.radioButton.setTag(files[position]);
		viewHolder.radioButton.setOnClickListener(this);
	}
	
	/**
	 * Update files list.
	 * 
	 * @param files List of files (directories should filtered)
	 */
	public void setFiles(File[] files) {
		this.files = files;
		
		// show the empty view only when there are no files
		fragment.emptyView.setVisibility((files == null || files.length == 0) ? View.VISIBLE : View.GONE);
		
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		Context context = fragment.getActivity();
		if (context == null) return;
		
		int id = v.getId();
		if (id == IdResources.rb_dir) {
			File dir = (File) v.getTag();
			// Write access is checked at click time as well as when the list was filtered.
			if (dir.canWrite()) {
				finishWithResult(dir);	
			} else {
				String msg = String.format("%s: %s",
						context.getString(StringResources.error),
						context.getString(StringResources.no_write_access));
				Snackbar.make(fragment.coordinatorLayout, msg, Snackbar.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * The success snackbar is shown on the fragment's layout just before the activity finishes.
	 */
	private void finishWithResult(File dir) {
		Snackbar.make(fragment.coordinatorLayout,
				StringResources.saved_successfully,
				Snackbar.LENGTH_SHORT).show();
		Activity activity = fragment.getActivity();
		if (activity != null) {
			Intent intent = new Intent();
			intent.putExtra("EXTRA_DIR_NAME", dir.getAbsolutePath());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}

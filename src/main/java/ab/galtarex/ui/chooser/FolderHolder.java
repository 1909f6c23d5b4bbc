/*
 * Holds the path label and radio button of one directory row; a tap on the row itself moves the
 * chooser into that directory.
 */
package ab.galtarex.ui.chooser;

import app.galtarex.IdResources;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;

class FolderHolder extends RecyclerView.ViewHolder
					implements View.OnClickListener {
	
	public TextView nameView;
	public RadioButton radioButton;
	final FolderAdapter adapter;

	public FolderHolder(FolderAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		nameView = (TextView) itemView.findViewById(IdResources.tv_dir_name);
		radioButton = (RadioButton) itemView.findViewById(IdResources.rb_dir);
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		File dir = (File) nameView.getTag();
		// A directory with no accepted subdirectories yields no entries, so the list empties and
		// the empty view appears; the title tag set next is what navigateUp and createFolder read.
		adapter.fragment.folderAdapter.setFiles(
				adapter.fragment.listDirectories(dir));
		adapter.fragment.titleView.setTag(dir);
		adapter.fragment.titleView.setText(dir.getAbsolutePath());
	}
}

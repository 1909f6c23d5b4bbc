/*
 * Lets the user browse writable directories and pick one. It starts in the parent of the path
 * passed in as EXTRA_DIR_NAME and keeps the directory on screen as the tag of titleView. Its
 * subdirectories are listed through FolderAdapter, with this class as the FileFilter. Tapping a
 * row descends, the back button climbs to the parent, the add-folder menu item creates a
 * subdirectory in the current one, and choosing a radio button ends the activity with a result.
 * The fields are package-visible because the adapter and holder read and write them directly.
 */
package ab.galtarex.ui.chooser;

import ab.a.strings.StringUtils;

import app.galtarex.ColorResources;
import app.galtarex.IdResources;
import app.galtarex.LayoutResources;
import app.galtarex.MenuResources;
import app.galtarex.StringResources;
import ab.galtarex.utils.FontUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

import java.io.File;
import java.io.FileFilter;

public class SelectDirectoryFragment extends Fragment
                          implements FileFilter {
	
	View emptyView;
	TextView titleView;
	CoordinatorLayout coordinatorLayout;
	FolderAdapter folderAdapter;
	/**
	 * Raw path from the arguments; it is used both to find the first directory shown and to mark
	 * the matching row as checked.
	 */
	String startDir;

	
	public static SelectDirectoryFragment newInstance(String dirPath) {
		SelectDirectoryFragment fragment = new SelectDirectoryFragment();
		Bundle extras = new Bundle();
		extras.putString("EXTRA_DIR_NAME", dirPath);
		fragment.setArguments(extras);
		return fragment;
	}
	
	private void showCreateFolderDialog() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View dialogView = inflater.inflate(LayoutResources.dialog_edit_text, null);
		final EditText editText = (EditText) dialogView.findViewById(IdResources.edit_text);
		editText.setTypeface(FontUtils.getTypeface(getContext()));
		new AlertDialog.Builder(getContext())
				.setTitle(getString(StringResources.create_new_folder))
				.setView(dialogView)
				.setPositiveButton(getString(StringResources.create), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Read when the Create button is pressed; Cancel dismisses the dialog
						// without calling createFolder.
						createFolder(editText.getText().toString());
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.create()
				.show();
	}
	
	/**
	 * Returns null for a missing path or a plain file, and otherwise the accepted children, which
	 * may be an empty array (or null if listing fails).
	 */
	File[] listDirectories(File dir) {
		return (dir == null || !dir.exists() || !dir.isDirectory()) ? null :
						dir.listFiles(this);
	}
	
	/***
	 * Travel up in the file system and show the directories of the parent.
	 */
	final void navigateUp() {
		File prevDir = (File) titleView.getTag();
		if (prevDir == null) return;
		
		prevDir = prevDir.getParentFile();
		// getParentFile is null at the root, so navigation stops there.
		if (prevDir == null) return;
		
		File[] prevDirFiles = listDirectories(prevDir);
		// Moving up only happens when the parent has at least one accepted subdirectory. For
		// example, from /a/b the list switches to the subdirectories of /a; otherwise the view
		// stays on /a/b and a snackbar shows.
		if (prevDirFiles != null && prevDirFiles.length > 0) {
			folderAdapter.setFiles(prevDirFiles);
			titleView.setTag(prevDir);
			titleView.setText(prevDir.getAbsolutePath());
		} else {
			Snackbar.make(coordinatorLayout, StringResources.no_folders_found, Snackbar.LENGTH_SHORT).show();
		}
	}
	
	private void createFolder(String folderName) {
		// An empty name, or one of only whitespace, is rejected here.
		if (StringUtils.isNullOrEmpty(StringUtils.removeWhitespace(folderName))) {
			Snackbar.make(coordinatorLayout, StringResources.enter_folder_name, Snackbar.LENGTH_SHORT).show();
		} else {
			File directory = (File) titleView.getTag();
			if (directory != null) {
				String msg;
				// The folder is created under the current directory with the whitespace-stripped
				// name, while the failure message shows the name as typed.
				File folder = new File(directory, StringUtils.removeWhitespace(folderName));
				// mkdirs also returns false when the folder already exists, which lands in the
				// failure branch.
				if (folder.mkdirs()) {
					// folder created successfully
					folderAdapter.setFiles(listDirectories(directory));
					msg = getString(StringResources.folder_created_successfully);
				} else {
					msg = String.format("%s\n%s",
							getString(StringResources.failed_to_create_folder), folderName);
				}
				Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutResources.fragment_select_directory, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// getArguments is used without a null check, so the fragment must be made through
		// newInstance.
		startDir = getArguments().getString("EXTRA_DIR_NAME");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(MenuResources.select_directory, menu);
		
		MenuItem addFolderItem = menu.findItem(IdResources.action_add_folder);
		addFolderItem.setIcon(new IconDrawable(getContext(), MaterialIcons.md_add)
				.colorRes(ColorResources.white)
				.actionBarSize());
		
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// emptyView must be assigned before the FolderAdapter is built below, since its
		// constructor sets the empty view's visibility.
		emptyView = view.findViewById(IdResources.empty_list_view);
		ImageView emptyViewImage = (ImageView) emptyView.findViewById(IdResources.iv_folder);
		IconDrawable emptyIcon = new IconDrawable(view.getContext(), MaterialIcons.md_folder)
									.colorRes(ColorResources.secondary_text)
									.sizeDp(40);
		emptyViewImage.setImageDrawable(emptyIcon);
		
		titleView = (TextView) view.findViewById(IdResources.tv_cur_dir);
		titleView.setTypeface(FontUtils.getTypeface(view.getContext()));
		
		RecyclerView list = (RecyclerView) view.findViewById(IdResources.recycler_view);
		list.setHasFixedSize(true);
		
		LinearLayoutManager llm = new LinearLayoutManager(view.getContext());
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		list.setLayoutManager(llm);
		
		// The list opens one level above the passed path, so that path appears as a checked row;
		// for example, /sdcard/Music shows the directories of /sdcard.
		File startingDir = new File(startDir).getParentFile();
		titleView.setTag(startingDir);
		titleView.setText(startingDir.getAbsolutePath());
		folderAdapter = new FolderAdapter(this, listDirectories(startingDir));
		list.setAdapter(folderAdapter);
		
		FloatingActionButton fab = (FloatingActionButton) view.findViewById(IdResources.fab_back);
		
		IconDrawable backIcon = new IconDrawable(getContext(), MaterialIcons.md_arrow_back)
								.colorRes(ColorResources.white);
		fab.setImageDrawable(backIcon);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigateUp();
			}
		});
		
		// Every snackbar in the chooser uses this layout. It is assigned after the adapter because
		// no snackbar is shown until the user acts.
		coordinatorLayout = (CoordinatorLayout) view.findViewById(IdResources.coordinator_layout);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == IdResources.action_add_folder) {
			showCreateFolderDialog();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean accept(File pathname) {
		// Only existing, visible, writable directories are listed, so hidden or read-only folders
		// never show as rows.
		return pathname != null
			&& pathname.exists()
			&& pathname.isDirectory()
			&& !pathname.isHidden()
			&& pathname.canWrite();
	}
}

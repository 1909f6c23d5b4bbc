/*
 * Shows one image file in a crop view and lets the user rotate it, change the crop mode and
 * guide-line mode, and save the cropped result. newInstance stores the path in the arguments,
 * onCreate reads it into imageFile, onViewCreated binds the crop view, and onActivityCreated
 * checks the file and loads it, asking for storage permission first if needed. Saving hands the
 * cropped bitmap to a bottom sheet, and a FileHolder event received over EventBus then closes the
 * host activity.
 */
package com.tools.screenshot.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropImageView.CropMode;
import com.isseiaoki.simplecropview.CropImageView.RotateDegrees;
import com.isseiaoki.simplecropview.CropImageView.ShowMode;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ab.a.strings.StringUtils;
import ab.galtarex.analytics.EventLogger;
import ab.galtarex.utils.OverlayPermissions;
import ab.galtarex.utils.ToastUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.event.FileHolder;
import com.tools.screenshot.images.Image2;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.bottomsheet.SaveActionsBottomSheet;
import com.tools.screenshot.ui.bottomsheet.ScreenshotResult;

public class CropFragment extends Fragment {
	
	/**
	 * Shared by every instance and used for all debug and error output, tagged with the simple
	 * class name.
	 */
	static final DebugLogger log = new DebugLogger(CropFragment.class.getSimpleName());
	
	/**
	 * Assigned in onViewCreated. The menu handlers and the dialogs use it without a null check, so
	 * they rely on the view already existing.
	 */
	CropImageView cropView;
	
	/**
	 * Set once in onCreate from the arguments, then read by loadImage for Glide and by
	 * saveCroppedImage as the source Image2.
	 */
	private File imageFile;

	/**
	 * Reads the path of the image file from the fragment arguments
	 */
	private void initImageFile() {
		// The key must match the one newInstance writes; a fragment built without those arguments
		// fails here.
		String path = getArguments().getString("EXTRA_FILE_NAME");
		if (StringUtils.isNullOrEmpty(path))
			throw new IllegalArgumentException("CropFragment.initImageFile(): filePath not specified");
		
		imageFile = new File(path);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Activity activity = getActivity();
		if (activity != null) {
			// imageFile is set in onCreate(Bundle), which runs before this method, so it is null here
			// only if the arguments lacked a path, and that case already threw.
			if (imageFile != null && imageFile.exists()) {
				// Registers for FileHolder events so onBitmapSaved can close the activity;
				// unregistered in onDestroy().
				EventBus.getDefault().register(this);
				
				loadImage();
			} else {
				ToastUtils.show(activity, getString(R.string.file_does_not_exist));
				activity.finish();
			}
		}
	}

	/**
	 * The host activity does not close here; it closes only when onBitmapSaved later receives a
	 * FileHolder event.
	 */
	private void saveCroppedImage() {
		Bitmap croppedBitmap = cropBitmap();
		if (croppedBitmap != null) {
			SaveActionsBottomSheet bottomSheet = new SaveActionsBottomSheet();
			// Pairs the new cropped bitmap with the original file, so the bottom sheet gets both
			// the result and its source.
			bottomSheet.setSaveData(new ScreenshotResult(croppedBitmap, new Image2(imageFile)));
			// Assumes the host activity is an AppCompatActivity; any other host throws ClassCastException here.
			bottomSheet.show(((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction(), null);
		} else {
			// Reached both when the crop view returns null and when cropBitmap swallowed an
			// exception.
			ToastUtils.show(getContext(), getString(R.string.failed_to_save_image));
			EventLogger.logCrash("getCroppedBitmap() returned null");
		}
	}
	
	/**
	 * Any exception from the crop view is logged and turned into a null return, so callers handle
	 * only the null case.
	 */
	private Bitmap cropBitmap() {
		Bitmap bitmap = null;
		try {
			bitmap = cropView.getCroppedBitmap();
		} catch (Exception e) {
			log.logException(e, "Failed to get cropped bitmap, err=%s", e.getMessage());
		}
		return bitmap;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Opts in to the options menu so onCreateOptionsMenu and onOptionsItemSelected are called.
		setHasOptionsMenu(true);
		
		// Runs in onCreate, before onActivityCreated checks that the file exists.
		initImageFile();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The XML menu is inflated first; the four items then get font icons, which need a
		// Context.
		inflater.inflate(R.menu.crop, menu);
		
		FragmentActivity activity = getActivity();
		// While the fragment is detached, the items keep their XML icons and the super call is
		// skipped.
		if (activity != null) { 
			menu.findItem(R.id.action_mode)
				.setIcon(new IconDrawable(activity, MaterialIcons.md_aspect_ratio)
					.colorRes(R.color.white).actionBarSize());
			
			menu.findItem(R.id.action_grid_lines)
				.setIcon(new IconDrawable(activity, MaterialIcons.md_grid_on)
					.colorRes(R.color.white).actionBarSize());
			
			menu.findItem(R.id.action_rotate)
				.setIcon(new IconDrawable(activity, MaterialIcons.md_rotate_right)
					.colorRes(R.color.white).actionBarSize());
			
			menu.findItem(R.id.action_save)
				.setIcon(new IconDrawable(activity, MaterialIcons.md_done)
					.colorRes(R.color.white).actionBarSize());
			
			super.onCreateOptionsMenu(menu, inflater);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so each of the four known items reports the event as handled; only unknown
		// ids are passed to the superclass.
		boolean isHandled = true;
		
		int itemId = item.getItemId();
		
		EventLogger eventLogger = EventLogger.getInstance(getContext());
		
		if (itemId == R.id.action_rotate) {
			// Each tap rotates by a further 90 degrees from the current orientation.
			cropView.rotateImage(RotateDegrees.ROTATE_90D);
			eventLogger.logSelectContent("crop_menu_item", "rotate_by_90");
		} else if (itemId == R.id.action_grid_lines) {
			showGuideModeDialog();
			eventLogger.logSelectContent("crop_menu_item", "grid_lines");
		} else if (itemId == R.id.action_mode) {
			showCropModeDialog();
			eventLogger.logSelectContent("crop_menu_item", "crop_mode");
		} else if (itemId == R.id.action_save) {
			// The event is logged after the save attempt, including when cropping failed.
			saveCroppedImage();
			eventLogger.logSelectContent("crop_menu_item", "save_cropped_image");
		} else {
			isHandled = super.onOptionsItemSelected(item);
		}
		
		return isHandled;
	}

	/**
	 * Dialog to select the crop mode of the crop view.
	 * Items in the dialog are: fit image, fixed ratios, free, custom and circle.
	 */
	private void showCropModeDialog() {
		final Activity activity = getActivity();
		if (activity == null) {
			log.error("activity is null");
			return;
		}
		
		ArrayList<String> items = new ArrayList<>();
		
		// Stays 0, so the first entry is preselected, if the view's current mode matches no listed
		// mode.
		int selectedIndex = 0;
		
		for (int i = 0; i < CropMode.values().length; i++) {
			CropMode mode = CropMode.values()[i];
			if (mode == cropView.getCropMode())
				selectedIndex = i;
			
			// Stays null for a mode the switch does not cover, and such a mode is then left out of
			// the list.
			String value = null;
			switch (mode) {
			case RATIO_FIT_IMAGE:
				value = activity.getString(R.string.fit_image);
				break;
				
			case RATIO_4_3:
				// With a ratio label L, the format "%s %d:%d" gives "L 4:3"; the same pattern
				// builds the other fixed ratios.
				value = String.format(Locale.getDefault(), "%s %d:%d", activity.getString(R.string.ratio), 4, 3);
				break;
				
			case RATIO_3_4:
				value = String.format(Locale.getDefault(), "%s %d:%d", activity.getString(R.string.ratio), 3, 4);
				break;
				
			case RATIO_1_1:
				value = String.format(Locale.getDefault(), "%s %d:%d", activity.getString(R.string.ratio), 1, 1);
				break;
				
			case RATIO_16_9:
				value = String.format(Locale.getDefault(), "%s %d:%d", activity.getString(R.string.ratio), 16, 9);
				break;
				
			case RATIO_9_16:
				value = String.format(Locale.getDefault(), "%s %d:%d", activity.getString(R.string.ratio), 9, 16);
				break;
				
			case RATIO_FREE:
				value = activity.getString(R.string.free);
				break;
				
			case RATIO_CUSTOM:
				value = activity.getString(R.string.custom);
				break;
				
			case CIRCLE:
				value = activity.getString(R.string.circle);
				break;
			}
			
			if (!StringUtils.isNullOrEmpty(value))
				items.add(value);
		}
		
		new AlertDialog.Builder(activity)
			.setTitle(activity.getString(R.string.choose_crop_mode))
			.setSingleChoiceItems(items.toArray(new String[items.size()]), selectedIndex, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog lists only modes with a non-empty label, so which maps back to
					// CropMode.values() only while every mode gets a label; a mode skipped above would
					// shift every later index.
					CropMode mode = CropMode.values()[which];
					// Custom mode is not applied here; showCustomRatioDialog sets the ratio only
					// on valid input, and cancelling keeps the previous mode.
					if (mode == CropMode.RATIO_CUSTOM) {
						dialog.dismiss();
						
						showCustomRatioDialog();
					} else {
						cropView.setCropMode(mode);
						dialog.dismiss();
					}
					
					// The selected mode name is logged for every pick, including RATIO_CUSTOM when
					// the ratio dialog is later cancelled.
					EventLogger.getInstance(getContext()).logSelectContent("crop_mode", mode.toString());
				}
			})
			.create().show();
	}
	
	/**
	 * Dialog to choose when the {@link CropImageView} shows its guide lines.
	 * Items are: always, on touch, never.
	 */
	private void showGuideModeDialog() {
		Activity activity = getActivity();
		if (activity == null) {
			log.error("activity is null");
			return;
		}
		
		int selectedIndex = 0;
		// One slot per guide mode, filled in order, so which in the click listener indexes
		// ShowMode.values() directly.
		String[] items = new String[ShowMode.values().length];
		
		for (int i = 0; i < ShowMode.values().length; i++) {
			ShowMode mode = ShowMode.values()[i];
			if (mode == cropView.getGuideShowMode())
				selectedIndex = i;
			
			// Defaults to an empty string so every array slot is non-null even for a mode the
			// switch does not name.
			String value = "";
			switch (mode) {
			case SHOW_ALWAYS:
				value = activity.getString(R.string.show_always);
				break;
				
			case SHOW_ON_TOUCH:
				value = activity.getString(R.string.show_on_touch);
				break;
				
			case NOT_SHOW:
				value = activity.getString(R.string.do_not_show);
				break;
			}
			items[i] = value;
		}
		
		new AlertDialog.Builder(activity)
			.setTitle(activity.getString(R.string.choose_guide_show_mode))
			.setSingleChoiceItems(items, selectedIndex, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Safe as a direct index because items was filled one slot per ShowMode value,
					// in the same order.
					ShowMode mode = ShowMode.values()[which];
					cropView.setGuideShowMode(mode);
					dialog.dismiss();
					
					EventLogger.getInstance(getContext()).logSelectContent("cropper_guide_mode", mode.toString());
				}
			})
			.create().show();
	}
	
	/**
	 * Shows the ratio input dialog, opened from the crop mode dialog.
	 * This dialog takes user custom inputs for x, y components of the ratio
	 */
	final void showCustomRatioDialog() {
		final FragmentActivity activity = getActivity();
		if (activity == null) {
			log.error("activity is null");
			return;
		}
		
		// Inflated without a parent because the AlertDialog hosts it through setView.
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_ratio, null);
		final EditText ratioXInput = (EditText) v.findViewById(R.id.et_x);
		final EditText ratioYInput = (EditText) v.findViewById(R.id.et_y);
		
		IconDrawable icon = new IconDrawable(activity, MaterialIcons.md_aspect_ratio)
				.colorRes(R.color.black);
		
		new AlertDialog.Builder(activity)
			.setIcon(icon)
			.setTitle("Enter aspect ratio")
			.setView(v)
				.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Both start at 0, so a failed parse leaves 0 and fails the positive
						// checks below.
						int x = 0, y = 0;
						try {
							x = Integer.parseInt(ratioXInput.getText().toString());
						} catch (NumberFormatException e) {
							ToastUtils.show(activity, "Please enter a valid number for x value");
						}
						
						// y is parsed only when x is positive. Example: entering "abc" for x shows
						// the toast, keeps x at 0, never reads y, and logs "0 x 0". Entering -3
						// passes parsing but is skipped with no toast. Entering 16 and 9 calls
						// setCustomRatio(16, 9) and logs "16 x 9".
						if (x > 0) {
							try {
								y = Integer.parseInt(ratioYInput.getText().toString());
							} catch (NumberFormatException e) {
								ToastUtils.show(activity, "Please enter a valid number for y value");
							}
							
							if (y > 0) {
								cropView.setCustomRatio(x, y);
							}
						}
						
						// Both log calls run whatever the outcome, so rejected input is recorded
						// with its zero values.
						log.debug(String.format(Locale.getDefault(), "showCustomRatioInput(): ratioX=%d, ratioY=%d", x, y));
						EventLogger.getInstance(getContext()).logSelectContent("crop_aspect_ratio", String.format(Locale.getDefault(), "%d x %d", x, y));
					}
				})
				.setNegativeButton(getString(android.R.string.cancel), null)
				.create().show();
	}
	
	@Override
	public void onDestroy() {
		// Pairs with the register call in onActivityCreated; it runs before super.onDestroy.
		EventBus.getDefault().unregister(this);
		
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passes the container only for layout parameters; the fragment framework attaches the
		// view itself.
		return inflater.inflate(R.layout.fragment_crop_image, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		cropView = (CropImageView) view.findViewById(R.id.iv_crop);
		// Each newly created view starts in free mode, so the crop mode dialog first preselects
		// that entry.
		cropView.setCropMode(CropMode.RATIO_FREE);
	}

	/**
	 * Returns a new fragment instance for the filePath to crop
	 * 
	 * @param imagePath path to image
	 * @return CropFragment object
	 */
	public static CropFragment newInstance(String imagePath) {
		// Rejects null or empty paths early, so the failure happens at the call site rather than
		// later in onCreate.
		if (imagePath == null || imagePath.isEmpty())
			throw new IllegalArgumentException("imagePath is required");
		
		Bundle args = new Bundle();
		args.putString("EXTRA_FILE_NAME", imagePath);
		
		CropFragment fragment = new CropFragment();
		// Arguments are kept by the fragment framework across recreation, so onCreate can read the
		// path again after a restart.
		fragment.setArguments(args);
		
		return fragment;
	}
	
	/**
	 * Called from onActivityCreated and again from onRequestPermissionsResult. cropView must
	 * already be bound, which holds because onViewCreated runs first.
	 */
	public void loadImage() {
		// Without write permission the image is not loaded yet; request code 1 is handled in
		// onRequestPermissionsResult, which calls this method again once permission is granted.
		if (!OverlayPermissions.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) 
			requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		else 
			Glide.with(this)
				.load(imageFile)
				.asBitmap()
				.dontAnimate()
				.into(cropView);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		// Only request code 1, sent by loadImage, is acted on; other codes are ignored.
		switch (requestCode) {
		case 1:
			// An empty result array, as when the request is interrupted, is treated like a denial
			// and closes the activity.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				loadImage();
			else {
				Activity activity = getActivity();
				if (activity != null)
					activity.finish();
				else log.error("activity is null");
			}
			break;
		}
	}

	/**
	 * Delivered on the main thread so finish() runs there. It reacts to any FileHolder posted
	 * while this fragment is registered, whichever component posted it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBitmapSaved(FileHolder fileHolder) {
		Activity activity = getActivity();
		if (activity != null)
			activity.finish();
		else log.error("CropFragment.onBitmapSaved(): activity is null");
	}
	
}

/*
 * Shows one image file in a GPUImageView, stacks GPU filters on it, tunes the newest one with a
 * seek bar, removes filters and saves the result. The path comes from the fragment arguments;
 * after the first layout the view size is recorded, and loadImage checks write-storage permission,
 * decodes the file with Glide and displays it. Each chosen filter is appended to one
 * GPUImageFilterGroup, and the newest becomes currentFilter with its own FilterAdjuster behind the
 * seek bar. Removing filters rebuilds the group, and removing all of them restarts the host
 * activity. Saving captures the rendered bitmap into a bottom sheet, and a FileHolder event on the
 * EventBus finishes the activity.
 */
package com.tools.screenshot.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.filters.FilterAdjuster;
import com.tools.screenshot.filters.FilterNames;
import com.tools.screenshot.filters.TitleFormatter;
import com.tools.screenshot.event.FileHolder;
import com.tools.screenshot.images.Image2;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.activities.GpuImageFiltersActivity;
import com.tools.screenshot.ui.bottomsheet.SaveActionsBottomSheet;
import com.tools.screenshot.ui.bottomsheet.ScreenshotResult;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.analytics.EventParam;
import ab.galtarex.image.ImageTarget;
import ab.galtarex.utils.OverlayPermissions;
import ab.galtarex.utils.ToastUtils;
import ab.galtarex.utils.ViewUtils;
import ab.a.strings.StringUtils;
import app.trace.StackTraces;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows an image in a GPUImageView and lets the user apply, adjust and remove filters on it.
 */
public class GpuImageFiltersFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    static final DebugLogger log = new DebugLogger(GpuImageFiltersFragment.class.getSimpleName());

    /**
     * Renders the loaded bitmap through filterGroup; showBitmap resizes it to the bitmap's pixel
     * size.
     */
    GPUImageView          gpuImageView;
    /**
     * Wraps currentFilter and is replaced on every selectFilter call; seek bar progress reaches
     * the filter only through it.
     */
    private FilterAdjuster filterAdjuster;

    SeekBar adjusterSeekBar;
    View    adjusterParent;

    /**
     * The most recently selected filter, which is also the last member of filterGroup after
     * addFilter or the last kept one after updateFilters.
     */
    private GPUImageFilter       currentFilter;
    /**
     * Null until the first filter is added; updateFilters replaces it with a new group built from
     * the filters that were kept.
     */
    private GPUImageFilterGroup filterGroup;
    /**
     * Set in onCreate from the arguments and left null when the path is missing or empty, which
     * loadImage treats like a missing file.
     */
    File                  imageFile;

    /**
     * Size of gpuImageView at its first layout, passed to the Glide target; both stay 0 until that
     * layout happens.
     */
    int imageWidth;
    int imageHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gpuimage_filters, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Same key that newInstance writes.
            String fileName = bundle.getString("EXTRA_FILE_NAME");
            if (!StringUtils.isNullOrEmpty(fileName)) {
                imageFile = new File(fileName);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gpuImageView = (GPUImageView) view.findViewById(R.id.gpuimage_view);
        // Loading waits for the first layout so that getWidth and getHeight return the real view
        // size, not 0.
        gpuImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, because otherwise every later layout pass, including the one
                // caused by showBitmap changing the view's size, would call loadImage again.
                ViewUtils.removeGlobalLayoutListener(gpuImageView, this);

                imageWidth = gpuImageView.getWidth();
                imageHeight = gpuImageView.getHeight();

                loadImage();
            }
        });

        adjusterSeekBar = (SeekBar) view.findViewById(R.id.seek_bar_adjuster);
        // The fragment is its own listener; only onProgressChanged does any work.
        adjusterSeekBar.setOnSeekBarChangeListener(this);

        adjusterParent = view.findViewById(R.id.adjuster_parent);
        // 70% opaque white
        adjusterParent.setBackgroundColor(ColorUtils.setAlphaComponent(
                ContextCompat.getColor(getContext(), R.color.white), Math.round(178.5F)));
        // Hidden until selectFilter picks a filter whose adjuster reports it is adjustable.
        adjusterParent.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filters, menu);

        Activity activity = getActivity();
        if (activity != null) {
            MenuItem item = menu.findItem(R.id.action_filters_applied);
            // The action's title is the count of filters in the group, for example "3"; addFilter
            // and updateFilters invalidate the menu so this count is rebuilt after each change.
            int appliedFiltersSize = getAppliedFilterSize();
            item.setTitle(String.valueOf(appliedFiltersSize));

            Drawable doneDrawable = new IconDrawable(activity, MaterialIcons.md_done)
                    .colorRes(R.color.white)
                    .actionBarSize();
            MenuItem menuItem = menu.findItem(R.id.action_save);
            menuItem.setIcon(doneDrawable);
            // Saving is offered only once at least one filter is in the group.
            menuItem.setVisible(appliedFiltersSize > 0);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only unknown item ids fall through to the superclass; the two known actions always
        // report the event as handled.
        boolean wasHandled = true;

        int id = item.getItemId();
        EventLogger eventLogger = EventLogger.getInstance(getContext());
        switch (id) {
            case R.id.action_filters_applied:
                showAppliedFilters();
                eventLogger.logViewItemList("applied_filters");
                break;
            case R.id.action_save:
                saveImage();
                eventLogger.logEvent("save_draw_changes");
                break;
            default:
                wasHandled = super.onOptionsItemSelected(item);
                break;
        }

        return wasHandled;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here on the main thread; showAdjuster and hideAdjuster post to it, so a filter
        // must not be selected before this callback has run.
        handler = new Handler();
        // Registers for onBitmapSaved; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Finishes the activity once the bitmap has been saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitmapSaved(FileHolder fileHolder) {
        // Any FileHolder posted on the default bus finishes the host activity; the event's
        // contents are not inspected.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        } else {
            log.error("activity is null");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request issued by requestWriteStoragePermission is handled; other
        // request codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE_WRITE_STORAGE_PERMISSION:
                // An empty result array, as when the request is interrupted, counts as a denial
                // and closes the activity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Retries the load, which now passes the permission check.
                    loadImage();
                } else {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    } else {
                        log.error("activity is null");
                    }
                }
                break;
        }
    }

    /**
     * Loads imageFile into gpuImageView once permission is held; every failure path (no bitmap,
     * load error, missing file) finishes the activity, so the screen never stays open without an
     * image.
     */
    public void loadImage() {
        // Without the permission the load stops here and restarts from onRequestPermissionsResult
        // once the user grants it.
        if (!OverlayPermissions.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestWriteStoragePermission();
            return;
        }

        final Activity activity = getActivity();
        if (activity == null) {
            log.error("activity is null");
        } else if (imageFile != null && imageFile.exists()) {
            // Decodes the file as a bitmap with no transition animation into an ImageTarget built
            // with the view size measured at first layout.
            Glide.with(this)
                    .load(imageFile)
                    .asBitmap()
                    .dontAnimate()
                    .into(new ImageTarget<Bitmap>(activity, imageWidth, imageHeight) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // A null bitmap closes the screen instead of showing an empty view.
                            if (bitmap == null) {
                                activity.finish();
                            } else {
                                showBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // Wraps the cause with the file path, or the text "null" when there is
                            // no file, before passing it to the superclass handler.
                            Exception exception =
                                    new RuntimeException(String.format("GPUImageFiltersFragment.onLoadFailed(): mFileImage=%s",
                                            imageFile == null ? "null" : imageFile.getAbsolutePath()), e);

                            super.onLoadFailed(exception, errorDrawable);

                            activity.finish();
                        }

                        // Gives the view the bitmap's exact pixel width and height and centres it
                        // in the RelativeLayout, so the rendered image keeps the bitmap's
                        // dimensions.
                        private void showBitmap(Bitmap bitmap) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    bitmap.getWidth(),
                                    bitmap.getHeight());
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            gpuImageView.setLayoutParams(params);
                            gpuImageView.setImage(bitmap);
                        }
                    });

        } else {
            // Reached when imageFile is null or no longer exists on disk.
            ToastUtils.showToast(activity, getString(R.string.file_does_not_exist));
            activity.finish();
        }
    }

    /**
     * Builds the fragment with the path stored under the key onCreate reads, for example
     * newInstance("/sdcard/a.png") later gives imageFile = new File("/sdcard/a.png").
     */
    public static GpuImageFiltersFragment newInstance(String filename) {
        GpuImageFiltersFragment fragment = new GpuImageFiltersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FILE_NAME", filename);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void showFilterPicker() {
        Activity activity = getActivity();
        if (activity == null) {
            log.error("activity is null");
            return;
        }

        // The dialog rows come from this array, and a click position is mapped back by enum
        // ordinal, so these titles must be in TitleFormatter declaration order.
        final String[] filters = TitleFormatter.getTitles(activity);

        Drawable filterDrawable = new IconDrawable(activity, MaterialIcons.md_filter)
                .colorRes(R.color.black);

        new AlertDialog.Builder(activity)
                .setIcon(filterDrawable)
                .setTitle(activity.getString(R.string.choose_filter))
                .setItems(filters, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        // Position 2 picks the third TitleFormatter constant.
                        TitleFormatter filterType = TitleFormatter.values()[position];
                        applyFilter(filterType);
                        dialog.dismiss();
                        EventLogger.getInstance(getContext()).logSelectContent("image_filter", filterType.toString());
                    }
                })
                .create().show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (filterAdjuster != null) {
            filterAdjuster.adjust(progress);
            if (gpuImageView != null) {
                gpuImageView.requestRender();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Check to see if the user has applied any filters.
     */
    public boolean hasAppliedFilters() {
        // False before the first filter, when filterGroup is still null.
        return getAppliedFilterSize() > 0;
    }

    /**
     * Drops the newest filter by building a keep-mask and passing it to updateFilters; with three
     * filters the mask is {true, true, false}.
     */
    public void undoLastFilter() {
        if (filterGroup == null) {
            return;
        }

        List<GPUImageFilter> filters = getFilters();
        if (filters == null || filters.isEmpty()) {
            return;
        }

        int size = filters.size();

        // The filter's name is logged before it is removed from the list.
        EventParam eventParam = EventParam.create("filter", filters.get(size - 1).toString());
        EventLogger.getInstance(getContext()).logEvent("undo_last_filter", eventParam);

        boolean[] checkedItems = new boolean[size];
        for (int i = 0; i < size; i++) {
            checkedItems[i] = (i != size - 1);
        }

        // If this removes the only filter, updateFilters reopens the filters screen.
        updateFilters(filters, checkedItems);
    }

    /**
     * Captures what gpuImageView currently renders, filters included, and hands it with the source
     * file to a save bottom sheet; onBitmapSaved later closes the screen.
     */
    private void saveImage() {
        try {
            Bitmap bitmap = gpuImageView.capture();
            SaveActionsBottomSheet saveBottomSheet = new SaveActionsBottomSheet();

            ScreenshotResult screenshotResult = new ScreenshotResult(
                    bitmap,
                    new Image2(imageFile));

            saveBottomSheet.setSaveData(screenshotResult);
            // The host activity must be an AppCompatActivity, or this cast throws.
            saveBottomSheet.show(((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction(), null);

        } catch (InterruptedException e) {
            log.logException(e, "saveImage(): failed to bitmap from gpuimageView, err = %s", StackTraces.stackTraceToString(e));
        }
    }

    /**
     * Null, not an empty list, before the first filter is added.
     */
    private List<GPUImageFilter> getFilters() {
        return filterGroup != null ? filterGroup.getFilters() : null;
    }

    /**
     * Returns 0 when getFilters gives null.
     */
    private int getAppliedFilterSize() {
        int filterSize = 0;
        List<GPUImageFilter> filters = getFilters();
        if (filters != null) {
            filterSize = filters.size();
        }

        log.debug(String.format("getAppliedFilterSize(): filters=%s", filters));

        return filterSize;
    }

    /**
     * Adds a new instance of the chosen type; only a repeat of the current type is skipped, so
     * Sepia, Contrast, Sepia is accepted while a second Sepia right after Sepia is not.
     */
    private void applyFilter(TitleFormatter filterType) {
        log.debug(String.format("applyFilter(): filterType=%s", filterType.toString()));

        // Nothing to do if the current filter is already of this type.
        if (currentFilter != null &&
                FilterNames.typeOf(currentFilter) == filterType) {
            log.debug(String.format("applyFilter(): cur filter is already set to %s", filterType.toString()));
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            log.error("applyFilter(): activity is null");
            return;
        }

        addFilter(filterType);

        log.debug(String.format("applyFilter(): imageFiler=%s, filterAdjuster=%s",
                currentFilter.toString(), filterAdjuster.toString()));
    }

    /**
     * Removes every filter whose flag is false, then reapplies the rest and selects the last kept
     * one; checkedItems must not be longer than filters, or iterator next throws
     * NoSuchElementException.
     */
    private void updateFilters(List<GPUImageFilter> filters, boolean[] checkedItems) {
        log.debug(String.format(Locale.getDefault(), "updateFilters(): filters=%s, checkedItems=%d",
                filters, checkedItems.length));

        // Iterator remove deletes from the list in place, so the new group below is built from the
        // shortened list.
        Iterator<GPUImageFilter> itrFilters = filters.iterator();
        GPUImageFilter lastCheckedFilter = null;
        for (boolean checkedFilter : checkedItems) {
            GPUImageFilter filter = itrFilters.next();
            if (!checkedFilter) {
                itrFilters.remove();
            } else {
                lastCheckedFilter = filter;
            }
        }

        // Sizes differ only when something was removed, so when every flag is true the view keeps
        // its group and selection. Example: three filters with {true, false, true} remove the
        // second, leave two, and select the third.
        if (filters.size() != checkedItems.length) {
            filterGroup = new GPUImageFilterGroup(filters);
            gpuImageView.setFilter(filterGroup);
            // Removing every filter restarts the activity through openFiltersActivity instead of
            // showing an image with an empty group.
            if (filters.isEmpty()) {
                openFiltersActivity();
            } else {
                selectFilter(lastCheckedFilter);
            }
        }

        log.debug(String.format("updateFilters(): final filters=%s", filters));

        // The menu is invalidated in every case so the applied-filter count and save button are
        // rebuilt.
        Activity activity = getActivity();
        if (activity != null && activity instanceof AppCompatActivity) {
            AppCompatActivity mainActivity = (AppCompatActivity) activity;
            mainActivity.supportInvalidateOptionsMenu();
        }
    }

    /**
     * Makes the filter current, wraps it in a fresh FilterAdjuster, and shows or hides the seek
     * bar depending on whether that adjuster is adjustable.
     */
    private void selectFilter(GPUImageFilter filter) {
        currentFilter = filter;
        filterAdjuster = new FilterAdjuster(currentFilter);
        if (filterAdjuster.isAdjustable()) {
            showAdjuster();
        } else {
            hideAdjuster();
        }

        Activity activity = getActivity();
        // The title is updated only when the host is a GpuImageFiltersActivity.
        if (activity != null && activity instanceof GpuImageFiltersActivity) {
            ((GpuImageFiltersActivity) activity).setFilterTitle(filter);
        }
    }

    /**
     * Creates a filter of the given type, selects it, then appends it to filterGroup, creating the
     * group with it as the only member on the first call.
     */
    private void addFilter(TitleFormatter filterType) {
        Activity activity = getActivity();
        if (activity == null) {
            log.error("activity is null");
            return;
        }

        // Selection comes first because the group code below reads currentFilter.
        selectFilter(FilterNames.createFilter(activity, filterType));

        if (filterGroup == null) {
            List<GPUImageFilter> filters = new ArrayList<>();
            filters.add(currentFilter);
            filterGroup = new GPUImageFilterGroup(filters);
        } else {
            filterGroup.addFilter(currentFilter);
        }

        // Passing the group again makes the view render with the updated filter list.
        gpuImageView.setFilter(filterGroup);

        if (activity instanceof GpuImageFiltersActivity) {
            ((GpuImageFiltersActivity) activity).showFilterApplied(currentFilter);
            ((GpuImageFiltersActivity) activity).supportInvalidateOptionsMenu();
        }
    }

    /**
     * Lists the applied filters with every row checked; OK removes the unchecked ones, Clear all
     * unchecks every row and removes them all, and Cancel changes nothing.
     */
    private void showAppliedFilters() {
        Activity activity = getActivity();
        if (activity == null) {
            log.error("activity is null");
            return;
        }

        final List<GPUImageFilter> filters = getFilters();
        if (filters == null || filters.isEmpty()) {
            log.debug("showAppliedFilters(): no filters applied");
            return;
        }

        int filtersSize = filters.size();
        // Shared with the listeners below, which edit it in place as rows are toggled, so
        // updateFilters sees the final choices.
        final boolean[] checkedItems = new boolean[filtersSize];
        List<String> filterTitles = new ArrayList<>(filters.size());
        for (int i = 0; i < filtersSize; i++) {
            // Each title is derived from the filter's type, so two filters of one type show the
            // same title.
            TitleFormatter filterType = FilterNames.typeOf(filters.get(i));
            filterTitles.add(TitleFormatter.getTitle(activity, filterType));
            checkedItems[i] = true;
        }

        Drawable filterDrawable = new IconDrawable(activity, MaterialIcons.md_filter)
                .colorRes(R.color.black);
        new AlertDialog.Builder(activity)
                .setIcon(filterDrawable)
                .setTitle(activity.getString(R.string.filters_applied))
                .setMultiChoiceItems(filterTitles.toArray(new String[filtersSize]),
                        checkedItems,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                checkedItems[which] = isChecked;
                            }
                        }
                )
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateFilters(filters, checkedItems);
                    }
                })
                .setNegativeButton(activity.getString(R.string.clear_all), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < checkedItems.length; i++) {
                            checkedItems[i] = false;
                        }
                        // With every flag false, updateFilters empties the group and restarts the
                        // activity.
                        updateFilters(filters, checkedItems);
                        EventLogger.getInstance(getContext()).logEvent("clear_all_applied_filters");
                    }
                })
                .setNeutralButton(getString(android.R.string.cancel), null)
                .create().show();
    }

    /**
     * Starts GpuImageFiltersActivity again with the same image path and null for the other two
     * arguments, then finishes the current one; any other host only logs an error.
     */
    private void openFiltersActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            log.error("activity is null");
        } else if (activity instanceof GpuImageFiltersActivity) {
            GpuImageFiltersActivity.start(activity, imageFile.getAbsolutePath(), null, null);
            activity.finish();
        } else {
            log.error("activity is not an instance of GpuImageFiltersActivity");
        }
    }
            
    /**
     * The answer arrives in onRequestPermissionsResult with this request code.
     */
    private void requestWriteStoragePermission() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_CODE_WRITE_STORAGE_PERMISSION);
    }

    /**
     * Matched in onRequestPermissionsResult to recognise the storage request.
     */
    private static final int REQUEST_CODE_WRITE_STORAGE_PERMISSION = 1;
    private Handler handler;

    /**
     * After 100 ms shows the adjuster row and slides it in from the top; clearAnimation first
     * stops any slide still running.
     */
    private void showAdjuster() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adjusterParent.setVisibility(View.VISIBLE);

                Activity activity = getActivity();
                if (activity == null) {
                    log.error("activity is null");
                } else {
                    adjusterParent.clearAnimation();
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.abc_slide_in_top);
                    adjusterParent.startAnimation(animation);
                }
            }
        }, 100);
    }

    /**
     * After 100 ms resets the seek bar to 0, which goes through onProgressChanged, then hides the
     * row and plays the slide-out animation.
     */
    private void hideAdjuster() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adjusterSeekBar.setProgress(0);
                adjusterParent.setVisibility(View.GONE);

                Activity activity = getActivity();
                if (activity == null) {
                    log.error("activity is null");
                } else {
                    adjusterParent.clearAnimation();
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.abc_slide_out_top);
                    adjusterParent.startAnimation(animation);
                }
            }
        }, 100);
    }
}

/*
 * Shows a ViewPager of full-screen image fragments built from a list of absolute paths, one page
 * per path, in list order. onCreate takes that list from the saved state or scans the folder of
 * the path in the intent, picks the starting page and registers on the EventBus. The edit methods
 * start an editor for the path of the current page with a request code, and onActivityResult
 * passes each result to the page on screen. Delete events, showNewImage and replaceImage change
 * the list and then notify the adapter, which rebuilds every page. onDestroy unregisters from the
 * bus.
 */
package com.tools.screenshot.slider;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.ViewGroup;

import ab.a.strings.StringUtils;
import ab.galtarex.utils.ToastUtils;
import app.galtarex.ui.activities.BaseActivity;

import com.tools.screenshot.R;
import com.tools.screenshot.ads.admob.SmartBannerView;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.event.DeleteImagesTask;
import com.tools.screenshot.event.DeleteLists;
import com.tools.screenshot.images.Image2;
import com.tools.screenshot.images.ImageFolder;
import com.tools.screenshot.images.ImageManager;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.activities.CanvasActivity;
import com.tools.screenshot.ui.activities.CropActivity;
import com.tools.screenshot.ui.activities.GpuImageFiltersActivity;
import com.tools.screenshot.ui.settings.OpenAfterCapturePreference;
import com.tools.screenshot.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pages full screen through the images of the given image's folder, starting at that image, and
 * starts the editors for the shown image. Returns RESULT_OK when the set of images changed.
 */
public class ImageSliderActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate. The delete and after-capture extras act only on a fresh
     * start, never after a restore.
     */
    static final String EXTRA_IMAGE = "EXTRA_IMAGE";
    static final String EXTRA_HIDE_FOLDER_MENU_ITEM = "EXTRA_HIDE_FOLDER_MENU_ITEM";
    static final String EXTRA_DELETE_IMAGE = "EXTRA_DELETE_IMAGE";
    static final String EXTRA_APPLY_AFTER_CAPTURE_SETTING = "EXTRA_APPLY_AFTER_CAPTURE_SETTING";

    // FullScreenImageFragment reads the new image file from the results of these three.
    static final int REQUEST_FILTERS = 1;
    /**
     * These request codes are compared only by the page fragment that receives the forwarded
     * result.
     */
    static final int REQUEST_CROP = 3;
    static final int REQUEST_DRAW = 4;
    /**
     * Its result is forwarded to the shown page like the other three.
     */
    private static final int REQUEST_OPEN_WITH = 5;

    /**
     * Bundle key for the page list, so that a recreated activity keeps the same pages, deletions
     * included, without scanning the folder again.
     */
    private static final String STATE_PATHS = "STATE_PATHS";

    private static final DebugLogger logger = new DebugLogger(ImageSliderActivity.class.getSimpleName());

    /**
     * Set by ImageSliderActivityMembersInjector during the inject call in onCreate.
     */
    SmartBannerView bannerView;

    /**
     * Page order is list order. Entries are absolute paths, because remove and indexOf compare
     * them as plain strings.
     */
    private ArrayList<String> paths = new ArrayList<>();
    private boolean hideFolderMenuItem;
    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);
        new ComponentFactory().createScreenComponent(this, null).inject(this);

        Intent intent = getIntent();
        String path = intent.getStringExtra(EXTRA_IMAGE);
        // A missing or empty path ends the activity before the pager and the bus registration are
        // set up.
        if (StringUtils.isNullOrEmpty(path)) {
            ToastUtils.show(this, getString(R.string.file_does_not_exist));
            finish();
            return;
        }
        hideFolderMenuItem = intent.getBooleanExtra(EXTRA_HIDE_FOLDER_MENU_ITEM, false);

        // A saved list takes priority over a new scan, so the pages match what the user last saw.
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(STATE_PATHS) != null) {
            paths = savedInstanceState.getStringArrayList(STATE_PATHS);
        } else {
            loadPaths(path);
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        if (savedInstanceState == null) {
            // loadPaths always adds the path, so indexOf finds it; max only guards against -1.
            // After a restore, the pager restores its own position.
            viewPager.setCurrentItem(Math.max(0, paths.indexOf(path)), false);
        }
        // Sets the title of the starting page directly rather than waiting for a page change to be
        // reported.
        showTitle(viewPager.getCurrentItem());

        EventBus.getDefault().register(this);

        if (savedInstanceState == null) {
            // Both actions run only on the first creation, so rotating the screen does not repeat
            // them.
            if (intent.getBooleanExtra(EXTRA_APPLY_AFTER_CAPTURE_SETTING, false)) {
                new OpenAfterCapturePreference(this).performAction(this);
            }
            if (intent.getBooleanExtra(EXTRA_DELETE_IMAGE, false)) {
                // The task asks for confirmation itself.
                new DeleteImagesTask(this, new File(path));
            }
        }
    }

    /**
     * The images of the path's folder, newest first, that still exist (a page whose file is gone
     * would close the slider); the path itself is added when the media store does not list it yet.
     */
    private void loadPaths(String path) {
        // When the parent cannot be found, the list holds only the given path.
        File parent = app.file.FileUtils.parentOf(path);
        if (parent != null) {
            for (Image2 image : new ImageManager(this).getImages(new ImageFolder(parent))) {
                if (image.getFile().exists()) {
                    paths.add(image.getFile().getAbsolutePath());
                }
            }
        }
        // Example: the media store lists b.png and c.png but not the new a.png, so the list
        // becomes [a.png, b.png, c.png] and the first page shows a.png.
        if (!paths.contains(path)) {
            paths.add(0, path);
        }
    }

    private void showTitle(int position) {
        // The bounds check covers an empty list and a current item that no longer exists after the
        // list has shrunk.
        if (actionBar != null && position >= 0 && position < paths.size()) {
            actionBar.setTitle(new File(paths.get(position)).getName());
        }
    }

    private String getCurrentImagePath() {
        // Needs a non-empty list; it is called only from the edit actions of a page that is on
        // screen.
        return paths.get(viewPager.getCurrentItem());
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_PATHS, paths);
    }

    @Override
    protected void onDestroy() {
        // onCreate can finish without registering on the bus, so the check avoids unregistering a
        // subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The editors are started from here, so their results arrive here; the shown page decides what
     * to do with them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug(String.format(Locale.getDefault(), "onActivityResult(): reqCode=%d, resultCode=%d",
                requestCode, resultCode));
        super.onActivityResult(requestCode, resultCode, data);
        // The page last made primary by the adapter. It stays null before any page has been shown,
        // and the result is then dropped.
        Fragment fragment = pagerAdapter != null ? pagerAdapter.currentFragment : null;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Removes the pages of deleted images; closes when none are left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesDeleted(DeleteLists deleteLists) {
        boolean changed = false;
        // Paths are matched by absolute path; deleted files that have no page leave changed false
        // and nothing happens.
        for (File file : deleteLists.deleted) {
            changed |= paths.remove(file.getAbsolutePath());
        }
        if (!changed) {
            return;
        }
        // Tells the caller that the set of images has changed.
        setResult(RESULT_OK);
        pagerAdapter.notifyDataSetChanged();
        if (paths.isEmpty()) {
            finish();
            return;
        }
        showTitle(viewPager.getCurrentItem());
    }

    /**
     * Adds the file as the first page (the folder is listed newest first) and shows it. Pages whose
     * file is gone, such as an original deleted on save, are dropped.
     */
    public void showNewImage(File file) {
        // Drops pages whose file is gone before the new page is added.
        Iterator<String> iterator = paths.iterator();
        while (iterator.hasNext()) {
            if (!new File(iterator.next()).exists()) {
                iterator.remove();
            }
        }
        // Removing first keeps a path from appearing twice. Example: [a, b, c] with file b gives
        // [b, a, c], and page 0 shows b.
        paths.remove(file.getAbsolutePath());
        paths.add(0, file.getAbsolutePath());
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        showTitle(0);
    }

    public void replaceImage(File source, File target) {
        // The replacement keeps the same page position. An unknown source leaves the list
        // unchanged.
        int index = paths.indexOf(source.getAbsolutePath());
        if (index != -1) {
            paths.set(index, target.getAbsolutePath());
            pagerAdapter.notifyDataSetChanged();
            showTitle(viewPager.getCurrentItem());
        }
    }

    public void showActionMenu() {
        // The sheet's taps call back into the four edit methods below.
        new EditActionsBottomSheet().show(getSupportFragmentManager(), null);
    }

    public void cropImage() {
        CropActivity.start(this, getCurrentImagePath(), REQUEST_CROP);
    }

    public void drawImage() {
        CanvasActivity.start(this, getCurrentImagePath(), REQUEST_DRAW);
    }

    public void applyFilter() {
        GpuImageFiltersActivity.start(this, getCurrentImagePath(), null, REQUEST_FILTERS);
    }

    public void openWithOtherApps() {
        ImageUtils.editImage(this, new File(getCurrentImagePath()), REQUEST_OPEN_WITH);
    }

    /**
     * Every change of the paths rebuilds the pages from them.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The page last passed to setPrimaryItem; onActivityResult sends editor results to it.
         */
        Fragment currentFragment;

        ImagePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is created from the path held at its position when the pager builds it.
            return FullScreenImageFragment.newInstance(paths.get(position), hideFolderMenuItem);
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page on
            // notifyDataSetChanged, so no page keeps showing a path that moved or was removed from
            // the list.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            currentFragment = (Fragment) object;
        }
    }
}

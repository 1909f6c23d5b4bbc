/*
 * Drives the folders tab of the launched app under Robolectric. Each test writes PNG files with
 * media store rows through ImagesTestSupport, opens the second tab, then reads the folder list
 * back as "name count" strings. The tests cover permission handling, newest-first ordering,
 * pull-to-refresh, opening a folder and deleting one. AsyncTask work runs inline, so after each
 * action only the main looper has to be idled before the rows reflect it.
 */
package com.tools.screenshot.images;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.TestSupport;
import com.tools.screenshot.event.DeleteLists;
import com.tools.screenshot.ui.activities.ImagesActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.tools.screenshot.images.ImagesTestSupport.dir;
import static com.tools.screenshot.images.ImagesTestSupport.idle;
import static com.tools.screenshot.images.ImagesTestSupport.image;
import static com.tools.screenshot.images.ImagesTestSupport.pullToRefresh;
import static com.tools.screenshot.images.ImagesTestSupport.storedPaths;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the folders tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class FoldersTabTest {

    /**
     * The launched activity; openFoldersTab sets it, so every helper that reads views must run
     * after that call.
     */
    private Activity home;

    @Before
    public void setUp() {
        ImagesTestSupport.setUp();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Selects tab index 1, the folders tab, and idles the main looper so work posted while the tab
     * opens has run before any check.
     */
    private void openFoldersTab() throws Exception {
        home = StartApp.launch();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
    }

    /** Folder rows as "name count", top to bottom. */
    private List<String> rows() {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_folders);
        // Measure and layout are forced because nothing draws the list here; without them it has
        // no child rows to read. measure(0, 0) passes unspecified specs, and the 2000-pixel-tall
        // layout leaves room for every folder these tests create.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.folder_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.folder_image_count)).getText());
        }
        return rows;
    }

    /**
     * Reads the laid-out child at that index, which is the row at that position only while the
     * list is scrolled to its top.
     */
    private View row(int position) {
        return ((RecyclerView) home.findViewById(R.id.rv_folders)).getChildAt(position);
    }

    @Test
    public void withoutPermissionTheGrantViewAsksAndAGrantListsTheFolders() throws Exception {
        // No permission is granted here, so the tab must show the grant view and request
        // WRITE_EXTERNAL_STORAGE on its own.
        image(dir("Shots"), "a.png", 10, 1000);
        openFoldersTab();

        View grantView = home.findViewById(R.id.view_grant_permission);
        assertEquals(View.VISIBLE, grantView.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Pressing grant asks again, so the last recorded request is a new object.
        home.findViewById(R.id.btn_grant_permissions).performClick();
        assertNotSame(request, shadowOf(home).getLastRequestedPermission());

        // The grant is made in the shadow application before the result arrives with the first
        // request's code, so the delivered result and any later permission check agree.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(View.GONE, grantView.getVisibility());
        assertEquals(Collections.singletonList("Shots 1"), rows());
    }

    @Test
    public void foldersNewestFirstRefreshAndTapOpensTheFolder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Old's newest file is at second 1001 and New's at 2000, so New sorts first although Old
        // holds more images.
        File old = dir("Old");
        image(old, "a.png", 10, 1000);
        image(old, "b.png", 10, 1001);
        image(dir("New"), "c.png", 10, 2000);
        openFoldersTab();
        assertEquals(Arrays.asList("New 1", "Old 2"), rows());

        // d.png at second 3000 makes Old the newest folder, with three images, once the list is
        // refreshed.
        image(old, "d.png", 10, 3000);
        pullToRefresh(home);
        assertEquals(Arrays.asList("Old 3", "New 1"), rows());
        // The refresh must also stop the spinner.
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());

        // Row 0 is now Old, so the started folder screen must receive Old's absolute path.
        row(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(old.getAbsolutePath(), started.getStringExtra("EXTRA_IMAGE_FOLDER"));
    }

    @Test
    public void deletingAFolderDeletesItsImagesAndRowAndADeleteEventReloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gone is newer (second 2000 against 1000), so it is row 0.
        File gone = image(dir("Gone"), "a.png", 10, 2000);
        File kept = image(dir("Kept"), "b.png", 10, 1000);
        openFoldersTab();

        row(0).findViewById(R.id.folder_delete).performClick();
        idle();
        // The delete removes the file, its media store row and the folder row; storedPaths checks
        // that the row is gone.
        assertFalse(gone.exists());
        assertEquals(Collections.singletonList(kept.getAbsolutePath()), storedPaths());
        assertEquals(Collections.singletonList("Kept 1"), rows());

        // Later is added without a refresh and the event carries empty lists, so the new row can
        // only come from the tab reloading on a DeleteLists event.
        image(dir("Later"), "c.png", 10, 3000);
        EventBus.getDefault().post(new DeleteLists(new ArrayList<File>(), new ArrayList<File>()));
        idle();
        assertEquals(Arrays.asList("Later 1", "Kept 1"), rows());
    }
}

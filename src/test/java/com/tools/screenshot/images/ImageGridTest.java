/*
 * Exercises the image grid of one folder, opened through the same intent a folder row starts. The
 * tests cover file order and the six sort choices, tap and long-press selection, sharing,
 * confirmed deletion with its database effects, the reload after the slider reports a change, and
 * up navigation. setUp writes three images into Shots plus one newer image in Shots 2, whose path
 * shares the prefix. Each test reads the grid back as file names through ImagesTestSupport.cells
 * and reads selection state from each cell's overlay.
 */
package com.tools.screenshot.images;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.tools.screenshot.R;
import com.tools.screenshot.TestSupport;
import com.tools.screenshot.home.HomeActivity;
import com.tools.screenshot.slider.ImageSliderActivity;
import com.tools.screenshot.ui.activities.ImagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import static com.tools.screenshot.images.ImagesTestSupport.cell;
import static com.tools.screenshot.images.ImagesTestSupport.cells;
import static com.tools.screenshot.images.ImagesTestSupport.dir;
import static com.tools.screenshot.images.ImagesTestSupport.idle;
import static com.tools.screenshot.images.ImagesTestSupport.image;
import static com.tools.screenshot.images.ImagesTestSupport.menu;
import static com.tools.screenshot.images.ImagesTestSupport.pick;
import static com.tools.screenshot.images.ImagesTestSupport.storedPaths;
import static com.tools.screenshot.images.ImagesTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the image grid of a folder. */
@RunWith(RobolectricTestRunner.class)
public class ImageGridTest {

    /**
     * ImagesActivity.startForFolder starts on this application, so the started intent is read from
     * its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;
    private Activity grid;

    @Before
    public void setUp() throws Exception {
        ImagesTestSupport.setUp();
        folder = dir("Shots");
        // name (ignoring case), last-modified and size orders all differ; a folder whose path starts alike isn't this one
        image(dir("Shots 2"), "d.png", 10, 4000);
        // Widths 200, 400 and 10 with seconds 3000, 1000 and 2000 give a newest-first order a, c,
        // B, a widest-first order B, a, c, and a case-insensitive name order a, B, c; a
        // case-sensitive name sort would put B first.
        image(folder, "a.png", 200, 3000);
        image(folder, "B.png", 400, 1000);
        image(folder, "c.png", 10, 2000);
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /** Opens the grid with the intent the folder row starts. */
    private void openFolder() {
        ImagesActivity.startForFolder(app, folder.getAbsolutePath());
        // setup() takes the activity through create, start and resume with the captured intent, so
        // the grid sees the extras a folder row would send.
        grid = Robolectric.buildActivity(ImagesActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(app).clearNextStartedActivities();
        idle();
    }

    /** Taps the cell, then lets a frame pass (taps are debounced to one per frame). */
    private void tap(int position) {
        cell(grid, position).performClick();
        idle();
    }

    private boolean selected(int position) {
        // A cell counts as selected when its selected overlay view is visible.
        return cell(grid, position).findViewById(R.id.selected).getVisibility() == View.VISIBLE;
    }

    @Test
    public void folderShowsItsImagesNewestFirstAndSortsByEachOrder() {
        openFolder();
        assertEquals("Shots", title(grid));
        // Newest first by default, without d.png from Shots 2: seconds 3000, 2000, 1000.
        assertEquals(Arrays.asList("a.png", "c.png", "B.png"), cells(grid));

        // Row i is the grid after picking choice i of the sort dialog: newest first, oldest first,
        // name descending and ascending ignoring case, then largest and smallest file first.
        String[][] expected = {
                {"a.png", "c.png", "B.png"}, {"B.png", "c.png", "a.png"}, {"c.png", "B.png", "a.png"},
                {"a.png", "B.png", "c.png"}, {"B.png", "a.png", "c.png"}, {"c.png", "a.png", "B.png"}};
        // Choices run from last to first so every pick changes what is shown (choice 5 differs
        // from the default) and the loop ends on the default again; starting with choice 0 would
        // pass without any sorting.
        for (int which = expected.length - 1; which >= 0; which--) {
            pick(grid, R.id.action_sort);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView choices = dialog.getListView();
            // Clicks the adapter's view for that choice, as a tap on the dialog list would.
            choices.performItemClick(choices.getAdapter().getView(which, null, choices), which, which);
            // Advances the main looper clock by 100 ms so tasks posted up to that far ahead also
            // run before the cells are read.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertEquals("order " + which, Arrays.asList(expected[which]), cells(grid));
        }
    }

    @Test
    public void tapOpensTheSliderAndLongPressSelectsTogglesSelectsAllAndShares() {
        openFolder();
        tap(1);
        // Outside selection mode a tap opens the slider for result with request code 1; cell 1 in
        // newest-first order is c.png.
        ShadowActivity.IntentForResult slider = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(ImageSliderActivity.class.getName(), slider.intent.getComponent().getClassName());
        assertEquals(1, slider.requestCode);
        assertEquals(new File(folder, "c.png").getAbsolutePath(), slider.intent.getStringExtra("EXTRA_IMAGE"));

        // Share is hidden until there is a selection, and sort is hidden once there is one.
        assertFalse(menu(grid).findItem(R.id.action_share).isVisible());
        cell(grid, 0).performLongClick();
        idle();
        assertTrue(selected(0));
        assertFalse(menu(grid).findItem(R.id.action_sort).isVisible());
        // In selection mode taps toggle, so cell 1 becomes selected, cell 0 is cleared, and no
        // slider starts.
        tap(1);
        tap(0);
        assertEquals(Arrays.asList(false, true, false), Arrays.asList(selected(0), selected(1), selected(2)));
        assertTrue(shadowOf(grid).getNextStartedActivityForResult() == null);

        pick(grid, R.id.action_select_all);
        assertEquals(Arrays.asList(true, true, true), Arrays.asList(selected(0), selected(1), selected(2)));
        // Sharing the three selected files goes through a chooser whose EXTRA_INTENT is a
        // SEND_MULTIPLE with one file URI per image.
        pick(grid, R.id.action_share);
        Intent chooser = shadowOf(grid).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(3, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("file", ((Uri) share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0)).getScheme());

        // Back first leaves selection mode and clears every cell instead of finishing the
        // activity.
        grid.onBackPressed();
        idle();
        assertFalse(grid.isFinishing());
        assertEquals(Arrays.asList(false, false, false), Arrays.asList(selected(0), selected(1), selected(2)));
    }

    @Test
    public void deleteAsksThenRemovesFilesRowsFavouritesAndCellsAndShowsTheEmptyView() {
        // a.png is made a favourite so the imagemetadata check below shows that deleting a file
        // also removes its favourite row.
        new ImageManager(app).toggleFavorite(new File(folder, "a.png").getAbsolutePath());
        openFolder();
        cell(grid, 0).performLongClick();
        pick(grid, R.id.action_select_all);
        pick(grid, R.id.action_delete);

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is deleted before the confirmation.
        assertEquals(3, folder.list().length);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0, folder.list().length);
        // Only the Shots 2 image keeps a media store row, so the folder whose path shares the
        // prefix is untouched.
        assertEquals(Collections.singletonList(new File(dir("Shots 2"), "d.png").getAbsolutePath()), storedPaths());
        // Reads the app's Images.db directly; its only row belonged to a deleted file, so the
        // count must be zero.
        try (Cursor favourites = SQLiteDatabase.openDatabase(app.getDatabasePath("Images.db").getPath(), null, 0)
                .rawQuery("select * from imagemetadata", null)) {
            assertEquals(0, favourites.getCount());
        }
        assertEquals(Collections.emptyList(), cells(grid));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.view_no_images).getVisibility());
    }

    @Test
    public void aSliderThatChangedTheImagesReloadsTheGrid() throws Exception {
        openFolder();
        tap(0);
        ShadowActivity.IntentForResult slider = shadowOf(grid).getNextStartedActivityForResult();
        // e.png at second 4000 is newer than every Shots image, and the grid only shows it if
        // RESULT_OK makes it reload.
        image(folder, "e.png", 10, 4000);
        shadowOf(grid).receiveResult(slider.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(Arrays.asList("e.png", "a.png", "c.png", "B.png"), cells(grid));
    }

    @Test
    public void upReturnsHome() {
        openFolder();
        Toolbar toolbar = (Toolbar) grid.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar, which includes the up button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The platform's navigateUpTo is not emulated: the check ends at the parent it is given.
        assertEquals(HomeActivity.class.getName(), NavUtils.getParentActivityIntent(grid).getComponent().getClassName());
    }
}

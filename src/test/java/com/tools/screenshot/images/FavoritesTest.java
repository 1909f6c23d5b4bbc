/*
 * Checks favourites: marking an image in the slider swaps the heart icon and shows a toast, and
 * the favourites grid opened from the home screen lists what was marked. Before each test
 * ImagesTestSupport creates a.png and b.png in a Shots folder, and TestSupport.reset clears shared
 * state afterwards. An entry whose file has been deleted drops out of the grid on refresh, and its
 * row is removed from the database table.
 */
package com.tools.screenshot.images;

import android.app.Activity;
import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AppCompatActivity;

import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.TestSupport;
import com.tools.screenshot.slider.Henson;
import com.tools.screenshot.ui.activities.ImagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import static com.tools.screenshot.images.ImagesTestSupport.cells;
import static com.tools.screenshot.images.ImagesTestSupport.dir;
import static com.tools.screenshot.images.ImagesTestSupport.idle;
import static com.tools.screenshot.images.ImagesTestSupport.image;
import static com.tools.screenshot.images.ImagesTestSupport.menu;
import static com.tools.screenshot.images.ImagesTestSupport.open;
import static com.tools.screenshot.images.ImagesTestSupport.pick;
import static com.tools.screenshot.images.ImagesTestSupport.pullToRefresh;
import static com.tools.screenshot.images.ImagesTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 (and the slider's favourite toggle): favourites marked in the slider, listed in their grid. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File a;
    private File b;

    @Before
    public void setUp() throws Exception {
        ImagesTestSupport.setUp();
        File folder = dir("Shots");
        a = image(folder, "a.png", 20, 2000);
        b = image(folder, "b.png", 20, 1000);
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Opens the slider on one image with its folder menu item hidden.
     */
    private AppCompatActivity slider(File image) {
        return open(Henson.with(app).gotoImageSliderActivity()
                .path(image.getAbsolutePath()).hideFolderMenuItem(true).build());
    }

    private static Object heart(Activity slider) {
        // The menu icon keeps its glyph in a field named icon, read by reflection to tell the
        // filled heart from the outline.
        return ReflectionHelpers.getField(menu(slider).findItem(R.id.action_favorite).getIcon(), "icon");
    }

    /** The favourites grid, opened from the home screen's menu. */
    private Activity favourites() throws Exception {
        // The grid is reached as a user would reach it: the home screen's favourites item starts
        // an intent, which is then built into ImagesActivity.
        Activity home = StartApp.launch();
        pick(home, R.id.action_favorites);
        Activity grid = Robolectric.buildActivity(ImagesActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        idle();
        return grid;
    }

    @Test
    public void markedInTheSliderAndListedInTheFavouritesGrid() throws Exception {
        Activity slider = slider(b);
        // An unmarked image starts with the outlined heart.
        assertEquals(MaterialIcons.md_favorite_border, heart(slider));
        pick(slider, R.id.action_favorite);
        assertEquals(app.getString(R.string.marked_favorite), ShadowToast.getTextOfLatestToast());
        assertEquals(MaterialIcons.md_favorite, heart(slider));

        Activity grid = favourites();
        assertEquals(app.getString(R.string.favorites), title(grid));
        assertEquals(Collections.singletonList("b.png"), cells(grid));

        // Picking the item again on the same slider takes the mark off.
        pick(slider, R.id.action_favorite);
        assertEquals(app.getString(R.string.unmarked_favorite), ShadowToast.getTextOfLatestToast());
        assertEquals(MaterialIcons.md_favorite_border, heart(slider));
    }

    @Test
    public void anEntryWhoseFileIsGoneIsDroppedWhenRead() throws Exception {
        // Each image is marked in its own slider, so the grid lists two entries.
        pick(slider(a), R.id.action_favorite);
        pick(slider(b), R.id.action_favorite);
        Activity grid = favourites();
        assertEquals(Arrays.asList("a.png", "b.png"), cells(grid));

        // Deleting a's file leaves its favourite row in place until the grid reads the list again.
        a.delete();
        pullToRefresh(grid);
        assertEquals(Collections.singletonList("b.png"), cells(grid));
        // Opens the app's Images.db directly to confirm the stale row was deleted and not just
        // hidden; one row remains, for b.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("Images.db").getPath(), null, 0);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "imagemetadata"));
        db.close();
    }
}

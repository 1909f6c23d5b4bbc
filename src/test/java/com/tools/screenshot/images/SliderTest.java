/*
 * Tests the full-screen slider over the Shots folder. setUp writes a, b and c at seconds 3000,
 * 2000 and 1000, so the pages run a, b, c. Most tests start the slider as a grid cell tap does,
 * with the path and a hidden folder item, while one starts it from the notification intent. They
 * check paging, delete and rename with their effects on files, media store rows, favourites and
 * the activity result, then the details dialog, share and set-as, opening the folder, and the edit
 * sheet's crop round trip.
 */
package com.tools.screenshot.images;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.TestSupport;
import com.tools.screenshot.slider.EditActionsBottomSheet;
import com.tools.screenshot.slider.Henson;
import com.tools.screenshot.ui.activities.CropActivity;
import com.tools.screenshot.ui.activities.ImagesActivity;
import com.tools.screenshot.util.NotificationIntents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tools.screenshot.images.ImagesTestSupport.dir;
import static com.tools.screenshot.images.ImagesTestSupport.idle;
import static com.tools.screenshot.images.ImagesTestSupport.image;
import static com.tools.screenshot.images.ImagesTestSupport.menu;
import static com.tools.screenshot.images.ImagesTestSupport.open;
import static com.tools.screenshot.images.ImagesTestSupport.pick;
import static com.tools.screenshot.images.ImagesTestSupport.storedPaths;
import static com.tools.screenshot.images.ImagesTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the full-screen slider and its menu. */
@RunWith(RobolectricTestRunner.class)
public class SliderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;
    private File a;
    private File b;
    private File c;
    /**
     * Set by openFromGrid or by the notification test; each opening replaces it.
     */
    private AppCompatActivity slider;

    @Before
    public void setUp() throws Exception {
        ImagesTestSupport.setUp();
        folder = dir("Shots");
        a = image(folder, "a.png", 20, 3000);
        b = image(folder, "b.png", 40, 2000);
        c = image(folder, "c.png", 30, 1000);
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /** As a grid cell tap starts it. */
    private void openFromGrid(File image) {
        // Builds the start intent with the Henson builder, hiding the folder item as the grid
        // does, and waits for startup work through open.
        slider = open(Henson.with(app).gotoImageSliderActivity()
                .path(image.getAbsolutePath()).hideFolderMenuItem(true).build());
    }

    private ViewPager pager() {
        return (ViewPager) slider.findViewById(R.id.view_pager);
    }

    /** The page titles, by paging through them as a swipe does. */
    private List<String> pages() {
        // Each page is shown without smooth scrolling and the looper idled so the toolbar title
        // updates. The starting page is restored at the end, so callers can keep checking the
        // current page.
        List<String> titles = new ArrayList<>();
        int current = pager().getCurrentItem();
        for (int i = 0; i < pager().getAdapter().getCount(); i++) {
            pager().setCurrentItem(i, false);
            idle();
            titles.add(title(slider));
        }
        pager().setCurrentItem(current, false);
        idle();
        return titles;
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensOnTheImageAndPagesThroughItsFolder() {
        openFromGrid(b);
        assertEquals("b.png", title(slider));
        // b is second of the newest-first pages, so its index is 1.
        assertEquals(1, pager().getCurrentItem());
        // When opened from the grid, the folder item is hidden.
        assertFalse(menu(slider).findItem(R.id.action_folder).isVisible());

        pager().setCurrentItem(2, false);
        idle();
        assertEquals("c.png", title(slider));
        assertEquals(Arrays.asList("a.png", "b.png", "c.png"), pages());
    }

    @Test
    public void deleteAsksThenDropsThePageAndReturnsOkAndTheLastOneCloses() {
        openFromGrid(b);
        pick(slider, R.id.action_delete);
        // Confirms through the delete dialog's positive button.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(b.exists());
        // storedPaths lists rows by _id, so a's row comes before c's.
        assertEquals(Arrays.asList(a.getAbsolutePath(), c.getAbsolutePath()), storedPaths());
        assertEquals(Arrays.asList("a.png", "c.png"), pages());
        // RESULT_OK is what makes the grid reload, as ImageGridTest's slider test relies on.
        assertEquals(Activity.RESULT_OK, shadowOf(slider).getResultCode());

        // Two more deletes remove the last pages, and emptying the slider finishes it.
        for (int i = 0; i < 2; i++) {
            pick(slider, R.id.action_delete);
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertTrue(slider.isFinishing());
    }

    @Test
    public void renameRenamesTheFileAndItsPageFollowsAndItStaysAFavourite() throws Exception {
        // At second 2500 it falls between a and b, so it is page 1; its two dots check that only
        // the last extension is split off.
        File d = image(folder, "my.shot.png", 20, 2500);
        new ImageManager(app).toggleFavorite(d.getAbsolutePath());
        openFromGrid(d);
        pick(slider, R.id.action_rename);
        EditText name = (EditText) dialog().findViewById(R.id.edit_text);
        // The dialog offers the name without its final extension.
        assertEquals("my.shot", name.getText().toString());
        name.setText("trip");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The typed base gets the old .png extension back.
        File renamed = new File(folder, "trip.png");
        assertTrue(renamed.exists());
        assertFalse(d.exists());
        assertTrue(storedPaths().contains(renamed.getAbsolutePath()));
        assertFalse(storedPaths().contains(d.getAbsolutePath()));
        assertEquals("trip.png", title(slider));
        assertEquals(Arrays.asList("a.png", "trip.png", "b.png", "c.png"), pages());
        assertEquals(Activity.RESULT_OK, shadowOf(slider).getResultCode());
        // Its new row keeps the file's date, so a reload keeps it in place.
        assertEquals(renamed, new ImageManager(app).getImages(new ImageFolder(folder)).get(1).getFile());
        // The favourite moved to the new path instead of being dropped.
        assertEquals(renamed, new ImageManager(app).getFavorites().get(0).getFile());

        // A name with no extension is offered whole and renamed as typed.
        File plain = image(folder, "shot", 20, 2600);
        // Second 2600 and no dot in the name; reopening replaces the previous slider.
        openFromGrid(plain);
        pick(slider, R.id.action_rename);
        name = (EditText) dialog().findViewById(R.id.edit_text);
        assertEquals("shot", name.getText().toString());
        name.setText("plain");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new File(folder, "plain").exists());
        assertFalse(plain.exists());
    }

    @Test
    public void detailsShowNamePathSizeResolutionAndDate() throws Exception {
        // setLength changes the modified time, so the time is saved and restored to keep b's date
        // and its place in the order.
        long modified = b.lastModified();
        try (RandomAccessFile grown = new RandomAccessFile(b, "rw")) {
            // 5000000 bytes over 1048576 per MB is about 4.77, which shows as 4.8 MB.
            grown.setLength(5000000);
        }
        b.setLastModified(modified);
        openFromGrid(b);
        pick(slider, R.id.action_info);
        String details = ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(details, details.contains(": b.png\n"));
        assertTrue(details, details.contains(": " + b.getAbsolutePath() + "\n"));
        assertTrue(details, details.contains(": 4.8 MB\n"));
        // The resolution comes from the PNG's 40 x 10 header, which the added trailing bytes leave
        // intact.
        assertTrue(details, details.contains(": 40 x 10\n"));
        assertTrue(details, details.contains("2017"));
    }

    @Test
    public void fromTheNotificationItOpensTheFolderSharesAndSetsAs() throws Exception {
        // getSavedIntent unwraps the intent the notification's PendingIntent would send, so the
        // slider opens as it would from the notification.
        Intent open = shadowOf(NotificationIntents.getOpenFilePendingIntent(app, b)).getSavedIntent();
        slider = open(open);
        // When opened this way, the folder item is shown and titled with the folder name.
        assertEquals("Shots", menu(slider).findItem(R.id.action_folder).getTitle().toString());

        pick(slider, R.id.action_share);
        Intent share = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("file://" + b.getAbsolutePath(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        pick(slider, R.id.action_set_as);
        // Set-as goes through a chooser that wraps ACTION_ATTACH_DATA on the file.
        Intent setAs = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals(b.getAbsolutePath(), setAs.getData().getPath());

        pick(slider, R.id.action_folder);
        Intent folderIntent = shadowOf(slider).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), folderIntent.getComponent().getClassName());
        assertEquals(folder.getAbsolutePath(), folderIntent.getStringExtra("EXTRA_IMAGE_FOLDER"));
        // Opening the folder also finishes the slider.
        assertTrue(slider.isFinishing());
    }

    @Test
    public void editSheetStartsAnEditorWhoseNewImageIsShown() throws Exception {
        openFromGrid(b);
        pick(slider, R.id.action_edit);
        // The sheet is found among the support fragments by its type.
        EditActionsBottomSheet sheet = (EditActionsBottomSheet) slider.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof EditActionsBottomSheet).findFirst().get();
        RecyclerView actions = (RecyclerView) sheet.getDialog().findViewById(R.id.rv_actions);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < actions.getAdapter().getItemCount(); i++) {
            // Labels are read in adapter order: crop, draw, image filters, open with.
            labels.add(((TextView) actions.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title))
                    .getText().toString());
        }
        assertEquals(Arrays.asList(app.getString(R.string.crop), app.getString(R.string.draw),
                app.getString(R.string.image_filters), app.getString(R.string.open_with)), labels);

        // Clicking the first action, crop, starts CropActivity for result with the current file's
        // path.
        actions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(slider).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(b.getAbsolutePath(), crop.intent.getStringExtra("EXTRA_FILE_NAME"));

        // cropped.png at second 4000 is the newest in the folder, so once it is shown it lands on
        // page 0.
        File cropped = image(folder, "cropped.png", 10, 4000);
        shadowOf(slider).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_FILE_NAME", cropped.getAbsolutePath()));
        idle();
        assertEquals("cropped.png", title(slider));
        assertEquals(0, pager().getCurrentItem());
        // The new image counts as a change, so the slider's result is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(slider).getResultCode());
    }
}

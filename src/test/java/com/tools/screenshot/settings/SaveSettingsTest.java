/*
 * Checks the save settings: the chosen folder becomes the save location and holds the next
 * capture, and the image format row names the next capture on rooted devices. The folder chooser
 * is driven by its rows. row() lays out the list and finds the row whose text is the folder's
 * absolute path. Results go back to the settings screen by hand through receiveResult. The second
 * test shows that write access is checked again when a folder is tapped, and that an existing
 * folder name is not created a second time.
 */
package com.tools.screenshot.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.activities.SaveSettingsActivity;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.util.ScreenshotHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import ab.galtarex.ui.activities.SelectDirectoryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveSettingsTest extends ScreenTest {

    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    /** The row of the chooser's list that shows the folder. */
    private static View row(Activity chooser, File folder) {
        // measure and layout make the list create its rows. Only rows that fit in 1920 pixels
        // exist, and a folder beyond them ends in the AssertionError below.
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (folder.getAbsolutePath().equals(((TextView) row.findViewById(R.id.tv_dir_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + folder);
    }

    @Test
    public void chosenWritableFolderIsSavedShownAndHoldsTheNextCapture() throws Exception {
        File mine = new File(pictures, "Mine");
        File inner = new File(mine, "Inner");
        // mkdirs creates Mine as well. It returns false if Inner already exists, which fails the
        // test.
        assertTrue(inner.mkdirs());
        SaveSettingsActivity settings = open(SaveSettingsActivity.class);
        File current = new File(pictures, "Screenshots");
        // The default location is Pictures/Screenshots.
        assertEquals(current.getAbsolutePath(), text(settings, R.id.save_location_value));

        click(settings, R.id.save_location);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SelectDirectoryActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectDirectoryActivity chooser = open(SelectDirectoryActivity.class, request.intent);
        // The chooser opens in the parent folder of the current location, with the current
        // folder's radio button checked.
        assertEquals(pictures.getAbsolutePath(), text(chooser, R.id.tv_cur_dir));
        assertTrue(((RadioButton) row(chooser, current).findViewById(R.id.rb_dir)).isChecked());

        // Tapping a row opens that folder, and fab_back returns to the parent.
        click(row(chooser, mine));
        assertEquals(mine.getAbsolutePath(), text(chooser, R.id.tv_cur_dir));
        click(chooser, R.id.fab_back);
        assertEquals(pictures.getAbsolutePath(), text(chooser, R.id.tv_cur_dir));
        click(row(chooser, mine));
        // Tapping a row's radio button picks that folder, which saves it and finishes the chooser
        // with RESULT_OK.
        click(row(chooser, inner).findViewById(R.id.rb_dir));

        assertEquals(chooser.getString(R.string.saved_successfully), snackbar(chooser));
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The chooser's result is passed back by hand.
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        assertEquals(inner.getAbsolutePath(), text(settings, R.id.save_location_value));
        File next = ScreenshotHelper.getNewScreenshotFile(settings);
        // The next capture file goes into the chosen folder with a .png name.
        assertEquals(inner, next.getParentFile());
        assertTrue(next.getName().endsWith(".png"));
    }

    @Test
    public void folderGoneSinceListingIsRefusedAndAnExistingNameIsNotCreated() throws Exception {
        File gone = new File(pictures, "Gone");
        assertTrue(gone.mkdirs());
        File current = new File(pictures, "Screenshots");
        assertTrue(current.mkdirs());
        SelectDirectoryActivity chooser = open(SelectDirectoryActivity.class,
                new Intent().putExtra("EXTRA_DIR_NAME", current.getAbsolutePath()));
        // The row is fetched before the folder is deleted, so it still shows "Gone".
        View goneRow = row(chooser, gone);

        // write access is checked again on the tap: a folder no longer writable is refused
        assertTrue(gone.delete());
        click(goneRow.findViewById(R.id.rb_dir));
        assertEquals(chooser.getString(R.string.error) + ": " + chooser.getString(R.string.no_write_access),
                snackbar(chooser));
        // The refused choice keeps the chooser open.
        assertFalse(chooser.isFinishing());

        // An "add folder" request with the name of an existing folder fails with a snackbar naming
        // it.
        shadowOf(chooser).clickMenuItem(R.id.action_add_folder);
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Screenshots");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(chooser.getString(R.string.failed_to_create_folder) + "\nScreenshots", snackbar(chooser));
    }

    @Test
    public void imageFormatRowOnRootedDevicesNamesTheNextCapture() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Rooted status must be saved before the screen opens, or the format row stays hidden.
        new DeviceRootedPreference(context).save(true);
        SaveSettingsActivity settings = open(SaveSettingsActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.image_format).getVisibility());
        // The default format is png.
        assertEquals("png", text(settings, R.id.image_format_value));

        click(settings, R.id.image_format);
        // Option 1 picks jpeg, which becomes the extension of the next screenshot file.
        assertEquals(2, choose(1));

        assertEquals("jpeg", text(settings, R.id.image_format_value));
        assertTrue(ScreenshotHelper.getNewScreenshotFile(context).getName().endsWith(".jpeg"));
    }
}

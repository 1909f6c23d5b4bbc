/*
 * Checks the save sheet that editors show after save: item 0 writes the edit as a new image beside
 * the original, item 1 writes it and removes the original, and a failed write keeps the editor
 * open. newFile finds the single new file in the Screenshots folder, firstByte reads the file's
 * first byte to tell PNG from JPEG, and isIndexed asks the MediaStore whether the path has exactly
 * one row. After a save, returnResult hands the editor's result to the slider so its title can be
 * checked.
 */
package com.tools.screenshot.editors;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.activities.CanvasActivity;
import com.tools.screenshot.ui.activities.CropActivity;
import com.tools.screenshot.ui.settings.ImageFormatPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveSheetTest extends EditorTest {

    @Test
    public void saveAsNewWritesANewImageThatTheSliderShows() throws Exception {
        // Crop is item 0 of the edit sheet.
        CropActivity crop = openEditor(0, CropActivity.class);
        shadowOf(crop).clickMenuItem(R.id.action_save);
        idle();
        Bitmap cropped = savedBitmap(crop);
        pickSheetItem(crop, 0);

        File saved = newFile();
        // The name is seven numbers joined by underscores, then AM or PM, then .png.
        assertTrue(saved.getName().matches("\\d+(_\\d+){6}_[AP]M\\.png"));
        // 0x89 opens the PNG signature, so the bytes are PNG, not just the name.
        assertEquals(0x89, firstByte(saved));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Only the bounds are decoded, enough to compare the width with the bitmap handed to the
        // sheet.
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals(cropped.getWidth(), bounds.outWidth);
        assertTrue(isIndexed(saved));
        // Saving as new leaves the original in place.
        assertTrue(original.exists());
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());

        returnResult();
        assertEquals(saved.getName(), slider.getSupportActionBar().getTitle());
    }

    @Test
    public void saveAndDeleteOriginalReplacesTheOriginal() throws Exception {
        // Format choice 1, saved before the editor opens, is expected to make it write JPEG, as
        // the .jpeg name and the 0xFF start-of-image byte show.
        ImageFormatPreference format = new ImageFormatPreference(app);
        format.attachTextView(new TextView(app));
        format.save(1);
        CanvasActivity draw = openEditor(1, CanvasActivity.class);
        shadowOf(draw).clickMenuItem(R.id.action_save);
        idle();
        // Sheet item 1 saves and deletes the original.
        pickSheetItem(draw, 1);

        File saved = newFile();
        assertTrue(saved.getName().endsWith(".jpeg"));
        assertEquals(0xFF, firstByte(saved));
        assertTrue(isIndexed(saved));
        assertFalse(original.exists());
        assertFalse(isIndexed(original));
        assertTrue(draw.isFinishing());

        returnResult();
        assertEquals(saved.getName(), slider.getSupportActionBar().getTitle());
        // With the original gone, the slider's pager holds only the new image.
        assertEquals(1, ((ViewPager) slider.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void aFailedWriteShowsItsToastAndKeepsTheEditorOpen() throws Exception {
        CropActivity crop = openEditor(0, CropActivity.class);
        shadowOf(crop).clickMenuItem(R.id.action_save);
        idle();
        // The folder is gone and a plain file stands in its place, so nothing can be written there.
        File folder = original.getParentFile();
        // Each step must succeed, in this order: the folder can be deleted only once it is empty,
        // and then a file is created at its path.
        assertTrue(original.delete() && folder.delete() && folder.createNewFile());
        pickSheetItem(crop, 0);

        assertEquals("Failed to save image", ShadowToast.getTextOfLatestToast());
        assertFalse(crop.isFinishing());
        // No result intent is set, so the slider gets nothing to show.
        assertNull(shadowOf(crop).getResultIntent());
    }

    /** The one file in the original's folder besides the original. */
    private File newFile() {
        // The folder must hold exactly one file besides the original; none, or more than one,
        // fails here.
        List<File> files = new ArrayList<>(Arrays.asList(original.getParentFile().listFiles()));
        files.remove(original);
        assertEquals(1, files.size());
        return files.get(0);
    }

    private boolean isIndexed(File file) {
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{file.getAbsolutePath()}, null)) {
            // Exactly one row for the path counts as indexed; no row or duplicate rows do not.
            return cursor.getCount() == 1;
        }
    }

    private static int firstByte(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            // Returns -1 for an empty file.
            return in.read();
        }
    }
}

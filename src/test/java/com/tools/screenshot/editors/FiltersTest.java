/*
 * Exercises the GPU image filters editor, opened from item 2 of the edit sheet, with the GPUImage
 * package instrumented and its view shadowed so filters can run under Robolectric. A @Before step
 * reports OpenGL ES 2.0 support before each test opens the editor. pickFilter opens the filter
 * picker and chooses by list position, appliedFilters reads the filter group in the GPUImage view,
 * and appliedCount reads the toolbar item whose title shows how many filters are applied. The
 * tests cover adjusting, undo through the snackbar, removing and clearing from the applied list,
 * the back confirmation, saving back to the slider, and closing without storage or image.
 */
package com.tools.screenshot.editors;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SeekBar;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.activities.GpuImageFiltersActivity;

import gpuimage.ShadowGPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "jp.co.cyberagent.android.gpuimage", shadows = ShadowGPUImageView.class)
public class FiltersTest extends EditorTest {
    /**
     * Set by each test when it opens the editor; the helpers below read from it, so they work only
     * after openEditor.
     */
    private GpuImageFiltersActivity filters;

    @Before
    public void supportOpenGlEs2() {
        ConfigurationInfo info = new ConfigurationInfo();
        // The major version sits in the upper 16 bits and the minor in the lower, so 0x20000 reads
        // as 2.0.
        info.reqGlEsVersion = 0x20000;
        // The ActivityManager shadow hands this info to any code that asks for the device
        // configuration.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    }

    @Test
    public void pickedFiltersAreAdjustedUndoneAndSaved() {
        filters = openEditor(2, GpuImageFiltersActivity.class);
        View adjuster = filters.findViewById(R.id.adjuster_parent);

        // Picker item 0 is expected to be Contrast, an adjustable filter, so the adjuster bar
        // shows.
        pickFilter(0);
        assertEquals("Contrast", filters.getSupportActionBar().getTitle());
        assertEquals("1", appliedCount());
        assertEquals(View.VISIBLE, adjuster.getVisibility());
        ((SeekBar) filters.findViewById(R.id.seek_bar_adjuster)).setProgress(25);
        // Progress 25 is expected to set the filter's contrast to 0.5, which is read by reflection
        // from its internal field.
        GPUImageFilter contrast = appliedFilters().get(0);
        assertEquals(0.5f, (float) ReflectionHelpers.getField(contrast, "mContrast"), 0.001f);

        // Item 7 is Grayscale, which has no setting, so the adjuster hides and the count becomes
        // 2.
        pickFilter(7);
        assertEquals("Grayscale", filters.getSupportActionBar().getTitle());
        assertEquals("2", appliedCount());
        assertEquals(View.GONE, adjuster.getVisibility());

        // The snackbar action takes off the last filter, so the count and title return to those of
        // Contrast.
        filters.findViewById(R.id.snackbar_action).performClick();
        idle();
        assertEquals(1, appliedFilters().size());
        assertEquals("1", appliedCount());
        assertEquals("Contrast", filters.getSupportActionBar().getTitle());

        shadowOf(filters).clickMenuItem(R.id.action_save);
        idle();
        Bitmap saved = savedBitmap(filters);
        assertEquals(40, saved.getWidth());
        // Sheet item 0 saves the image and finishes the editor; returnResult then hands the result
        // to the slider, which should show a new .png rather than the original.
        pickSheetItem(filters, 0);
        assertTrue(filters.isFinishing());
        returnResult();
        assertTrue(slider.getSupportActionBar().getTitle().toString().endsWith(".png"));
        assertNotEquals(original.getName(), slider.getSupportActionBar().getTitle());
    }

    @Test
    public void appliedListRemovesOrClearsAndBackAsksFirst() {
        filters = openEditor(2, GpuImageFiltersActivity.class);
        pickFilter(0);
        pickFilter(7);

        shadowOf(filters).clickMenuItem(R.id.action_filters_applied);
        // Both picked filters are listed; checking item 0 and pressing OK removes Contrast and
        // leaves Grayscale.
        assertEquals(2, latestDialog().getListView().getAdapter().getCount());
        pickDialogItem(0);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, appliedFilters().size());
        assertTrue(appliedFilters().get(0) instanceof GPUImageGrayscaleFilter);
        assertEquals("1", appliedCount());

        // One filter still applied is enough for back to ask before leaving.
        filters.onBackPressed();
        assertEquals("Exit", dialogTitle());
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(filters.isFinishing());

        shadowOf(filters).clickMenuItem(R.id.action_filters_applied);
        // The negative button of the applied-filters dialog is the clear-all action.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Clear all starts the screen anew on the same image and closes this one.
        Intent restart = shadowOf(filters).getNextStartedActivity();
        assertEquals(GpuImageFiltersActivity.class.getName(), restart.getComponent().getClassName());
        // The restart carries the original image's path under EXTRA_IMAGE.
        assertEquals(original.getAbsolutePath(), restart.getStringExtra("EXTRA_IMAGE"));
        assertTrue(filters.isFinishing());
    }

    @Test
    public void closesWithoutStorageOrImage() {
        assertClosesWithoutStorageOrImage(2, GpuImageFiltersActivity.class);
    }

    /**
     * Opens the picker from its action view, lets the dialog appear, then picks by position.
     */
    private void pickFilter(int position) {
        filters.findViewById(R.id.action).performClick();
        idle();
        pickDialogItem(position);
    }

    private List<GPUImageFilter> appliedFilters() {
        GPUImageView view = (GPUImageView) filters.findViewById(R.id.gpuimage_view);
        // The view's filter is a group holding the applied filters in the order they were picked.
        return ((GPUImageFilterGroup) view.getFilter()).getFilters();
    }

    private String appliedCount() {
        // The count is the title of the applied-filters menu item, read as a string such as "2".
        Toolbar toolbar = (Toolbar) filters.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.action_filters_applied).getTitle().toString();
    }
}

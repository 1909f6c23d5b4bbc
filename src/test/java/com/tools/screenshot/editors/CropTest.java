package com.tools.screenshot.editors;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropImageView.CropMode;
import com.isseiaoki.simplecropview.CropImageView.ShowMode;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.activities.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CropTest extends EditorTest {

    @Test
    public void cropModeGuidesAndRotateShapeTheBitmapTheSaveSheetGets() {
        CropActivity crop = openEditor(0, CropActivity.class);
        CropImageView view = (CropImageView) crop.findViewById(R.id.iv_crop);
        assertNotNull(view.getDrawable());
        Bitmap loaded = view.getCroppedBitmap();

        shadowOf(crop).clickMenuItem(R.id.action_mode);
        ListView modes = latestDialog().getListView();
        assertEquals(9, modes.getAdapter().getCount());
        assertEquals("Ratio 16:9", modes.getAdapter().getItem(4));
        pickDialogItem(4);
        assertEquals(CropMode.RATIO_16_9, view.getCropMode());

        shadowOf(crop).clickMenuItem(R.id.action_grid_lines);
        pickDialogItem(2);
        assertEquals(ShowMode.NOT_SHOW, view.getGuideShowMode());

        shadowOf(crop).clickMenuItem(R.id.action_rotate);
        shadowOf(crop).clickMenuItem(R.id.action_save);
        idle();
        Bitmap saved = savedBitmap(crop);
        // Turned a quarter, the 4:3 image is 3:4; the 16:9 frame takes its full width.
        assertEquals(loaded.getHeight(), saved.getWidth());
        assertEquals(Math.round(loaded.getHeight() * 9 / 16f), saved.getHeight());
    }

    @Test
    public void customRatioAsksForPositiveNumbers() {
        CropActivity crop = openEditor(0, CropActivity.class);
        CropImageView view = (CropImageView) crop.findViewById(R.id.iv_crop);

        customRatio(crop, "x", "1");
        assertEquals("Please enter a valid number for x value", ShadowToast.getTextOfLatestToast());
        customRatio(crop, "2", "");
        assertEquals("Please enter a valid number for y value", ShadowToast.getTextOfLatestToast());
        customRatio(crop, "2", "0");
        assertEquals(CropMode.RATIO_FREE, view.getCropMode());

        customRatio(crop, "2", "1");
        assertEquals(CropMode.RATIO_CUSTOM, view.getCropMode());
        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(cropped.getWidth(), 2 * cropped.getHeight());
    }

    @Test
    public void closesWithoutStorageOrImage() {
        assertClosesWithoutStorageOrImage(0, CropActivity.class);
    }

    private void customRatio(CropActivity crop, String x, String y) {
        shadowOf(crop).clickMenuItem(R.id.action_mode);
        pickDialogItem(7);
        ((EditText) latestDialog().findViewById(R.id.et_x)).setText(x);
        ((EditText) latestDialog().findViewById(R.id.et_y)).setText(y);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }
}

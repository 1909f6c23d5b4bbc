/*
 * Robolectric tests for the crop editor: rotating, picking a crop mode and guide-line setting from
 * dialogs, dragging the frame and checking the bitmap handed to saving. They also check
 * custom-ratio validation, that circle mode clears the corners, and that the editor closes without
 * storage or an image. The image, dialog and idle helpers come from EditorTest.
 */
package com.tools.screenshot.editors;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropImageView.CropMode;
import com.isseiaoki.simplecropview.CropImageView.ShowMode;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.activities.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CropTest extends EditorTest {

    @Test
    public void cropModeGuidesRotateAndDragsShapeTheBitmapTheSaveSheetGets() throws Exception {
        // An image of its own, 320x240 (as wide as the view, so shown unscaled), shaded from pixel to pixel.
        File shades = new File(original.getParentFile(), "shades.png");
        // Pixel i sits at column i % 320 and row i / 320.
        int[] pixels = new int[320 * 240];
        for (int i = 0; i < pixels.length; i++) {
            // Red is column times 4 mod 256, green is row times 4 mod 256, and blue is 40 per
            // 64-column band. For i = 330 (column 10, row 1) that gives (40, 4, 0); column 300
            // gives red 176 and blue 160. Neighbouring pixels always differ, so sameAs below
            // catches a region that is off by even one pixel.
            pixels[i] = Color.rgb(i % 320 * 4 % 256, i / 320 * 4 % 256, i % 320 / 64 * 40);
        }
        try (FileOutputStream out = new FileOutputStream(shades)) {
            Bitmap.createBitmap(pixels, 320, 240, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image path is passed as EXTRA_FILE_NAME.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, new Intent(app, CropActivity.class)
                .putExtra("EXTRA_FILE_NAME", shades.getAbsolutePath())).setup().get();
        idle();
        CropImageView view = (CropImageView) crop.findViewById(R.id.iv_crop);
        assertNotNull(view.getDrawable());

        // Free mode frames the whole image; turned a quarter, it is 240x320.
        shadowOf(crop).clickMenuItem(R.id.action_rotate);
        Bitmap turned = view.getCroppedBitmap();
        assertEquals(240, turned.getWidth());
        assertEquals(320, turned.getHeight());

        shadowOf(crop).clickMenuItem(R.id.action_mode);
        ListView modes = latestDialog().getListView();
        // The mode dialog lists nine entries; index 4 is 16:9, index 7 opens the custom ratio and
        // index 8 is the circle.
        assertEquals(9, modes.getAdapter().getCount());
        assertEquals("Ratio 16:9", modes.getAdapter().getItem(4));
        pickDialogItem(4);
        assertEquals(CropMode.RATIO_16_9, view.getCropMode());

        shadowOf(crop).clickMenuItem(R.id.action_grid_lines);
        pickDialogItem(2);
        // Guide-line item 2 hides the guides.
        assertEquals(ShowMode.NOT_SHOW, view.getGuideShowMode());

        // The 16:9 frame takes the full width, 240x135, centred. Dragged inside, it moves down to the image's
        // bottom; its lower right corner dragged 80 left, it is 160x90, whatever the finger's height.
        drag(view, 120, 160, 120, 400);
        // The ratio stays 16:9, so dragging the lower right corner to x 160 gives a height of 160
        // x 9 / 16 = 90. The top left stays at (0, 185), which is why y 0 does not matter.
        drag(view, 240, 320, 160, 0);
        shadowOf(crop).clickMenuItem(R.id.action_save);
        idle();
        // The saved bitmap must equal the 160x90 region at (0, 185) of the rotated full-frame
        // crop.
        assertTrue(savedBitmap(crop).sameAs(Bitmap.createBitmap(turned, 0, 320 - 135, 160, 90)));
    }

    @Test
    public void customRatioAsksForPositiveNumbersAndCircleClearsTheCorners() {
        CropActivity crop = openEditor(0, CropActivity.class);
        CropImageView view = (CropImageView) crop.findViewById(R.id.iv_crop);

        // A non-numeric x and an empty y each leave a toast naming the bad field.
        customRatio(crop, "x", "1");
        assertEquals("Please enter a valid number for x value", ShadowToast.getTextOfLatestToast());
        customRatio(crop, "2", "");
        assertEquals("Please enter a valid number for y value", ShadowToast.getTextOfLatestToast());
        // A zero y is refused without a toast check, and the mode stays free.
        customRatio(crop, "2", "0");
        assertEquals(CropMode.RATIO_FREE, view.getCropMode());

        customRatio(crop, "2", "1");
        assertEquals(CropMode.RATIO_CUSTOM, view.getCropMode());
        Bitmap cropped = view.getCroppedBitmap();
        // With a 2:1 ratio, the width is exactly twice the height.
        assertEquals(cropped.getWidth(), 2 * cropped.getHeight());

        shadowOf(crop).clickMenuItem(R.id.action_mode);
        pickDialogItem(8);
        Bitmap circle = view.getCroppedBitmap();
        // The bottom left corner lies outside the circle and is transparent, while the centre
        // keeps the test image's blue.
        assertEquals(Color.TRANSPARENT, circle.getPixel(0, circle.getHeight() - 1));
        assertEquals(Color.BLUE, circle.getPixel(circle.getWidth() / 2, circle.getHeight() / 2));
    }

    @Test
    public void closesWithoutStorageOrImage() {
        assertClosesWithoutStorageOrImage(0, CropActivity.class);
    }

    /** Drags a finger across the crop view between two points of its image (unpadded: the image matrix maps them). */
    private static void drag(CropImageView view, float fromX, float fromY, float toX, float toY) {
        float[] points = {fromX, fromY, toX, toY};
        // mapPoints turns the image coordinates into view coordinates in place, through the image
        // matrix.
        view.getImageMatrix().mapPoints(points);
        long now = SystemClock.uptimeMillis();
        // Down, one move and up all share one timestamp; the frame moves in a single step.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, points[2], points[3], 0));
    }

    private void customRatio(CropActivity crop, String x, String y) {
        shadowOf(crop).clickMenuItem(R.id.action_mode);
        // Item 7 opens the custom-ratio dialog with x and y fields, and the positive button
        // applies what was typed.
        pickDialogItem(7);
        ((EditText) latestDialog().findViewById(R.id.et_x)).setText(x);
        ((EditText) latestDialog().findViewById(R.id.et_y)).setText(y);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }
}

/*
 * Drives the drawing editor, opened from item 1 of the slider's edit sheet, against the 40x30
 * all-blue image that EditorTest sets up, and judges its effect by the real pixels of the canvas
 * bitmap. Strokes are simulated with drag, which sends one down, move and up event, and
 * changedPixels measures drawing by counting pixels that are no longer blue. The tests cover brush
 * settings, undo and redo, text, clearing, the back confirmation, and closing when storage is
 * refused or the image is gone.
 */
package com.tools.screenshot.editors;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.android.graphics.CanvasView;
import com.android.graphics.DrawMode;
import com.android.graphics.DrawerType;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.activities.CanvasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawTest extends EditorTest {

    @Test
    public void brushAndTextDrawOnTheImageTheSaveSheetGets() {
        // Item 1 of the edit sheet must start CanvasActivity, since openEditor asserts the started
        // class before building it.
        CanvasActivity draw = openEditor(1, CanvasActivity.class);
        CanvasView canvas = (CanvasView) draw.findViewById(R.id.view_canvas);
        // The point (20, 15) lies in the image's middle row, on the stroke drawn below from x 2 to
        // 38, so it starts blue and changes only if the stroke lands.
        assertEquals(Color.BLUE, canvas.getBitmap().getPixel(20, 15));

        shadowOf(draw).clickMenuItem(R.id.action_brush);
        // Each colour swatch is found by a tag equal to its colour value.
        latestDialog().findViewById(R.id.color_picker).findViewWithTag(Color.WHITE).performClick();
        ((SeekBar) latestDialog().findViewById(R.id.seek_bar_brush_size)).setProgress(4);
        ((Spinner) latestDialog().findViewById(R.id.spinner_drawers)).setSelection(1);
        // The looper is drained after the drawer is chosen and before the blur and opacity bars
        // are set; spinner item 1 is expected to be DrawerType.LINE.
        idle();
        ((SeekBar) latestDialog().findViewById(R.id.seek_bar_blur)).setProgress(1);
        ((SeekBar) latestDialog().findViewById(R.id.seek_bar_opacity)).setProgress(200);
        // The chosen values reach the canvas only through OK, and the checks below read each one
        // back from the canvas.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.WHITE, canvas.getPaintStrokeColor());
        assertEquals(4f, canvas.getPaintStrokeWidth(), 0f);
        assertEquals(DrawerType.LINE, canvas.getDrawer());
        assertEquals(1f, canvas.getBlur(), 0f);
        assertEquals(200, canvas.getOpacity());

        // A straight stroke through the probe point (20, 15).
        drag(canvas, 2, 15, 38, 15);
        assertNotEquals(Color.BLUE, canvas.getBitmap().getPixel(20, 15));
        // Undo must bring back the blue pixel and redo must restore it, so both act on the whole
        // stroke.
        shadowOf(draw).clickMenuItem(R.id.action_undo);
        assertEquals(Color.BLUE, canvas.getBitmap().getPixel(20, 15));
        shadowOf(draw).clickMenuItem(R.id.action_redo);
        assertNotEquals(Color.BLUE, canvas.getBitmap().getPixel(20, 15));

        shadowOf(draw).clickMenuItem(R.id.action_text_mode);
        ((EditText) latestDialog().findViewById(R.id.et_text)).setText("Hi");
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(DrawMode.TEXT, canvas.getMode());
        assertEquals("Text mode enabled", ShadowToast.getTextOfLatestToast());
        // Text lands where the user taps, so the count of non-blue pixels before the tap is the
        // baseline.
        int before = changedPixels(canvas.getBitmap());
        // Down, move and up at one point make a tap, which places "Hi" there.
        drag(canvas, 2, 12, 2, 12);
        assertTrue(changedPixels(canvas.getBitmap()) > before);

        shadowOf(draw).clickMenuItem(R.id.action_save);
        idle();
        // The sheet's bitmap is 40 wide like the source and has as many non-blue pixels as the
        // canvas, so both the line and the text were saved at full size.
        Bitmap saved = savedBitmap(draw);
        assertEquals(40, saved.getWidth());
        assertEquals(changedPixels(canvas.getBitmap()), changedPixels(saved));
    }

    @Test
    public void clearAndBackAskFirst() {
        CanvasActivity draw = openEditor(1, CanvasActivity.class);
        CanvasView canvas = (CanvasView) draw.findViewById(R.id.view_canvas);
        // The stroke gives clearing and leaving something to lose.
        drag(canvas, 2, 15, 38, 15);
        shadowOf(draw).clickMenuItem(R.id.action_clear);
        // Cancelling the clear confirmation must leave the stroke in place.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNotEquals(Color.BLUE, canvas.getBitmap().getPixel(20, 15));

        // With drawing on the canvas, back must ask in an Exit dialog, and declining keeps the
        // activity open.
        draw.onBackPressed();
        assertEquals("Exit", dialogTitle());
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(draw.isFinishing());

        shadowOf(draw).clickMenuItem(R.id.action_clear);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming the clear turns every pixel blue again, so none counts as changed.
        assertEquals(0, changedPixels(canvas.getBitmap()));
        // Nothing is left to lose, so back leaves at once.
        draw.onBackPressed();
        assertTrue(draw.isFinishing());
    }

    @Test
    public void closesWithoutStorageOrImage() {
        // Storage is denied before the editor opens, so the editor has to request the permission.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CanvasActivity interrupted = openEditor(1, CanvasActivity.class);
        // Empty arrays are what the platform delivers when a permission request is interrupted;
        // the editor must treat that as a refusal and finish.
        interrupted.onRequestPermissionsResult(shadowOf(interrupted).getLastRequestedPermission().requestCode,
                new String[0], new int[0]);
        assertTrue(interrupted.isFinishing());
        // Then the shared checks run, for an explicit denial and for an image deleted before the
        // editor opens.
        assertClosesWithoutStorageOrImage(1, CanvasActivity.class);
    }

    /**
     * Sends a one-segment gesture: down at the start point, then move and up both at the end
     * point, 10 ms apart and sharing one down time; equal start and end points make a tap.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The pixels that differ from the image's blue. */
    private static int changedPixels(Bitmap bitmap) {
        // Counts each pixel that is not exactly Color.BLUE, so on the 40x30 image the result runs
        // from 0 to 1200.
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) != Color.BLUE) {
                    count++;
                }
            }
        }
        return count;
    }
}

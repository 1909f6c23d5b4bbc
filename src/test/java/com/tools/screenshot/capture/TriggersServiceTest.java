/*
 * Robolectric tests, with native graphics, for each way the triggers service starts a capture: a
 * new system screenshot in MediaStore, the floating overlay button, shaking the device and tapping
 * the service notification. Each test sets its preferences before calling startService(), which
 * keeps the controller in a field so tearDown can destroy it. Triggers that capture directly are
 * checked through the next started activity, which must be StartMediaProjectionActivity with an
 * EXTRA_SOURCE naming the trigger. MediaStore-driven tests wait on a polling helper, because the
 * service finds the new image off the main thread.
 */
package com.tools.screenshot.capture;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.android.providers.media.MediaStoreProvider;
import com.tools.screenshot.R;
import com.tools.screenshot.TestSupport;
import com.tools.screenshot.core.StartMediaProjectionActivity;
import com.tools.screenshot.services.ScreenshotTriggersService;
import com.tools.screenshot.slider.ImageSliderActivity;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.DisplayMessagePreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.SaveSilentlyPreference;
import com.tools.screenshot.ui.settings.ShakePreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ab.galtarex.preferences.PreferenceHelper;
import ab.galtarex.utils.DensityUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TriggersServiceTest {
    private Application app;
    /**
     * Stays null in a test that never starts the service, which is why tearDown checks it before
     * destroying.
     */
    private ServiceController<ScreenshotTriggersService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.register();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        TestSupport.reset();
    }

    private ScreenshotTriggersService startService() {
        // Runs onCreate and onStartCommand (flags 0, start id 1), so the service's triggers are
        // set up before the test acts.
        service = Robolectric.buildService(ScreenshotTriggersService.class).create().startCommand(0, 1);
        return service.get();
    }

    private void rooted() {
        new DeviceRootedPreference(app).save(true);
    }

    private Intent nextCapture() {
        // Pops the intent, so each call consumes one launch; if nothing was launched, capture is
        // null and the next line throws.
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(StartMediaProjectionActivity.class.getName(), capture.getComponent().getClassName());
        return capture;
    }

    /** A system screenshot: the image file and its MediaStore row, as the device's screenshot tool makes them. */
    private File systemScreenshot() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Screenshots/Screenshot_1.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 20x20 PNG is written so the file exists and decodes as an image, not just as
            // a database row.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // DATE_ADDED is in seconds: 5000 ms gives 5 + 1 = 6, so the row is dated strictly after
        // the current second.
        row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000 + 1);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** Waits for the finder's background search, signalling the media change again while it gets ready. */
    private boolean await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // At most 200 rounds of a 50 ms sleep, about ten seconds, then false so the caller's
        // assertTrue fails instead of hanging.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            // A change sent before the observer was listening is lost, so each round that is not
            // done yet sends another.
            app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void buttonsComboScreenshotOpensSliderOnce() throws Exception {
        new DisplayMessagePreference(app).save(true);
        startService();
        File file = systemScreenshot();

        assertTrue(await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent slider = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageSliderActivity.class.getName(), slider.getComponent().getClassName());
        // The slider is given the screenshot's absolute path, so it must match the file written
        // above.
        assertEquals(file.getAbsolutePath(), slider.getStringExtra("EXTRA_IMAGE"));
        assertTrue(slider.getBooleanExtra("EXTRA_APPLY_AFTER_CAPTURE_SETTING", false));
        assertEquals(app.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast());
        // The shadow vibrator records the last duration asked for; a capture is expected to
        // vibrate for 100 ms.
        assertEquals(100, shadowOf((android.os.Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // A second change for the same, already handled screenshot must not open the slider again;
        // the sleep gives the background search time to finish before the looper is drained.
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void buttonsComboScreenshotSavedSilentlyPostsNotification() throws Exception {
        new SaveSilentlyPreference(app).save(true);
        startService();
        File file = systemScreenshot();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification id 2 is the saved-screenshot notice, and its text is the file name.
        assertTrue(await(() -> shadowOf(manager).getNotification(2) != null));
        Notification saved = shadowOf(manager).getNotification(2);
        assertEquals(file.getName(), shadowOf(saved).getContentText());
        assertEquals(3, saved.actions.length);
        assertEquals(app.getString(R.string.delete), saved.actions[2].title.toString());
        // With save-silently on, the screenshot is reported only by the notification and no
        // activity opens.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void overlayButtonShowsAtSavedPlaceCapturesOnTapAndMovesOnDrag() {
        rooted();
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceHelper prefs = new PreferenceHelper(app);
        // Size 60 and opacity 50 are read back below as a 60 dp width and an alpha of 128.
        prefs.putInteger("PREF_OVERLAY_BUTTON_SIZE", 60);
        prefs.putInteger("PREF_OVERLAY_BUTTON_OPACITY", 50);
        prefs.putInteger("PREF_X_POS", 10);
        prefs.putInteger("PREF_Y_POS", 20);
        startService();

        WindowManager wm = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        // The first view added to the service's window manager is taken to be the overlay button.
        View button = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews().get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        assertEquals(10, params.x);
        assertEquals(20, params.y);
        assertEquals((int) DensityUtils.dpToPx(60, app), params.width);
        // The top byte of the ARGB colour, taken with >>> 24, is the alpha: opacity 50 must show
        // as 128 of 255.
        assertEquals(128, ((ColorDrawable) button.getBackground()).getColor() >>> 24);

        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, is a tap and must start a capture
        // tagged "Overlay Button".
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("Overlay Button", nextCapture().getStringExtra("EXTRA_SOURCE"));

        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A move to (300, 400) drags the button. If getRight() is 60, the saved and applied X is
        // 300 - 60 = 240, and Y is worked out the same way from getBottom().
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_MOVE, 300, 400, 0));
        assertEquals(300 - button.getRight(), (int) prefs.getInteger("PREF_X_POS", 0));
        assertEquals(400 - button.getBottom(), (int) prefs.getInteger("PREF_Y_POS", 0));
        // The same LayoutParams object is updated in place, so the window position follows the
        // saved preference.
        assertEquals(300 - button.getRight(), params.x);
    }

    @Test
    public void shakePastThresholdCapturesAndGentleMoveDoesNot() throws Exception {
        rooted();
        new ShakePreference(app).save(true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        startService();

        // The samples are at rest, then a small change, then a jump to 31 on every axis; only the
        // last may trigger.
        float[][] samples = {{0, 0, 0}, {1, 1, 1}, {31, 31, 31}};
        for (float[] sample : samples) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(sample).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            if (sample[0] == 1) {
                // The small change must not start a capture.
                assertNull(shadowOf(app).getNextStartedActivity());
            }
            // Between samples both the wall clock (sleep) and the main looper's clock (idleFor)
            // move 150 ms, and work due in that window runs.
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        assertEquals("Shake Device", nextCapture().getStringExtra("EXTRA_SOURCE"));
    }

    @Test
    public void notificationTriggerTapCapturesWithChosenIconAndPriority() throws Exception {
        rooted();
        new NotificationPreference(app).save(true);
        new PreferenceHelper(app).putBoolean("PREF_HIDE_NOTIFICATION_ICON", true);
        // Priority setting "1" must come out as Notification.PRIORITY_HIGH, and the hide-icon flag
        // as the transparent camera icon.
        new PreferenceHelper(app).putString("not_priority_setting", "1");
        Notification running = shadowOf(startService()).getLastForegroundNotification();

        assertEquals(app.getString(R.string.click_to_capture) + "...", shadowOf(running).getContentText());
        assertEquals(R.drawable.ic_stat_camera_transparent, running.getSmallIcon().getResId());
        assertEquals(Notification.PRIORITY_HIGH, running.priority);
        // Tapping the notification body sends its content intent; the capture starts once the
        // looper runs the queued work.
        running.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Notification", nextCapture().getStringExtra("EXTRA_SOURCE"));
    }
}

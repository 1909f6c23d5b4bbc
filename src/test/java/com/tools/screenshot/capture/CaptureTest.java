/*
 * Runs the capture service end to end with the media projection shadows: consent screen, delay,
 * saved file, and what follows. Each test checks that the service stops itself, and how the
 * trigger preference and the triggers service end up. That depends on the capture source: the
 * shortcut leaves triggers off, while the other sources tested here turn them on, even after a
 * failed capture. Files land in Pictures/Screenshots on the emulated external storage.
 */
package com.tools.screenshot.capture;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.android.providers.media.MediaStoreProvider;
import com.tools.screenshot.TestSupport;
import com.tools.screenshot.core.StartMediaProjectionActivity;
import com.tools.screenshot.services.ScreenCaptureLollipopService;
import com.tools.screenshot.services.ScreenshotTriggersService;
import com.tools.screenshot.slider.ImageSliderActivity;
import com.tools.screenshot.ui.settings.PlaySoundPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ab.galtarex.preferences.PreferenceHelper;
import mediaprojection.ShadowFrameImageReader;
import mediaprojection.ShadowMediaProjection;
import mediaprojection.ShadowMediaProjectionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowMediaProjectionManager.class, ShadowMediaProjection.class, ShadowFrameImageReader.class})
public class CaptureTest {
    private Application app;
    private File screenshots;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.register();
        // Granted up front so the capture can write into Pictures/Screenshots, the folder that
        // saved() and the file checks read.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screenshots = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /** The consent screen, granted by the user; returns the capture service started with the grant. */
    private ServiceController<ScreenCaptureLollipopService> grantConsent(String source) {
        Activity consent = Robolectric.buildActivity(StartMediaProjectionActivity.class,
                StartMediaProjectionActivity.createIntent(app, source)).setup().get();
        ShadowActivity shadow = shadowOf(consent);
        // Answers the consent screen's request with RESULT_OK and an empty Intent as the grant
        // data. The consent screen then finishes and starts the capture service.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertTrue(consent.isFinishing());
        return start(shadowOf(app).getNextStartedService());
    }

    private static ServiceController<ScreenCaptureLollipopService> start(Intent intent) {
        assertEquals(ScreenCaptureLollipopService.class.getName(), intent.getComponent().getClassName());
        // create, then startCommand with flags 0 and start id 1, as for a first start.
        return Robolectric.buildService(ScreenCaptureLollipopService.class, intent).create().startCommand(0, 1);
    }

    private int saved() {
        String[] names = screenshots.list();
        // list returns null while the folder does not exist, which counts as nothing saved.
        return names == null ? 0 : names.length;
    }

    private boolean triggersOn() {
        // The flag is stored as the text true or false, and a missing entry reads as off.
        return "true".equals(new PreferenceHelper(app).getString("pref_is_service_enabled", "false"));
    }

    private boolean triggersServiceStarted() {
        Intent started;
        // Drains the queue of started services, so a second call only sees services started after
        // the first call.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(ScreenshotTriggersService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void overlayCaptureSavesScreenInChosenFormatThenRestoresTriggers() throws Exception {
        // Index 1 of the image format list is jpeg, as PreferenceModelTest shows.
        new PreferenceHelper(app).putString("pref_image_format_setting", "1");
        new PlaySoundPreference(app).save(true);
        // Every sound prepares with no delay and lasts 100 ms. The create listener collects each
        // player's shadow so the shutter sound can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        ServiceController<ScreenCaptureLollipopService> service = grantConsent("Overlay Button");
        // 342 is the id the capture service uses for its foreground notification.
        assertEquals(342, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        File[] files = screenshots.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpeg"));
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(files[0])) {
            saved = BitmapFactory.decodeStream(in);
        }
        int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // JPEG is lossy, so the blue channel of the centre pixel only has to be within 8 of the
        // colour the projection shadow paints.
        assertTrue(Math.abs(Color.blue(pixel) - Color.blue(ShadowMediaProjection.SCREEN_COLOR)) < 8);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getAbsolutePath()));
        Intent slider = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageSliderActivity.class.getName(), slider.getComponent().getClassName());
        // The viewer opens with the saved file's absolute path in EXTRA_IMAGE.
        assertEquals(files[0].getAbsolutePath(), slider.getStringExtra("EXTRA_IMAGE"));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertTrue(triggersOn());
        assertTrue(triggersServiceStarted());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void shortcutCaptureWaitsForDelayAndLeavesTriggersOff() {
        new PreferenceHelper(app).putString("pref_is_service_enabled", "true");
        ServiceController<ScreenCaptureLollipopService> service = grantConsent("Shortcut");
        // At 290 ms, short of the 300 ms default delay of DelayPreference, no file exists yet. 10
        // ms more reaches 300, and the frame is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(290));
        assertEquals(0, saved());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(1, saved());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The trigger preference was set to true at the start, yet the shortcut capture ends with
        // it false and the triggers service not started.
        assertFalse(triggersOn());
        assertFalse(triggersServiceStarted());
    }

    @Test
    public void aFrameThatCannotBeSavedStillRestoresTriggersAndStopsWithNoAfterCaptureAction() throws Exception {
        File plain = new File(screenshots.getParentFile(), "plain");
        // createNewFile needs the Pictures folder to exist, so that folder is made first.
        screenshots.getParentFile().mkdirs();
        assertTrue(plain.createNewFile());
        ServiceController<ScreenCaptureLollipopService> service = grantConsent("Notification");
        // After capture() checked the folder, a plain file takes its place before the frame arrives.
        new Handler(Looper.getMainLooper()).postDelayed(() -> assertTrue(screenshots.delete() && plain.renameTo(screenshots)), 300);
        // Advancing 300 ms runs both the posted swap and the delayed capture. delete succeeds only
        // because the Screenshots folder is still empty at that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The trigger preference was never set in this test, yet it reads true once the failed
        // save is over.
        assertTrue(triggersOn());
        shadowOf(app).getNextStartedActivity(); // the consent screen's request
        // No viewer activity follows the consent request, because no image was saved.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedCaptureStillRestoresTriggersAndStops() {
        // Starts the capture service directly with RESULT_OK but null grant data, skipping the
        // consent screen, so no frame gets saved.
        ScreenCaptureLollipopService.launch(app, Activity.RESULT_OK, null, "Shake Device");
        ServiceController<ScreenCaptureLollipopService> service = start(shadowOf(app).getNextStartedService());
        // idle runs only the tasks due now, so this failure path finishes without the clock
        // moving.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, saved());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(triggersOn());
        assertTrue(triggersServiceStarted());
    }
}

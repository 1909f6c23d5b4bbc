/*
 * Captures one screenshot through a media projection in a short-lived foreground service. launch()
 * packs the result code, projection data and trigger into extras. onStartCommand turns the
 * triggers off, goes foreground, injects its fields and calls startCapture, which captures at once
 * or after a delay. takeScreenshot writes to a new file. The capture listener saves that file and
 * calls finishCapture, which re-enables the triggers unless the trigger was "Shortcut" and then
 * stops the service. Failures while starting or capturing also end in finishCapture, so the
 * service stops on every path that reaches it.
 */
package com.tools.screenshot.services;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.core.CaptureListener;
import com.tools.screenshot.core.MediaProjectionCapturer;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.injection.ServiceToggle;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.fragments.SettingsFragment;
import com.tools.screenshot.ui.settings.DelayPreference;
import com.tools.screenshot.util.ScreenshotHelper;

import java.io.File;

public class ScreenCaptureLollipopService extends IntentService {

    private static final DebugLogger LOGGER = new DebugLogger(ScreenCaptureLollipopService.class.getSimpleName());
    /**
     * Package-private so the members injector can assign it; onStartCommand sets it twice, and the
     * injected value is the one the later steps use.
     */
    ServiceToggle serviceToggle;
    private MediaProjectionCapturer captureSession;
    /**
     * Only created for delayed triggers; otherwise it stays null until onDestroy clears it.
     */
    private Handler handler;

    public ScreenCaptureLollipopService() {
        super("ScreenCaptureLollipopService");
    }

    private Notification buildForegroundNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_image_camera);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        builder.setContentTitle(getString(R.string.is_running));

        return builder.build();
    }

    private void startCapture(int resultCode, Intent data, final String trigger) {
        captureSession = new MediaProjectionCapturer(this, resultCode, data);
        captureSession.setListener(new CaptureListener() {
            @Override
            public void onCaptured(File file) {
                // A null file saves nothing, but finishCapture still runs, so the triggers are
                // restored and the service stops either way.
                if (file != null) SettingsFragment.saveScreenshot(ScreenCaptureLollipopService.this, file, Intent.FLAG_ACTIVITY_NEW_TASK);
                finishCapture(trigger);
            }
        });
        // "Shortcut" and "Notification" wait getScreenshotDelay() milliseconds on the main-thread
        // handler; any other trigger, including null, captures immediately.
        if (isDelayedTrigger(trigger)) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    takeScreenshot(trigger);
                }
            }, getScreenshotDelay());
        } else {
            takeScreenshot(trigger);
        }

    }

    /**
     * The extra keys here must match the ones onStartCommand reads back.
     */
    public static void launch(Context context, int resultCode, Intent data, String trigger) {
        final Intent intent = new Intent(context, ScreenCaptureLollipopService.class);
        intent.putExtra("EXTRA_RESULT_CODE", resultCode);
        intent.putExtra("EXTRA_DATA", data);
        intent.putExtra("EXTRA_TRIGGER", trigger);
        context.startService(intent);
    }

    final void finishCapture(String trigger) {
        // the triggers are not turned back on for shortcut captures
        if (!isShortcutTrigger(trigger)) {
            serviceToggle.turnOn();
        }
        // Stops the service even if a delayed capture is still queued on the handler.
        stopSelf();
    }

    private long getScreenshotDelay() {
        try {
            return new DelayPreference(this).getDelay();
        } catch (Exception e) {
            LOGGER.logException(e, "failed to get screenshot delay value");
            // Fallback of 300 milliseconds, the unit postDelayed uses, when the delay preference
            // cannot be read.
            return 300;
        }
    }

    /**
     * Runs either directly from startCapture or from the handler's delayed Runnable; an exception
     * from file creation or capture ends the service through finishCapture.
     */
    final void takeScreenshot(String trigger) {
        try {
            // turn the triggers off before capturing
            serviceToggle.turnOff();
            // take screenshot
            captureSession.capture(ScreenshotHelper.getNewScreenshotFile(this));
        } catch (Exception e) {
            LOGGER.logException(e, "ScreenCaptureLollipopService.takeScreenshot failed error=%s", e.getMessage());
            // failed take screenshot here
            finishCapture(trigger);
        }
    }

    private boolean isShortcutTrigger(String trigger) {
        // Calling equals on the literal makes a null trigger return false instead of throwing.
        return "Shortcut".equals(trigger);
    }

    private boolean isDelayedTrigger(String trigger) {
        // "Shortcut" is both delayed and excluded from re-enabling the triggers, while
        // "Notification" is delayed and does re-enable them.
        return "Shortcut".equals(trigger) || "Notification".equals(trigger);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes the foreground notification posted in onStartCommand.
        stopForeground(true);
        captureSession = null;
        handler = null;
        super.onDestroy();
    }

    /**
     * Left empty because onStartCommand is overridden without calling the superclass, so the
     * capture never runs through this method.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // turn the trigger service off
        serviceToggle = new ComponentFactory().createAppComponent(this).getServiceToggle();
        serviceToggle.turnOff();

        // 342 is the id of the foreground notification.
        startForeground(342, buildForegroundNotification());

        // Injection also assigns serviceToggle, replacing the toggle fetched above with one from
        // the provider.
        new ComponentFactory().createAppComponent(this).inject(this);

        // A missing result code becomes 0.
        int resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", 0);
        Intent data = intent.getParcelableExtra("EXTRA_DATA");
        String trigger = intent.getStringExtra("EXTRA_TRIGGER");
        try {
            startCapture(resultCode, data, intent.getStringExtra("EXTRA_TRIGGER"));
        } catch (Exception e) {
            LOGGER.logException(e,"ScreenCaptureLollipopService.onStartCommand(): " +
                            "starting screen capture failed for resultCode=%d data=%s",
                    resultCode,
                    data == null ? "null" : data);

            // Covers exceptions thrown while building the capturer or starting an immediate
            // capture, so the triggers are restored and the service stops.
            finishCapture(trigger);
        }

        // The system will not recreate this service after killing it, so it never restarts without
        // the projection extras.
        return START_NOT_STICKY;

    }
}

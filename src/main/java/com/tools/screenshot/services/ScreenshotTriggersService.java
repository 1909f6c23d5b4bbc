/*
 * Keeps the enabled screenshot triggers running in a foreground service. onCreate and
 * onStartCommand both call startTriggers, which injects the preference fields, tears down anything
 * already running, goes foreground and then starts the combo-button file observer, the shake
 * detector and the overlay button according to the settings. Images the observer finds arrive over
 * EventBus and are handed to SettingsFragment.applySettings. stopTriggers, also called from
 * onDestroy, unregisters from the bus, leaves the foreground and releases each started trigger.
 */
package com.tools.screenshot.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.notification.ScreenshotNotification;
import com.tools.screenshot.shake.ShakeDetector;
import com.tools.screenshot.images.ImageManager;
import com.tools.screenshot.injection.ServiceToggle;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.settings.ButtonsComboPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.OverlayButtonPreference;
import com.tools.screenshot.ui.settings.ShakePreference;
import com.tools.screenshot.ui.fragments.SettingsFragment;
import com.tools.screenshot.ui.widgets.NotificationShortcutCheckbox;
import com.tools.screenshot.ui.widgets.OverlayButton;
import com.tools.screenshot.watcher.ImageFoundEvent;
import com.tools.screenshot.watcher.NewImageFinder;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScreenshotTriggersService extends IntentService {
    private static final DebugLogger logger = new DebugLogger(ScreenshotTriggersService.class.getSimpleName());
    /**
     * Static, so a single detector is shared across service instances, and the stopTriggers of any
     * instance stops it.
     */
    private static ShakeDetector shakeDetector = null;
    /**
     * These six fields are package-private so the generated members injector can assign them.
     */
    DeviceRootedPreference devRootedSetting;
    NotificationPreference notificationSetting;
    OverlayButtonPreference overlayButtonSetting;
    ShakePreference shakeSetting;
    ButtonsComboPreference comboButtonSetting;
    ServiceToggle serviceToggle;
    private NewImageFinder screenshotObserver;
    private OverlayButton overlayButtonWidget;

    public ScreenshotTriggersService() {
        super("ScreenshotTriggersService");
    }

    /**
     * On first start this runs twice, from onCreate and then onStartCommand; the stopTriggers call
     * inside releases what the first run created, so triggers are not duplicated.
     */
    private void startTriggers() {

        // Injection has to come first, because every setting read below uses the injected fields.
        new ComponentFactory().createAppComponent(this).inject(this);

        // stopTriggers calls stopForeground(true), so it must run before startForeground or it
        // would remove the new notification.
        stopTriggers();
        startForeground(234, new ScreenshotNotification(this).build());

        NotificationShortcutCheckbox.updateNotification(this, false);

        boolean isComboButtonEnabled = comboButtonSetting.getValue();
        boolean isDevRooted = devRootedSetting.getValue();
        // These three stay false unless the rooted setting is true. For example, rooted false and
        // combo true starts only the observer, and rooted false with combo false turns the toggle
        // off even if the notification setting is on.
        boolean isNotificationEnabled = false;
        boolean isOverlayButtonEnabled = false;
        boolean isShakeFeatureEnabled = false;

        if (isDevRooted) {

            isNotificationEnabled = notificationSetting.getValue();
            isShakeFeatureEnabled = shakeSetting.getValue();
            isOverlayButtonEnabled = overlayButtonSetting.isOverlayEnabled();

        }

        logger.debug(String.format(
                "isDevRooted=%s, isComboButtonEnabled=%s, isNotificationEnabled=%s, isShakeFeatureEnabled=%s, isOverlayButtonEnabled=%s",
                isDevRooted, isComboButtonEnabled, isNotificationEnabled, isShakeFeatureEnabled, isOverlayButtonEnabled
                )
        );

        // turn off
        if (!isOverlayButtonEnabled && !isNotificationEnabled &&
                !isShakeFeatureEnabled && !isComboButtonEnabled) {

            serviceToggle.turnOff();

        } else {

            if (isComboButtonEnabled) {
                startObserver();
            }

            if (isShakeFeatureEnabled) {
                // shake detector
                shakeDetector = new ShakeDetector(this);
                shakeDetector.start();
            }

            if (isOverlayButtonEnabled) {
                overlayButtonWidget = new OverlayButton(this);
            }

        }
    }

    private void stopTriggers() {
        // Unregistering here pairs with the registration in startObserver.
        EventBus.getDefault().unregister(this);
        stopForeground(true);
        NotificationShortcutCheckbox.refreshNotification(this);

        // The overlay field is cleared after removal, so a removed overlay is never removed twice.
        if (overlayButtonWidget != null) {
            overlayButtonWidget.removeOverlay();
            overlayButtonWidget = null;
        }
        if (shakeDetector != null) {
            shakeDetector.stop();
            shakeDetector = null;
        }
        if (screenshotObserver != null) {
            screenshotObserver.release();
            screenshotObserver = null;
        }
    }

    /**
     * Releases any existing observer first, so only one NewImageFinder watches at a time. It
     * watches the external storage root plus a Screenshots folder under the root, Pictures and
     * DCIM.
     */
    public void startObserver() {
        if (screenshotObserver != null) {
            screenshotObserver.release();
            screenshotObserver = null;
        }
        String externalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String externalPicsDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String externalDCIMDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

        screenshotObserver = new NewImageFinder(this,
                new String[]{
                        // directories watched for new screenshots
                        externalDirPath,
                        externalDirPath + File.separatorChar + "Screenshots",
                        externalPicsDirPath + File.separatorChar + "Screenshots",
                        externalDCIMDirPath + File.separatorChar + "Screenshots"
                },
                new ImageManager(this));

        // EventBus throws if the same subscriber is registered twice, and this method can run on
        // repeated startTriggers calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starting after registration means an image found straight away already has a subscriber.
        screenshotObserver.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startTriggers();
    }

    @Override
    public void onDestroy() {
        stopTriggers();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @Subscribe
    public void onImageFound(ImageFoundEvent event) {
        // NEW_TASK is the flag Android requires for starting an activity from a non-activity
        // context such as this service.
        SettingsFragment.applySettings(this, new File(event.path),
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTriggers();
        // After being killed, the system recreates the service, and onCreate and onStartCommand
        // rerun startTriggers.
        return START_STICKY;
    }
}

/*
 * Declares what the injection graph hands out and which framework-created objects it can fill in.
 * The getters expose the Context, the image, delay, sound, vibration and other settings, and
 * ServiceToggle for switching triggers. The inject methods populate fragments, services and an
 * activity that already exist.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.core.ScreenshotNotificationRequestActivity;
import com.tools.screenshot.services.ScreenCaptureLollipopService;
import com.tools.screenshot.services.ScreenshotTriggersService;
import com.tools.screenshot.ui.fragments.AfterCaptureSettingsFragment;
import com.tools.screenshot.ui.fragments.BeforeCaptureSettingsFragment;
import com.tools.screenshot.ui.fragments.NotificationSettingsFragment;
import com.tools.screenshot.ui.fragments.SaveSettingsFragment;
import com.tools.screenshot.ui.settings.AutoStartPreference;
import com.tools.screenshot.ui.settings.DelayPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.DisplayMessagePreference;
import com.tools.screenshot.ui.settings.ImageFormatPreference;
import com.tools.screenshot.ui.settings.ImageOutputDirectoryPreference;
import com.tools.screenshot.ui.settings.NotificationPriorityPreference;
import com.tools.screenshot.ui.settings.OpenAfterCapturePreference;
import com.tools.screenshot.ui.settings.PlaySoundPreference;
import com.tools.screenshot.ui.settings.VibratePreference;

public interface AppComponent {
    Context getContext();
    NotificationPriorityPreference getNotificationPriorityPreference();
    ImageFormatPreference getImageFormatPreference();
    ImageOutputDirectoryPreference getImageOutputDirectoryPreference();
    DeviceRootedPreference getDeviceRootedPreference();

    DelayPreference getDelayPreference();
    PlaySoundPreference getPlaySoundPreference();
    DisplayMessagePreference getDisplayMessagePreference();
    VibratePreference getVibratePreference();
    OpenAfterCapturePreference getOpenAfterCapturePreference();
    AutoStartPreference getAutoStartPreference();

    /**
     * ServiceToggle is the object that changes the on/off state; its own isEnabled reads the value
     * saved under pref_is_service_enabled.
     */
    boolean isServiceEnabled();
    ServiceToggle getServiceToggle();

    /**
     * Android creates these fragments, services and the activity, so the graph cannot construct
     * them; each inject call fills the injectable fields of an existing instance, and those fields
     * stay unset until it runs.
     */
    void inject(NotificationSettingsFragment fragment);
    void inject(BeforeCaptureSettingsFragment fragment);
    void inject(SaveSettingsFragment fragment);
    void inject(AfterCaptureSettingsFragment fragment);
    void inject(ScreenshotTriggersService screenshotService);
    void inject(ScreenCaptureLollipopService service);
    void inject(ScreenshotNotificationRequestActivity activity);
}

/*
 * Checks that capture settings reach the code that uses them: the delay on rooted devices, auto
 * start at boot, and the priority of the foreground notification. Each test changes a row through
 * the settings screen, then drives the service or broadcast that the setting affects. Rooted
 * status is saved through DeviceRootedPreference before the screen is opened, because the delay
 * row's visibility is read then.
 */
package com.tools.screenshot.settings;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.home.HomeActivity;
import com.tools.screenshot.services.ScreenCaptureLollipopService;
import com.tools.screenshot.services.ScreenshotTriggersService;
import com.tools.screenshot.ui.activities.NotificationSettingsActivity;
import com.tools.screenshot.ui.activities.BeforeCaptureSettingsActivity;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureSettingsTest extends ScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void delaySetOnARootedDeviceIsWhatTheCaptureWaits() {
        // On a device not marked rooted, the delay row is hidden.
        assertEquals(View.GONE, open(BeforeCaptureSettingsActivity.class).findViewById(R.id.screenshot_delay).getVisibility());
        new DeviceRootedPreference(app).save(true);
        Activity settings = open(BeforeCaptureSettingsActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.screenshot_delay).getVisibility());
        // The default delay is 300.
        assertEquals("300", text(settings, R.id.screenshot_delay_value));

        click(settings, R.id.screenshot_delay);
        AlertDialog dialog = dialog();
        EditText field = (EditText) dialog.findViewById(R.id.edit_text);
        assertEquals("300", field.getText().toString());
        // The value typed into the dialog is saved once the positive button is pressed.
        field.setText("1500");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1500", text(settings, R.id.screenshot_delay_value));

        // a capture from the notification waits the delay before it takes the shot (which,
        // with no screen to project here, fails and ends the service)
        Intent start = new Intent(app, ScreenCaptureLollipopService.class).putExtra("EXTRA_TRIGGER", "Notification");
        // startCommand(0, 1) means flags 0 and start id 1.
        ServiceController<ScreenCaptureLollipopService> capture =
                Robolectric.buildService(ScreenCaptureLollipopService.class, start).create().startCommand(0, 1);
        // At 1499 ms the service is still waiting. One more millisecond reaches 1500 and it stops
        // itself, so the wait equals the delay set above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertFalse(shadowOf(capture.get()).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(shadowOf(capture.get()).isStoppedBySelf());
    }

    @Test
    public void autoStartRowDecidesWhetherBootOpensHome() {
        Activity settings = open(BeforeCaptureSettingsActivity.class);
        CheckBox value = (CheckBox) settings.findViewById(R.id.auto_start_value);
        assertFalse(value.isChecked());

        // With auto start off, boot opens nothing. A null next activity shows that.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With auto start on, the same broadcast opens HomeActivity.
        click(settings, R.id.auto_start);
        assertTrue(value.isChecked());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void chosenPriorityIsOnTheRunningNotification() {
        Activity settings = open(NotificationSettingsActivity.class);
        assertEquals(app.getString(R.string.maximum), text(settings, R.id.notification_priority_value));
        click(settings, R.id.notification_priority);
        // Option 3 sets the priority to low.
        assertEquals(5, choose(3));
        assertEquals(app.getString(R.string.low), text(settings, R.id.notification_priority_value));

        ServiceController<ScreenshotTriggersService> service =
                Robolectric.buildService(ScreenshotTriggersService.class).create();
        // create() is enough because the service posts its foreground notification there.
        assertEquals(Notification.PRIORITY_LOW, shadowOf(service.get()).getLastForegroundNotification().priority);
        // Destroyed so the service does not outlive the test.
        service.destroy();
    }
}

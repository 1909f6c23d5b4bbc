/*
 * Robolectric tests that fire the running-service notification's actions and a boot broadcast,
 * then check which activities and services the app starts or stops. Each test first turns the
 * service on by writing the string preference "pref_is_service_enabled". It then pops intents from
 * the shadow application's queues of started activities and of started or stopped services.
 * TestSupport.reset runs after every test.
 */
package com.tools.screenshot.capture;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.tools.screenshot.TestSupport;
import com.tools.screenshot.home.HomeActivity;
import com.tools.screenshot.services.ScreenshotTriggersService;
import com.tools.screenshot.ui.activities.SettingsActivity;
import com.tools.screenshot.ui.settings.AutoStartPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import ab.galtarex.preferences.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationActionsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * The flag is stored as the text "true" or "false", not as a boolean, and the test at the end
     * of the first case reads it back as a string.
     */
    private void setServiceEnabled(boolean enabled) {
        new PreferenceHelper(app).putString("pref_is_service_enabled", String.valueOf(enabled));
    }

    /**
     * Expects an explicit intent; an intent without a component makes getComponent() return null
     * and this throws a NullPointerException.
     */
    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void runningNotificationOpensHomeAndSettingsAndStopsService() throws Exception {
        setServiceEnabled(true);
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1, which is when the foreground notification is captured.
        ServiceController<ScreenshotTriggersService> service =
                Robolectric.buildService(ScreenshotTriggersService.class).create().startCommand(0, 1);
        Notification running = shadowOf(service.get()).getLastForegroundNotification();

        // The actions are read by index, so the assertions fix their order: home, then settings,
        // then stop.
        running.actions[0].actionIntent.send();
        assertEquals(HomeActivity.class.getName(), className(shadowOf(app).getNextStartedActivity()));
        running.actions[1].actionIntent.send();
        assertEquals(SettingsActivity.class.getName(), className(shadowOf(app).getNextStartedActivity()));

        running.actions[2].actionIntent.send();
        // Work queued by the stop action runs only once the main looper is drained; before that
        // the preference and the stopped-service queue would still be unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("false", new PreferenceHelper(app).getString("pref_is_service_enabled", null));
        assertEquals(ScreenshotTriggersService.class.getName(), className(shadowOf(app).getNextStoppedService()));
        // The controller was built in this test, so it is destroyed here.
        service.destroy();
    }

    @Test
    public void bootWithAutoStartOpensHomeWhichRestartsEnabledService() {
        setServiceEnabled(true);
        new AutoStartPreference(app).save(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), className(home));
        // setup() runs the activity through create, start and resume with the boot-started intent,
        // and that is where the enabled service gets started.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertEquals(ScreenshotTriggersService.class.getName(), className(shadowOf(app).getNextStartedService()));
    }
}

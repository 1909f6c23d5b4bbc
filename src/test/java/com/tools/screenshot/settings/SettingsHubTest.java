/*
 * Checks that the home screen's settings menu item starts the settings hub, that the hub asks for
 * one native ad, and that each hub row starts its own screen. The ScreenTest helpers do the work:
 * start() builds the activity an intent names, and click() taps and then idles the main looper.
 */
package com.tools.screenshot.settings;

import android.app.Activity;

import com.facebook.ads.ShadowNativeAd;
import com.tools.screenshot.R;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.ui.activities.AboutActivity;
import com.tools.screenshot.ui.activities.AfterCaptureSettingsActivity;
import com.tools.screenshot.ui.activities.AppearanceSettingsActivity;
import com.tools.screenshot.ui.activities.BeforeCaptureSettingsActivity;
import com.tools.screenshot.ui.activities.NotificationSettingsActivity;
import com.tools.screenshot.ui.activities.SaveSettingsActivity;
import com.tools.screenshot.ui.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeAd.class)
public class SettingsHubTest extends ScreenTest {

    /**
     * The click queues an intent, and getNextStartedActivity takes it off the queue, so each call
     * sees only what its own row started.
     */
    private static String opens(Activity hub, int row) {
        click(hub, row);
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeMenuOpensTheHubWhoseRowsOpenTheirScreens() throws Exception {
        Activity home = StartApp.launch();
        shadowOf(home).clickMenuItem(R.id.action_settings);
        // Drops the ad requests the home screen made, so the assertion below counts only the hub's
        // request.
        ShadowNativeAd.reset();
        Activity hub = start(shadowOf(home).getNextStartedActivity());

        assertEquals(SettingsActivity.class, hub.getClass());
        // an unpaid user's hub asks for its native ad (the stand-in answers "no fill")
        assertEquals(Collections.singletonList(hub.getString(R.string.facebook_native_ad_settings)),
                ShadowNativeAd.getRequests());
        // The rows are checked in turn on one hub instance.
        assertEquals(SaveSettingsActivity.class.getName(), opens(hub, R.id.save_settings));
        assertEquals(BeforeCaptureSettingsActivity.class.getName(), opens(hub, R.id.before_capture));
        assertEquals(AfterCaptureSettingsActivity.class.getName(), opens(hub, R.id.after_capture));
        assertEquals(AppearanceSettingsActivity.class.getName(), opens(hub, R.id.appearance));
        assertEquals(NotificationSettingsActivity.class.getName(), opens(hub, R.id.notification));
        assertEquals(AboutActivity.class.getName(), opens(hub, R.id.about));
    }
}

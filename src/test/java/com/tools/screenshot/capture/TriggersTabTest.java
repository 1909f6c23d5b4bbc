/*
 * Robolectric tests for the home screen's triggers tab. They cover the start/stop service button
 * with its steps dialog, the per-trigger panels, the overlay permission request, the setting views
 * that write preferences and restart the service, the quick-capture shortcut notification and the
 * ad shown to unpaid users. launch() writes the service flag, opens HomeActivity the way the
 * launcher does, optionally marks the device rooted, and then empties the started and stopped
 * service queues. After that, each test sees only the service starts and stops it causes itself.
 * Storage write permission is granted before every test.
 */
package com.tools.screenshot.capture;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.providers.media.MediaStoreProvider;
import com.android.vending.billing.BillingStore;
import com.tools.screenshot.R;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.TestSupport;
import com.tools.screenshot.home.HomeActivity;
import com.tools.screenshot.services.ScreenshotTriggersService;
import com.tools.screenshot.ui.expansionpanel.ExpansionPanel;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.SaveSilentlyPreference;
import com.tools.screenshot.util.LicenseKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import ab.galtarex.preferences.PreferenceHelper;
import ab.galtarex.utils.ThemeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TriggersTabTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /** Starts home as the launcher does; when rooted, sets the flag HomeActivity writes on a rooted device and recreates. */
    private Activity launch(boolean serviceEnabled, boolean rooted) {
        // The provider is registered before HomeActivity is built, because setup() runs the whole
        // start-up sequence.
        MediaStoreProvider.register();
        new PreferenceHelper(app).putString("pref_is_service_enabled", String.valueOf(serviceEnabled));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        if (rooted) {
            new DeviceRootedPreference(app).save(true);
            // recreate() tears the activity down and builds it again, so the rooted flag saved
            // after the first setup takes effect.
            home.recreate();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The loop body is empty: each condition call pops one intent. Because || short-circuits,
        // started services are drained first, then stopped ones. With two starts and one stop,
        // three passes run and the fourth test finds both queues empty.
        while (shadowOf(app).getNextStartedService() != null || shadowOf(app).getNextStoppedService() != null) {
            // drop the restarts of the start-up
        }
        return home.get();
    }

    private static void click(Activity home, int panel) {
        // Each trigger panel holds its own positive_button, so the click is looked up inside that
        // panel's view.
        home.findViewById(panel).findViewById(R.id.positive_button).performClick();
    }

    private boolean serviceEnabled() {
        // An unset flag counts as "false"; only the exact text "true" means enabled.
        return new PreferenceHelper(app).getString("pref_is_service_enabled", "false").equals("true");
    }

    @Test
    public void serviceButtonStartsAfterStepsAndStopsAgain() throws Exception {
        Activity home = StartApp.launch();
        Button toggle = (Button) home.findViewById(R.id.btn_service_toggle);
        assertEquals(home.getString(R.string.start_service), toggle.getText().toString());

        toggle.performClick();
        Dialog steps = ShadowDialog.getLatestDialog();
        assertTrue(steps.isShowing());
        ((AlertDialog) steps).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ScreenshotTriggersService.class.getName(), started.getComponent().getClassName());
        ServiceController<ScreenshotTriggersService> service =
                Robolectric.buildService(ScreenshotTriggersService.class, started).create().startCommand(0, 1);
        // The running service must be in the foreground under notification id 234.
        assertEquals(234, shadowOf(service.get()).getLastForegroundNotificationId());
        assertTrue(serviceEnabled());
        assertEquals(home.getString(R.string.stop_service), toggle.getText().toString());
        assertEquals(ThemeUtils.getAccentColor(home),
                ((CardView) home.findViewById(R.id.btn_container)).getCardBackgroundColor().getDefaultColor());
        assertEquals(home.getString(R.string.service_started_successfully), ShadowToast.getTextOfLatestToast());
        // The last broadcast sent must be the app-widget update, so any widget reflects the new
        // state.
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE,
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        // A second press stops the service at once; a stop is recorded and the flag goes back to
        // false.
        toggle.performClick();
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(serviceEnabled());
        assertEquals(home.getString(R.string.start_service), toggle.getText().toString());
        service.destroy();
    }

    @Test
    public void lastTriggerOffStopsServiceAndStartRefusesWithoutTrigger() {
        Activity home = launch(true, false);
        // In a non-rooted launch, turning off the buttons-combo panel is expected to leave no
        // trigger on, so the running service is stopped.
        click(home, R.id.buttons_combo);
        assertFalse(serviceEnabled());
        assertEquals(home.getString(R.string.start_service),
                ((Button) home.findViewById(R.id.btn_service_toggle)).getText().toString());
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Clears the dialog left by earlier steps, so the null check below proves that this press
        // opened none.
        ShadowDialog.reset();
        home.findViewById(R.id.btn_service_toggle).performClick();
        assertEquals(home.getString(R.string.plz_select_one_trigger), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(serviceEnabled());
    }

    @Test
    public void overlayOnWithoutPermissionAsksForItAndRedrawsAfterGrant() {
        Activity home = launch(false, true);
        ExpansionPanel overlay = (ExpansionPanel) home.findViewById(R.id.overlay_button);
        click(home, R.id.overlay_button);
        // Turning on the overlay trigger without the draw-over-apps permission shows a dialog
        // naming that permission.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.draw_over_other_apps),
                ((TextView) dialog.findViewById(R.id.tv_permission)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request goes out through startActivityForResult, with a "package:" URI for this app.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertEquals("package:" + app.getPackageName(), request.getDataString());
        TextView subtitle = (TextView) overlay.findViewById(R.id.subtitle);
        // The panel stays off while the permission is still missing.
        assertEquals(home.getString(R.string.off), subtitle.getText().toString());

        ShadowSettings.setCanDrawOverlays(true);
        // Delivering the result with the permission now granted must switch the panel subtitle to
        // on.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(home.getString(R.string.on), subtitle.getText().toString());
    }

    @Test
    public void settingViewsWritePreferencesAndRestartRunningService() {
        Activity home = launch(true, true);
        PreferenceHelper prefs = new PreferenceHelper(app);
        // Each row is the seek bar id, the progress to set, the preference key and the value
        // expected in storage; the stored value differs from the progress, so the listener
        // converts it first. For example, size progress 100 is stored as 80.
        Object[][] bars = {{R.id.sb_shake_threshold, 100, "PREF_SHAKE_THRESHOLD", 500},
                {R.id.sb_size, 100, "PREF_OVERLAY_BUTTON_SIZE", 80},
                {R.id.sb_opacity, 10, "PREF_OVERLAY_BUTTON_OPACITY", 20}};
        for (Object[] bar : bars) {
            SeekBar seekBar = (SeekBar) home.findViewById((Integer) bar[0]);
            seekBar.setProgress((Integer) bar[1]);
            // setProgress alone does not call onStopTrackingTouch, so the listener is invoked
            // directly, as when a finger lifts.
            shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
            assertEquals(bar[3], prefs.getInteger((String) bar[2], -1));
            // Every settings change on a running service must stop it and start it again.
            assertRestarted();
        }
        ((CheckBox) home.findViewById(R.id.cb_hide_notification_icon)).performClick();
        assertTrue(prefs.getBoolean("PREF_HIDE_NOTIFICATION_ICON", false));
        assertRestarted();

        click(home, R.id.save_silently);
        assertTrue(new SaveSilentlyPreference(app).getValue());
        // Turning on save-silently also updates the hint below the panel.
        assertEquals(home.getString(R.string.screenshot_will_not_open),
                ((TextView) home.findViewById(R.id.save_silently_hint)).getText().toString());
    }

    @Test
    public void quickCaptureShortcutCapturesHidesWhileServiceRunsAndRemoves() throws Exception {
        Activity home = launch(false, true);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ((CheckBox) home.findViewById(R.id.cb_notification_shortcut)).performClick();
        // The shortcut is posted as notification id 1 and is ongoing, so the user cannot swipe it
        // away.
        Notification shortcut = shadowOf(manager).getNotification(1);
        assertEquals(app.getString(R.string.quick_capture), shadowOf(shortcut).getContentTitle());
        assertTrue((shortcut.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        shortcut.contentIntent.send();
        // Tapping the shortcut launches a capture tagged "Shortcut".
        assertEquals("Shortcut", shadowOf(app).getNextStartedActivity().getStringExtra("EXTRA_SOURCE"));

        ServiceController<ScreenshotTriggersService> service =
                Robolectric.buildService(ScreenshotTriggersService.class).create();
        assertNull(shadowOf(manager).getNotification(1));
        service.destroy();
        // Once the service is destroyed the shortcut is posted again, now with a Remove action at
        // index 2.
        shortcut = shadowOf(manager).getNotification(1);
        assertEquals(app.getString(R.string.remove), shortcut.actions[2].title.toString());

        // Sending Remove and draining the looper must cancel notification 1.
        shortcut.actions[2].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(1));
    }

    /**
     * Pops one stop and one start from their separate queues, so each call consumes exactly one
     * restart.
     */
    private void assertRestarted() {
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void unpaidUserSeesHousePromoAndPaidUserNoAd() {
        Activity home = launch(true, false);
        View ad = home.findViewById(R.id.native_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(home.getString(R.string.high_quality_recorder),
                ((TextView) home.findViewById(R.id.native_ad_title)).getText().toString());
        // A resolve entry for the market URI is registered, so the ad's click can resolve to a
        // store activity.
        Intent market = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.appdoodle.tools.callandvoicerecorder"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        ad.performClick();
        assertEquals(market.getData(), shadowOf(app).getNextStartedActivity().getData());
        // The service was enabled at launch, so this press stops it and must open nothing.
        home.findViewById(R.id.btn_service_toggle).performClick();
        assertFalse(serviceEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Clears state before the second launch, so the paid run starts fresh.
        TestSupport.reset();

        String purchase = LicenseKeys.getPurchaseId(app);
        BillingStore.setPurchased(purchase, true);
        // The purchase is undone in finally, so the paid state cannot carry over to other tests
        // even if an assertion fails.
        try {
            home = launch(false, false);
            assertEquals(View.GONE, home.findViewById(R.id.native_ad).getVisibility());
        } finally {
            BillingStore.setPurchased(purchase, false);
        }
    }
}

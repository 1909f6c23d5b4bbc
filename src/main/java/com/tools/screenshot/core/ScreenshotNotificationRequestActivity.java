package com.tools.screenshot.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.injection.ServiceToggle;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.fragments.SettingsFragment;
import com.tools.screenshot.ui.settings.DelayPreference;
import com.tools.screenshot.util.ScreenshotHelper;

import java.io.File;

/**
 * Capture before Lollipop: with the triggers off, waits the configured delay, then has root's
 * screencap write the new screenshot file. The triggers come back on unless the request came from
 * the shortcut.
 */
public class ScreenshotNotificationRequestActivity extends Activity {
    private static final DebugLogger LOG = new DebugLogger(ScreenshotNotificationRequestActivity.class.getSimpleName());
    private static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    private static final String EXTRA_SHORTCUT = "EXTRA_SHORTCUT";

    ServiceToggle screenshotController;

    public static void start(Context context, String source, boolean shortcut) {
        context.startActivity(createIntent(context, source, shortcut));
    }

    public static Intent createIntent(Context context, String source, boolean shortcut) {
        Intent intent = new Intent(context, ScreenshotNotificationRequestActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_SHORTCUT, shortcut);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ComponentFactory().createAppComponent(this).inject(this);
        screenshotController.turnOff();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                capture();
            }
        }, new DelayPreference(this).getDelay());
    }

    private void capture() {
        File file = ScreenshotHelper.getNewScreenshotFile(this);
        try {
            file.getParentFile().mkdirs();
            Process process = new ProcessBuilder("su", "-c", "screencap -p " + file.getAbsolutePath()).start();
            if (process.waitFor() == 0 && file.exists()) {
                SettingsFragment.saveScreenshot(this, file, Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                LOG.error("screencap failed for source=%s", getIntent().getStringExtra(EXTRA_SOURCE));
            }
        } catch (Exception e) {
            LOG.logException(e, "root capture failed for source=%s", getIntent().getStringExtra(EXTRA_SOURCE));
        }
        if (!getIntent().getBooleanExtra(EXTRA_SHORTCUT, false)) {
            screenshotController.turnOn();
        }
        finish();
    }
}

package com.tools.screenshot.receivers;

import ab.galtarex.analytics.EventLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.home.HomeActivity;
import com.tools.screenshot.log.DebugLogger;

/*
    Starts the home screen after a reboot when the auto-start setting is enabled.
 */

public class OnRebootReceiver extends BroadcastReceiver {

    /**
     * Starts the home screen after boot only when the auto-start preference is on; otherwise it
     * only logs.
     */
    private static final DebugLogger logger = new DebugLogger(OnRebootReceiver.class.getSimpleName());

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context is reported as a crash event and not thrown, so the receiver returns
        // without starting anything.
        if (context != null) {
            // The preference value is unboxed, so a null value would throw here.
            if (new ComponentFactory().createAppComponent(context).getAutoStartPreference().getValue()) {
                HomeActivity.start(context);
            } else {
                logger.debug("OnRebootReceiver.onReceive(): autoStart feature is disabled");
            }
        } else {
            EventLogger.logCrash("OnRebootReceiver.onReceive(): context is null");
        }

    }

}

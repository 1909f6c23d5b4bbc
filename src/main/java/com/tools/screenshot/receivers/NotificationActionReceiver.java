/*
 * Handles broadcast actions by matching the intent's action string against two literal values. One
 * turns off the service toggle taken from a newly built app component. The other disables the
 * notification shortcut. A null or empty action, and any other action, is only logged as an error.
 */
package com.tools.screenshot.receivers;

import ab.a.strings.StringUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.widgets.NotificationShortcutCheckbox;

public class NotificationActionReceiver extends BroadcastReceiver {

    private static final DebugLogger logger = new DebugLogger(NotificationActionReceiver.class.getSimpleName());

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // This check has to come before the switch, because switching on a null String throws a
        // NullPointerException.
        if (!StringUtils.isNullOrEmpty(action)) {
            switch (action) {
                case "ACTION_STOP_SERVICE":
                    // turn off the automatic screenshot triggers
                    new ComponentFactory().createAppComponent(context).getServiceToggle().turnOff();
                    // The return stops fall-through into the next case; without it, a stop action
                    // would also disable the shortcut.
                    return;
                case "ACTION_REMOVE_SHORTCUT":
                    // remove the notification shortcut
                    NotificationShortcutCheckbox.setShortcutEnabled(context, false);
                    return;
                default:
                    logger.error("%s.%s: unknown action=%s", "NotificationActionReceiver", "onReceive", action);
            }
        } else {
            logger.error("NotificationActionReceiver.onReceive(): action is empty");
        }
    }

}

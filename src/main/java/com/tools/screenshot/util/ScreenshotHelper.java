package com.tools.screenshot.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.core.ScreenshotNotificationRequestActivity;
import com.tools.screenshot.core.StartMediaProjectionActivity;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.injection.ServiceToggle;
import com.tools.screenshot.services.ScreenshotTriggersService;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.ImageFormatPreference;
import com.tools.screenshot.ui.settings.ImageOutputDirectoryPreference;
import com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider;

import java.io.File;
import java.util.Calendar;

import ab.galtarex.utils.ToastUtils;
import ab.galtarex.utils.VersionUtils;

public class ScreenshotHelper {

    /**
     * Words that are made bold in the trigger steps text. They match only where these exact
     * upper-case strings appear in the resource text.
     */
    private final static String[] TRIGGER_KEYS = new String[]{"POWER","HOME","VOLUME DOWN"};

    /**
     * Returns the file where a new screenshot should be saved
     * @param context for fetching the output directory
     * @return the File where the new screenshot should be saved
     */
    public static File getScreenshotFile(Context context, String format) {
        File parentFolder = new ImageOutputDirectoryPreference(context).getDirectory();
        String filename = buildFileName(format);
        return new File(parentFolder,filename);
    }

    /**
     * Returns a new file name using the selected image format
     * @param context the context
     * @return the filename
     */
    public static String getNewFileName(Context context) {
        String format = new ImageFormatPreference(context).getSelectedLabel();
        return buildFileName(format);
    }

    /**
     * Returns a new file name with the given format
     * @param format the format ("png","jpg",etc)
     * @return the filename
     */
    public static String buildFileName(String format) {
        // Names look like "2024_3_5_2_7_9_45_PM.png": month is 1-based, hour is 12-hour with AM/PM
        // at the end. Parts are not zero-padded, and two captures in the same millisecond get the
        // same name.
        StringBuilder filename = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        // filename is built from the current time
        filename
                .append(calendar.get(Calendar.YEAR))
                .append("_")
                .append(calendar.get(Calendar.MONTH)+1)
                .append("_")
                .append(calendar.get(Calendar.DAY_OF_MONTH))
                .append("_")
                .append(calendar.get(Calendar.HOUR))
                .append("_")
                .append(calendar.get(Calendar.MINUTE))
                .append("_")
                .append(calendar.get(Calendar.SECOND))
                .append("_")
                .append(calendar.get(Calendar.MILLISECOND))
                .append("_")
                .append(calendar.get(Calendar.AM_PM) == Calendar.PM ? "PM" : "AM")
                .append(".")
                .append(format);
        return filename.toString();
    }

    /**
     * Shows the steps for taking a screenshot with the device's buttons.
     */
    private static void showTriggerSteps(final Context context, final TriggerCallback callback, final boolean showStatus) {

        // The dialog cannot be cancelled, so the user must press OK, which starts the triggers.
        View stepsView = View.inflate(context, R.layout.dialog_trigger_steps, null);
        ((TextView) stepsView.findViewById(R.id.tv_trigger_steps)).setText(buildTriggerSteps(context));

        IconDrawable cameraDrawable
                = new IconDrawable(context, MaterialIcons.md_camera)
                .colorRes(R.color.black);

        new AlertDialog.Builder(context)
                .setIcon(cameraDrawable)
                .setTitle(R.string.to_take_a_screenshot)
                .setCancelable(false)
                .setView(stepsView)
                .setPositiveButton(context.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setTriggersRunning(context,true /*running*/,showStatus,callback);
                            }
                        })
                .create()
                .show();
    }

    /**
     * Shows the status of screenshot service to the user via Toast message.
     * @param started If true service started. Else, service stopped.
     */
    private static void showServiceStatus(Context context, boolean started) {
        ToastUtils.show(context,
                started ? context.getString(R.string.service_started_successfully)
                        : context.getString(R.string.service_stopped_successfully));
    }

    /**
     * Turns the triggers on or off, optionally showing the steps and the status
     * @param enable the state for triggers
     * @param showSteps true if the steps should be showed
     * @param callback the callback
     */
    public static void toggleTriggers(final Context context, boolean enable, boolean showSteps, boolean showStatus, TriggerCallback callback) {
        // The preference value is unboxed, so a null value throws.
        boolean isDeviceRooted = new DeviceRootedPreference(context).getValue();

        applyTriggerState(context, isDeviceRooted, enable, showSteps, showStatus, callback);
    }

    /**
     * Applies the trigger state
     */
    private static void applyTriggerState(final Context context, boolean isDeviceRooted, boolean enable, boolean showSteps, boolean showStatus, TriggerCallback callback) {
        // Rooted devices and callers that skip the steps start at once. Otherwise the service
        // starts only after the steps dialog is confirmed.
        if (enable) {
            if (isDeviceRooted) {
                setTriggersRunning(context, true /*running*/, showStatus, callback);
            } else if (showSteps) {
                showTriggerSteps(context, callback, showStatus);
            } else {
                setTriggersRunning(context, true /*running*/, showStatus, callback);
            }
        }
        else {
            setTriggersRunning(context,false /*running*/,showStatus,callback);
        }
    }

    /**
     * Gets a file to save a new screenshot in.
     * @param context used to get output directory
     * @return file to save new screenshot in
     */
    public static File getNewScreenshotFile(Context context) {

        String format = new ImageFormatPreference(context).getSelectedLabel();
        return getScreenshotFile(context, format);
    }

    /**
     * Starts a capture request
     * @param source where the capture request originated from (e.g. "Shortcut")
     */
    public static void startCapture(final Context context, String source) {
        // Same version split as the capture PendingIntent. Before Lollipop, only the exact source
        // "Shortcut" sets the shortcut flag.
        if (VersionUtils.isAtLeastLollipop()) {
            StartMediaProjectionActivity.start(context, source);
        } else {
            ScreenshotNotificationRequestActivity.start(context,
                    "Notification Icon",
                    "Shortcut".equals(source));
        }
    }

    /**
     * Starts or stops the screenshot triggers service.
     */
    static void setTriggersRunning(final Context context, boolean running, boolean showStatus, TriggerCallback callback) {
        // Widgets are refreshed after every start or stop, so they show the new state. Then the
        // callback runs, and the status toast is shown last.
        if (running) {
            context.startService(new Intent(context, ScreenshotTriggersService.class));
        } else {
            context.stopService(new Intent(context, ScreenshotTriggersService.class));
        }

        // Update widgets.
        updateWidgets(context);

        if (callback != null) {
            callback.onResult(running);
        }

        if (showStatus) {
            showServiceStatus(context,running);
        }
    }

    /**
     * Refreshes the current state of capture
     */
    public static void refreshCaptureState(Context context) {
        ServiceToggle serviceToggle = new ComponentFactory().createAppComponent(context).getServiceToggle();
        // Stop and restart if enabled
        if (serviceToggle.isEnabled()) {
            serviceToggle.turnOff();
            serviceToggle.turnOn();
        }
    }

    /**
     * Builds the directions to capture a screenshot with the device's buttons.
     * @param context Context
     * @return The spanned text.
     */
    public static SpannableString buildTriggerSteps(Context context) {
        String triggerShortcutInstructions = context.getString(R.string.if_that_does_not_work);
        String stepsText = context.getString(R.string.press_and_hold_power_and_volume_down)
                + "\n\n"
                + triggerShortcutInstructions
                + "\n\n"
                + context.getString(R.string.press_and_hold_power_and_home);
        SpannableString result = new SpannableString(stepsText);
        // Every occurrence of each key is bolded. The search resumes after the end of each match,
        // so matches never overlap.
        for (String key : TRIGGER_KEYS) {
            int indexOf = 0;
            while ((indexOf = stepsText.indexOf(key,indexOf)) != -1) {
                int endOffset = indexOf + key.length();
                result.setSpan(new StyleSpan(Typeface.BOLD),
                        indexOf,
                        endOffset,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                indexOf = endOffset;
            }
        }
        return result;
    }

    /**
     * Sends an update broadcast for all the installed widgets.
     * @param context Context
     */
    private static void updateWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                new ComponentName(context, ScreenshotCaptureAppWidgetProvider.class));
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The id array goes under EXTRA_APPWIDGET_IDS, the key AppWidgetProvider reads.
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(update);
    }
}

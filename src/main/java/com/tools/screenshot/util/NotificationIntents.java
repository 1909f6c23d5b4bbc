package com.tools.screenshot.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.R;
import com.tools.screenshot.core.ScreenshotNotificationRequestActivity;
import com.tools.screenshot.core.StartMediaProjectionActivity;
import com.tools.screenshot.home.HomeActivity;
import com.tools.screenshot.slider.Henson;
import com.tools.screenshot.ui.activities.SettingsActivity;
import com.tools.screenshot.widget.AppWidgetUpdateHandlerActivity;

import java.io.File;

import ab.galtarex.utils.IntentHelper;
import ab.galtarex.utils.VersionUtils;

/**
 * Builds the PendingIntents used by notifications, shortcuts and widgets.
 */
public class NotificationIntents {

    /**
     * Each wrap uses a new request code, so PendingIntents whose intents differ only in extras do
     * not replace each other. The counter is static and not synchronized.
     */
    private static int requestCode = 0;

    public static PendingIntent getDefaultPendingIntent(Context context) {
        return getCapturePendingIntent(context,false);
    }

    /**
     * CANCEL_CURRENT drops any earlier matching PendingIntent, so a stale one cannot be triggered.
     */
    private static PendingIntent wrapActivity(Context context, Intent intent) {
        return PendingIntent.getActivity(context,
                ++requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Opens the given file in the image screen.
     * @return PendingIntent to open file.
     */
    public static PendingIntent getOpenFilePendingIntent(Context context,File imageFile) {
        Intent i = buildSliderIntent(context,imageFile,false);
        return wrapActivity(context, i);

    }

    /**
     * Lollipop and newer capture through media projection. Older versions use the notification
     * request activity, which takes the shortcut flag as a boolean.
     */
    private static PendingIntent getCapturePendingIntent(Context context,boolean fromShortcut) {
        Intent intent;
        if (VersionUtils.isAtLeastLollipop()) {
            intent = StartMediaProjectionActivity.createIntent(context,
                    fromShortcut ? "Shortcut" : "Notification");
        } else {
            intent = ScreenshotNotificationRequestActivity.createIntent(context,
                    "Notification Icon",
                    fromShortcut);
        }

        return wrapActivity(context, intent);
    }

    /**
     * Creates an Intent to launch the image screen for an image.
     * @param context Context.
     * @param image The image to show.
     * @return Intent to show the image.
     */
    private static Intent buildSliderIntent(Context context, File image, boolean deleteImage) {
        // The path and delete flag are passed as extras to the slider screen.
        Intent result = Henson.with(context).gotoImageSliderActivity()
                .path(image.getAbsolutePath())
                .deleteImage(deleteImage)
                .build();
        // These flags start a fresh task from outside an activity and clear any existing one, so
        // the screen opens on the given image.
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return result;
    }

    public static PendingIntent getShortcutPendingIntent(Context context) {
        return getCapturePendingIntent(context,true);
    }

    /**
     * Wrap an Intent in a broadcast Intent
     * @param context Context
     * @param intent the intent to wrap in the PendingIntent
     * @return the PendingIntent
     */
    private static PendingIntent wrapBroadcast(Context context, Intent intent) {
        return PendingIntent.getBroadcast(context,
                ++requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Shares the given file through another app.
     * @return PendingIntent to share file
     */
    public static PendingIntent getShareFilePendingIntent(Context context,File imageFile) {
        // The share text (EXTRA_TEXT) is the "open" string.
        Intent shareFile = IntentHelper.createShareImageIntent(imageFile, context.getString(R.string.open));
        shareFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return wrapActivity(context, shareFile);

    }

    /**
     * Broadcasts a request to remove the shortcut.
     * @return PendingIntent to remove shortcut.
     */
    public static PendingIntent getRemoveShortcutPendingIntent(Context context) {
        // Implicit broadcast action; the receiver must match this exact string.
        Intent i = new Intent("ACTION_REMOVE_SHORTCUT");
        return wrapBroadcast(context, i);

    }

    /**
     * Creates a {@link PendingIntent} to open the image screen that deletes the given image.
     * @param context Context.
     * @param image The image to delete.
     * @return PendingIntent to delete image.
     */
    public static PendingIntent getDeleteImagePendingIntent(Context context,File image) {
        // Same screen as the open intent, but with the delete flag set.
        Intent deleteImage = buildSliderIntent(context,image,true);
        return wrapActivity(context, deleteImage);

    }

    /**
     * PendingIntent to view the Home activity.
     * @return PendingIntent
     */
    public static PendingIntent getHomePendingIntent(Context context) {
        Intent i = new Intent(context, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return wrapActivity(context, i);

    }

    /**
     * PendingIntent to view the settings activity.
     * @return PendingIntent
     */
    public static PendingIntent getSettingsPendingIntent(Context context) {
        Intent i = new Intent(context, SettingsActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return wrapActivity(context, i);

    }

    /**
     * Stops the screenshot service.
     * @return PendingIntent to stop screenshot service.
     */
    public static PendingIntent getStopServicePendingIntent(Context context) {
        // Implicit broadcast action; the receiver must match this exact string.
        Intent i = new Intent("ACTION_STOP_SERVICE");
        return wrapBroadcast(context, i);

    }

    /**
     * Opens the widget update handler.
     * @return PendingIntent to open the widget update handler.
     */
    public static PendingIntent getWidgetPendingIntent(Context context) {
        Intent i = new Intent(context, AppWidgetUpdateHandlerActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return wrapActivity(context, i);

    }
}

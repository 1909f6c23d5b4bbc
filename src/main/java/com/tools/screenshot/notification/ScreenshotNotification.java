/*
 * Builds the notification shown either while the capture service runs or after a screenshot is
 * saved. Each instance keeps one NotificationCompat.Builder. setScreenshot records the saved flag,
 * the file and an optional big-picture bitmap. build then runs update steps that each choose the
 * icon, title, text, ticker and actions from the saved flag before producing the Notification.
 * buildQuickCapture instead fills the same builder for an ongoing quick-capture shortcut
 * notification and ignores the saved state.
 */
package com.tools.screenshot.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.NotificationPriorityPreference;
import com.tools.screenshot.ui.widgets.NotificationSettingView;
import com.tools.screenshot.util.NotificationIntents;
import ab.galtarex.preferences.PreferenceHelper;

import java.io.File;

public class ScreenshotNotification {

    private static final DebugLogger LOG = new DebugLogger(ScreenshotNotification.class.getSimpleName());
    private Context context;
    private NotificationCompat.Builder builder;
    private File screenshotFile;
    private NotificationPriorityPreference priorityPreference;
    /**
     * False until setScreenshot sets it, so an instance built without that call yields the
     * running-service form.
     */
    private boolean saved;

    public ScreenshotNotification(Context context) {
        this.context = context;
        builder = new NotificationCompat.Builder(this.context);
        // The priority preference is fetched once here and read again on each build.
        priorityPreference = new ComponentFactory().createAppComponent(context).getNotificationPriorityPreference();
    }

    private void updateTitle() {
        String title;
        if (saved) {
            title = context.getString(R.string.screenshot_saved);
        } else {
            title = context.getString(R.string.app_name);
        }
        builder.setContentTitle(title);
        LOG.debug(String.format("setContentTitle(): title=%s", title));
    }

    /**
     * In saved mode screenshotFile must be non-null, because its name becomes the text and it
     * backs the tap intent. The notification auto-cancels on tap only in that mode.
     */
    private void updateText() {
        String text;
        PendingIntent intent;
        if (saved) {
            text = screenshotFile.getName();
            intent = NotificationIntents.getOpenFilePendingIntent(context, screenshotFile);
        } else {
            // A null preference value would throw on unboxing.
            boolean isDeviceRooted = new DeviceRootedPreference(context).getValue();
            boolean isNotificationEnabled = new NotificationPreference(context).getValue();
            // Only a rooted device with the notification preference on gets the click-to-capture
            // text and the default intent. All other cases show the running text and open home.
            if (isDeviceRooted && isNotificationEnabled) {
                text = context.getString(R.string.click_to_capture) + "...";
                intent = NotificationIntents.getDefaultPendingIntent(context);
            } else {
                text = context.getString(R.string.is_running) + "...";
                intent = NotificationIntents.getHomePendingIntent(context);
            }
        }
        builder.setContentText(text);
        builder.setContentIntent(intent);
        builder.setAutoCancel(saved);
    }

    /**
     * Actions are appended to the shared builder, so calling build twice on one instance adds the
     * three actions again.
     */
    private void addActions() {
        if (saved) {
            addSavedActions();
        } else {
            addServiceActions();
        }
    }

    /**
     * Open, share and delete all target the saved screenshotFile.
     */
    private void addSavedActions() {
        String action = context.getString(R.string.open);
        builder.addAction(R.drawable.ic_stat_action_open_in_new, action, NotificationIntents.getOpenFilePendingIntent(context, screenshotFile));
        action = context.getString(R.string.share);
        builder.addAction(R.drawable.ic_stat_social_share, action, NotificationIntents.getShareFilePendingIntent(context, screenshotFile));
        action = context.getString(R.string.delete);
        builder.addAction(R.drawable.ic_stat_action_delete, action, NotificationIntents.getDeleteImagePendingIntent(context, screenshotFile));
    }

    /**
     * While the service runs, the actions open home, open settings or stop the service.
     */
    private void addServiceActions() {
        String action = context.getString(R.string.open);
        builder.addAction(R.drawable.ic_stat_action_open_in_new, action, NotificationIntents.getHomePendingIntent(context));
        action = context.getString(R.string.settings);
        builder.addAction(R.drawable.ic_stat_action_settings, action, NotificationIntents.getSettingsPendingIntent(context));
        action = context.getString(R.string.stop);
        builder.addAction(R.drawable.ic_stat_av_stop, action, NotificationIntents.getStopServicePendingIntent(context));
    }

    /**
     * These match the service actions, except the third removes the shortcut instead of stopping
     * the service.
     */
    private void addQuickCaptureActions() {
        String action = context.getString(R.string.open);
        builder.addAction(R.drawable.ic_stat_action_open_in_new, action, NotificationIntents.getHomePendingIntent(context));
        action = context.getString(R.string.settings);
        builder.addAction(R.drawable.ic_stat_action_settings, action, NotificationIntents.getSettingsPendingIntent(context));
        action = context.getString(R.string.remove);
        builder.addAction(R.drawable.ic_stat_av_stop, action, NotificationIntents.getRemoveShortcutPendingIntent(context));
    }

    private void updateTicker() {
        String tickerText;
        if (saved) {
            tickerText = context.getString(R.string.screenshot_saved) + "...";
        } else {
            tickerText = context.getString(R.string.starting_service) + "...";
        }
        builder.setTicker(tickerText);
        LOG.debug(String.format("setTickerText(): tickerText=%s", tickerText));
    }

    /**
     * Priority comes from the user's preference value at the time of build.
     */
    private void updatePriority() {
        builder.setPriority(priorityPreference.getPriority());
    }

    private void updateSmallIcon() {
        // The icon can be hidden only in the running form; a saved notification always shows the
        // camera icon.
        boolean hideIcon = !saved && new PreferenceHelper(context).getBoolean("PREF_HIDE_NOTIFICATION_ICON", false);
        int icon = hideIcon
                ? R.drawable.ic_stat_camera_transparent
                : R.drawable.ic_stat_image_camera;
        builder.setSmallIcon(icon);
    }

    public Notification build() {
        // The large icon is decoded from resources on every call.
        updateSmallIcon();
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        builder.setLargeIcon(largeIcon);
        updateTitle();
        updateText();
        updateTicker();
        addActions();
        updatePriority();
        return builder.build();
    }

    /**
     * Returns this so the call can be chained into build(). A null bitmap leaves any earlier style
     * on the builder unchanged.
     */
    public ScreenshotNotification setScreenshot(boolean saved, File screenshotFile, Bitmap bitmap) {
        this.saved = saved;
        this.screenshotFile = screenshotFile;
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }
        return this;
    }

    public Notification buildQuickCapture() {

        // Hiding here follows NotificationSettingView's check, not the PREF_HIDE_NOTIFICATION_ICON
        // preference that build reads.
        int smallIcon = NotificationSettingView.isNotificationIconHidden(context)
                ? R.drawable.ic_stat_camera_transparent
                : R.drawable.ic_stat_image_camera;
        builder.setSmallIcon(smallIcon);

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        builder.setLargeIcon(largeIcon);

        builder.setContentTitle(context.getString(R.string.quick_capture));
        builder.setContentText(context.getString(R.string.click_to_capture));

        builder.setContentIntent(NotificationIntents.getShortcutPendingIntent(context));

        builder.setAutoCancel(false);
        // Ongoing and not auto-cancelled, so neither a tap nor a swipe clears it.
        builder.setOngoing(true);
        addQuickCaptureActions();
        return builder.build();
    }
}

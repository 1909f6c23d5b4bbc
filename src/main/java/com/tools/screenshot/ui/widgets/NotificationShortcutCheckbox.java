package com.tools.screenshot.ui.widgets;

import ab.galtarex.preferences.PreferenceHelper;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.tools.screenshot.notification.ScreenshotNotification;

/**
 * Check box that turns the quick-capture notification on and off. The stored choice survives the
 * trigger service, which hides the shortcut while it runs and shows it again when it stops.
 */
public class NotificationShortcutCheckbox extends AppCompatCheckBox
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * The shortcut is off until the user turns it on.
     */
    private static final String PREF_NOTIFICATION_SHORTCUT = "PREF_NOTIFICATION_SHORTCUT";

    /**
     * Its own id, apart from the service notifications (234, 342) and the saved one (2).
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Every constructor calls setup, so the box shows the stored state however it is created.
     */
    public NotificationShortcutCheckbox(Context context) {
        super(context);
        setup();
    }

    public NotificationShortcutCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public NotificationShortcutCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        // Set before the listener, so showing the stored state posts nothing.
        setChecked(isShortcutEnabled(getContext()));
        setOnCheckedChangeListener(this);
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each tap stores the choice and posts or removes the notification at once.
        setShortcutEnabled(getContext(), isChecked);
    }

    private static boolean isShortcutEnabled(Context context) {
        return new PreferenceHelper(context).getBoolean(PREF_NOTIFICATION_SHORTCUT, false);
    }

    /**
     * Stored first, because updateNotification reads it back; with enabled false, the shortcut is
     * removed.
     */
    public static void setShortcutEnabled(Context context, boolean enabled) {
        new PreferenceHelper(context).putBoolean(PREF_NOTIFICATION_SHORTCUT, enabled);
        updateNotification(context, enabled);
    }

    /**
     * Shows the stored state again, e.g. after the trigger service has stopped.
     */
    public static void refreshNotification(Context context) {
        // Passing the stored state as show means the shortcut is posted exactly when it is turned
        // on.
        updateNotification(context, isShortcutEnabled(context));
    }

    /**
     * The shortcut is posted only when show is true and the user has turned it on; otherwise it
     * is removed.
     */
    public static void updateNotification(Context context, boolean show) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Both must hold. With show true but the shortcut turned off, it is cancelled. With show
        // false while it is on, it is also cancelled, and that is how it is hidden.
        if (show && isShortcutEnabled(context)) {
            manager.notify(NOTIFICATION_ID, new ScreenshotNotification(context).buildQuickCapture());
        } else {
            // Cancelling an id that is not posted does nothing.
            manager.cancel(NOTIFICATION_ID);
        }
    }
}

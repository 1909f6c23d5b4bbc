package com.tools.screenshot.ui.widgets;

import ab.galtarex.preferences.PreferenceHelper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tools.screenshot.R;
import com.tools.screenshot.util.ScreenshotHelper;

/**
 * Settings panel for the notification trigger: a check box that swaps the status bar icon for a
 * transparent one, and the quick-capture shortcut check box.
 */
public class NotificationSettingView extends BaseRootedSettingView implements CompoundButton.OnCheckedChangeListener {

    /**
     * The preference key; a missing value reads as false.
     */
    private static final String PREF_HIDE_NOTIFICATION_ICON = "PREF_HIDE_NOTIFICATION_ICON";

    public NotificationSettingView(Context context) {
        super(context);
    }

    public NotificationSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotificationSettingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Read by the notification when it picks its small icon.
     */
    public static boolean isNotificationIconHidden(Context context) {
        // Returns false until the box has been checked once.
        return new PreferenceHelper(context).getBoolean(PREF_HIDE_NOTIFICATION_ICON, false);
    }

    @Override protected void onFinishInflate() {
        // The base class calls onDeviceRooted here, before the check box below is set up.
        super.onFinishInflate();
        CheckBox hideIcon = (CheckBox) findViewById(R.id.cb_hide_notification_icon);
        // The stored state is applied before the listener is attached, so loading it writes
        // nothing and does not restart the capture state.
        hideIcon.setChecked(isNotificationIconHidden(getContext()));
        hideIcon.setOnCheckedChangeListener(this);
    }

    @Override protected void onDeviceRooted() {

    }

    /**
     * The running notification is rebuilt by restarting the capture state, so the new icon shows
     * at once.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The value is stored before the restart, so the rebuilt notification reads the new value.
        new PreferenceHelper(getContext()).putBoolean(PREF_HIDE_NOTIFICATION_ICON, isChecked);
        ScreenshotHelper.refreshCaptureState(getContext());
    }
}

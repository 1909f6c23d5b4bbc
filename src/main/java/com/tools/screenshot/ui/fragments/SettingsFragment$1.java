package com.tools.screenshot.ui.fragments;

import android.content.Context;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.settings.DisplayMessagePreference;

/**
 * Shows the saved toast, only when the display-message preference is on. It must run on the main
 * thread.
 */
final class SettingsFragment$1 implements Runnable {
    final Context context;

    SettingsFragment$1(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        boolean displayMessageState = ((Boolean) new DisplayMessagePreference(this.context).getValue()).booleanValue();
        if (displayMessageState) {
            // The duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, this.context.getString(R.string.screenshot_saved), 1).show();
        }
    }
}

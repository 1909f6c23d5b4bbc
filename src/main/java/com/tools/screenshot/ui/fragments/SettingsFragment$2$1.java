package com.tools.screenshot.ui.fragments;

import android.graphics.Bitmap;
import android.support.v4.app.NotificationManagerCompat;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tools.screenshot.notification.ScreenshotNotification;

/**
 * Receives the decoded bitmap and posts the screenshot notification with it as the preview.
 */
class SettingsFragment$2$1 extends SimpleTarget<Bitmap> {
    final SettingsFragment$2 task;

    SettingsFragment$2$1(SettingsFragment$2 task, int width, int height) {
        super(width, height);
        this.task = task;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // Notification id 2 is fixed, so each new screenshot replaces the previous notification
        // instead of adding another.
        NotificationManagerCompat.from(this.task.context).notify(2, new ScreenshotNotification(this.task.context).setScreenshot(true, this.task.file, resource).build());
    }
}

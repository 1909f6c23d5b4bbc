package com.tools.screenshot.ui.fragments;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads the saved file as a bitmap for the notification preview.
 */
final class SettingsFragment$2 implements Runnable {
    final Context context;
    final File file;

    SettingsFragment$2(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public void run() {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // The target size is full screen width and half the screen height, for example 1080x960 on
        // a 1080x1920 display.
        Glide.with(this.context).load(this.file).asBitmap().into(new SettingsFragment$2$1(this, metrics.widthPixels, metrics.heightPixels / 2));
    }
}

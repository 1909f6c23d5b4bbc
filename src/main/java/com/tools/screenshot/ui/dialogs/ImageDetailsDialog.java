/*
 * Builds a message of six "label: value" lines for one file and shows it in an alert dialog with a
 * single OK button. Each value comes from a file, image or date helper at the moment show is
 * called.
 */
package com.tools.screenshot.ui.dialogs;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.util.DateFormats;
import com.tools.screenshot.util.FileUtils;
import com.tools.screenshot.util.ImageUtils;

import java.io.File;

/**
 * Shows the name, path, size, resolution and modification date and time of an image file.
 */
public class ImageDetailsDialog {
    private final AppCompatActivity activity;
    private final File file;

    public ImageDetailsDialog(AppCompatActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    public void show() {
        // Read once, so the date and the time lines come from the same value. For a file that no
        // longer exists, File.lastModified returns 0.
        long lastModified = file.lastModified();
        StringBuilder details = new StringBuilder();
        appendLine(details, R.string.details_name, FileUtils.getFileName(file));
        appendLine(details, R.string.details_path, file.getAbsolutePath());
        appendLine(details, R.string.details_size, FileUtils.formatFileSize(file));
        appendLine(details, R.string.details_resolution, ImageUtils.getImageResolution(file));
        appendLine(details, R.string.details_date, DateFormats.formatDate(lastModified));
        appendLine(details, R.string.details_time, DateFormats.formatTime(lastModified));

        new AlertDialog.Builder(activity)
                .setIcon(new IconDrawable(activity, MaterialIcons.md_info).colorRes(R.color.black))
                .setTitle(activity.getString(R.string.details))
                .setMessage(details.toString().trim())
                .setPositiveButton(activity.getString(android.R.string.ok), null)
                .create()
                .show();
    }

    /**
     * Example: the label "Name" and the value shot.png append "Name: shot.png" followed by a
     * newline.
     */
    private void appendLine(StringBuilder details, int labelId, String value) {
        details.append(activity.getString(labelId)).append(": ").append(value).append('\n');
    }
}

/*
 * Keeps the folder screenshots are written to as a path string and hands it out as a File, with
 * fromString and toText converting between the two. getValue routes every read through
 * getDirectory, and both getDirectory and the default-value lookup create the folder on disk if it
 * is missing. The default is a Screenshots folder inside the shared Pictures directory.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import ab.galtarex.ui.preference.BasePreference;

import com.tools.screenshot.log.DebugLogger;

public class ImageOutputDirectoryPreference extends BasePreference {

    private static final DebugLogger log = new DebugLogger(ImageOutputDirectoryPreference.class.getSimpleName());

    public ImageOutputDirectoryPreference(Context context) {
        super(context);
    }

    private File defaultDirectory() {
        final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        final StringBuilder builder = new StringBuilder(externalStoragePublicDirectory.getAbsolutePath());

        // Adds a separator only if the path lacks one, so /sdcard/Pictures becomes
        // /sdcard/Pictures/Screenshots.
        if (builder.charAt(builder.length() - 1) != File.separatorChar) {
            builder.append(File.separatorChar);
        }
        builder.append("Screenshots");

        final File file = new File(builder.toString());
        boolean mkdirs = file.mkdirs();

        // mkdirs also returns false when the folder already exists, so this log appears for a
        // folder that is already there as well.
        if (!mkdirs) {
            log.debug("mkdirs failed for path=%s", file.getAbsolutePath());
        }

        return file;
    }

    public File getDirectory() {
        // The base value is cast to File, which is the type fromString here produces.
        File directory = (File) super.getValue();
        boolean mkdirs = directory.mkdirs();

        if (!mkdirs) {
            log.debug("mkdirs failed for path=%s", directory.getAbsolutePath());
        }

        return directory;
    }

    public File toDirectory(String inputText) {
        return new File(inputText);
    }

    public String toPath(File outputObject) {
        return outputObject.getAbsolutePath();
    }

    @Override
    public Object fromString(String text) {
        return toDirectory(text);
    }

    @Override
    public String toText(Object value) {
        return toPath((File) value);
    }

    @Override
    protected String getPreferenceKey() {
        return "pref_image_output_directory";
    }

    @Override
    public Object getValue() {
        return getDirectory();
    }

    @Override
    public String getDefaultValue() {
        return defaultDirectory().getAbsolutePath();
    }
}

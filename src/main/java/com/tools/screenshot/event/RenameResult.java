package com.tools.screenshot.event;

import java.io.File;

/**
 * Posted when a rename has been tried; target is the new name whether or not it succeeded.
 */
public class RenameResult {
    public final File source;
    public final File target;
    public final boolean success;

    public RenameResult(File source, File target, boolean success) {
        this.source = source;
        this.target = target;
        this.success = success;
    }
}
